/*
 * Supplies tracking data as a single RxJava emission and prefers the copy cached in shared
 * preferences under advertise_info. When the cached bean has a non-empty track_info, it passes the
 * cached app type to the channel callback and completes without emitting anything. Otherwise it
 * sends an HTTP request and emits either the parsed AdvertiseInfo or the exception that stopped
 * it. AdvertiseInfoMapper accepts exactly these items and writes fresh data back under the same
 * key.
 */
package app.tracker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.LocalEnvUtil;
import com.pelnemex.common.SpUtils;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.tracker.bean.AdvertiseInfo;
import com.google.gson.Gson;

import http.builder.RequestBuilder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

public final class AdvertiseInfoFetcher implements ObservableOnSubscribe<Object> {

    public final Context context;
    public final AdvertiseHelper.ChannelCallback callback;
    public final AdvertiseHelper                 tracker;

    public AdvertiseInfoFetcher(Context context,
                                AdvertiseHelper.ChannelCallback appChannelCallback,
                                AdvertiseHelper tracker) {
        super();
        this.tracker = tracker;
        this.context = context;
        this.callback = appChannelCallback;

    }


    /**
     * Completes at once when cached track info exists, otherwise requests it
     * from the server and emits the result.
     *
     * @param emitter receives the result
     */
    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) throws Exception {

        /** 先从本地取一次，没有再从官网取 */
        //todo 如果服务器一直不给家数据，就导致一直不能上传了。
        String cacheTrackInfo = SpUtils.getString(context, "advertise_info");
        // Gson returns null for a null or empty cached string, and the next check treats that the
        // same as missing data.
        AdvertiseInfo.AdvertiseBean localTrackInfo = new Gson().fromJson(cacheTrackInfo, AdvertiseInfo.AdvertiseBean.class);

        if (localTrackInfo == null || TextUtils.isEmpty(localTrackInfo.track_info)) {

            Object bean;
            try {
                RequestBuilder request = new RequestBuilder();
                request.url = "https://cdn.example/api/client/info";
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                // The parameters carry the OS release, the current time twice, the language and
                // country, the time zone, the window size, the process name and the processor
                // count.
                params.put("ot", "3");
                params.put("ov", Build.VERSION.RELEASE);
                params.put("mt", String.valueOf(System.currentTimeMillis()));
                params.put("ct", String.valueOf(System.currentTimeMillis()));
                params.put("cl", LocalEnvUtil.getLocalLanguageCountry());
                params.put("tz", LocalEnvUtil.getTimeZone());
                params.put("sw", String.valueOf(DeviceUtil.getWindowWidth(this.context)));
                params.put("sh", String.valueOf(DeviceUtil.getWindowHeight(this.context)));
                params.put("pn", DeviceUtil.getAppProcessName(this.context));
                params.put("cc", String.valueOf(Runtime.getRuntime().availableProcessors()));
                request.params = params;
                // Any exception from the request, from reading the body or from parsing lands in
                // the catch below.
                ResponseBody body = request.build().execute().body();
                Logger.d(this.tracker.tag, "getTrackInfo requestData = " + request.params);
                String responseData = body.string();
                Logger.d(this.tracker.tag, "getTrackInfo responseData = " + responseData);
                bean = new Gson().fromJson(responseData, AdvertiseInfo.class);
            } catch (Exception e) {
                // The exception itself becomes the emitted item instead of an error signal, so
                // downstream code has to check the item's type.
                bean = e;
                e.printStackTrace();
            }

            // A null bean reaches the observer as an error.
            emitter.onNext(bean);
        } else {

            // The callback is called here only on the cached path; on the network path this method
            // never calls it.
            AdvertiseHelper.changeAppChannel(this.tracker, this.callback, localTrackInfo.apptype);

            // Completing without onNext means nothing downstream receives an item on this path.
            emitter.onComplete();
        }

    }
}
