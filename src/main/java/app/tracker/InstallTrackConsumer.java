/*
 * Takes the tracking bean, passes its app type to the channel callback, and then sends a one-off
 * install report. The bean's track_info is Base64-decoded and parsed as a JSON map, device and OS
 * fields are added to it, and the map is sent as request parameters. A null item only reports a
 * null channel.
 */
package app.tracker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.tracker.bean.AdvertiseInfo;
import com.google.gson.Gson;

import http.builder.RequestBuilder;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public final class InstallTrackConsumer implements Consumer<Object> {

    public final Context                       context;
    public final AdvertiseHelper               tracker;
    public final AdvertiseHelper.ChannelCallback callback;


    public InstallTrackConsumer(
            Context context,
                    AdvertiseHelper.ChannelCallback appChannelCallback, AdvertiseHelper tracker) {
        super();
        this.tracker = tracker;
        this.callback = appChannelCallback;
        this.context = context;
    }

    @Override
    public final void accept(Object object) throws Exception {

        if (object == null) {
            AdvertiseHelper.changeAppChannel(this.tracker, this.callback, null);
            return;
        }
        // Any non-null item must be an AdvertiseBean, or this cast throws before the callback
        // runs.
        AdvertiseInfo.AdvertiseBean bean = (AdvertiseInfo.AdvertiseBean) object;
        // The callback runs before the report, so its result does not depend on the network
        // request.
        AdvertiseHelper.changeAppChannel(this.tracker, this.callback, bean.apptype);

        /**
         * 渠道投放统计
         */

        try {

            HashMap hashMap = null;

            if (!TextUtils.isEmpty(bean.track_info)) {
                // new String uses the platform default charset; Base64.decode throws
                // IllegalArgumentException on malformed input, and the catch below absorbs it.
                String trackInfoJson = new String(Base64.decode(bean.track_info, Base64.DEFAULT));
                hashMap = new Gson().fromJson(trackInfoJson, HashMap.class);
            }

            if (hashMap != null) {
                RequestBuilder request = new RequestBuilder();
                request.url = "https://logs.example/logstores/conversion/track_ua.gif?APIVersion=0.6.0";
                // These keys overwrite any entries with the same names decoded from track_info.
                hashMap.put("__topic__", "android");
                hashMap.put("action", "install");
                hashMap.put("app_name", DeviceUtil.getAppProcessName(context));
                hashMap.put("device_id", DeviceUtil.getDeviceSerial(context));
                hashMap.put("os_version", Build.VERSION.RELEASE);
                request.params = hashMap;
                // The response body is read and discarded; failures are caught and printed instead
                // of being passed on.
                request.build()
                        .execute()
                        .body()
                        .string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
