package app.tracker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.LocalEnvUtil;
import com.pelnemex.common.SpUtils;
import com.pelnemex.common.business.flyer.CallbackDispatcher;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.tracker.bean.AdvertiseInfo;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

public final class AdvertiseInfoFetcher implements tg.b_2<Object> {

    public final Context context;
    public final AdvertiseHelper.ChannelCallback callback;
    public final AdvertiseHelper                 tracker;

    public AdvertiseInfoFetcher(Context context,
                                CallbackDispatcher appChannelCallback,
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
    public final void a(bh.b_2.a_2 emitter) throws Exception {

        xg.b_2 disposed = xg.b_2.DISPOSED;

        /** 先从本地取一次，没有再从官网取 */
        //todo 如果服务器一直不给家数据，就导致一直不能上传了。
        String cacheTrackInfo = SpUtils.getString(context, "advertise_info");
        // Gson yields null for a null or empty string, which forces the request; malformed cached
        // JSON throws here, outside the try.
        AdvertiseInfo.AdvertiseBean localTrackInfo = new Gson().fromJson(cacheTrackInfo, AdvertiseInfo.AdvertiseBean.class);

        if (localTrackInfo == null || TextUtils.isEmpty(localTrackInfo.track_info)) {

            Object bean;
            try {
                qf.b_2 client = qf.b_2.c;
                sf.a_2 request = new sf.a_2();
                request.a = "https://cdn.example/api/client/info";
                request.a("ot", "3");
                request.a("ov", Build.VERSION.RELEASE);
                // mt and ct come from two separate clock reads and may differ by a millisecond.
                request.a("mt", String.valueOf(System.currentTimeMillis()));
                request.a("ct", String.valueOf(System.currentTimeMillis()));
                request.a("cl", LocalEnvUtil.getLocalLanguageCountry());
                request.a("tz", LocalEnvUtil.getTimeZone());
                request.a("sw", String.valueOf(DeviceUtil.getWindowWidth(this.context)));
                request.a("sh", String.valueOf(DeviceUtil.getWindowHeight(this.context)));
                request.a("pn", DeviceUtil.getAppProcessName(this.context));
                request.a("cc", String.valueOf(Runtime.getRuntime().availableProcessors()));
                ResponseBody body = request.b().b().body();
                Logger.d(this.tracker.tag, "getTrackInfo requestData = " + request.c);
                String responseData = body.string();
                Logger.d(this.tracker.tag, "getTrackInfo responseData = " + responseData);
                // An empty response body parses to null and takes the error branch below.
                bean = new Gson().fromJson(responseData, AdvertiseInfo.class);
            } catch (Exception e) {
                // A failed request is emitted as a normal item carrying the exception, not as an
                // error.
                bean = e;
                e.printStackTrace();
            }

            if (bean == null) {
                emitter.a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }

            // Nothing is emitted once the downstream has disposed.
            if (emitter.get() != disposed) {
                emitter.a.c(bean);
            }
        } else {

            // Cache hit: the cached channel is applied and the stream completes without emitting
            // an item.
            AdvertiseHelper.changeAppChannel(this.tracker, this.callback, localTrackInfo.apptype);

            if (emitter.get() != disposed) {
                try {
                    emitter.a.a();
                } finally {
                    // Disposes even if onComplete throws.
                    xg.b_2.h(emitter);
                }
            }

        }

    }
}
