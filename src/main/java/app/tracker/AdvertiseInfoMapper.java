/*
 * Turns the fetcher's item into its inner AdvertiseInfo.data bean. When that bean has a non-empty
 * track_info, it is also cached as JSON under advertise_info, so the next fetch can skip the
 * network.
 */
package app.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.pelnemex.common.SpUtils;
import com.pelnemex.tracker.bean.AdvertiseInfo;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

public final class AdvertiseInfoMapper implements Function<Object, Object> {

    public final Context context;


    public AdvertiseInfoMapper(Context context) {
        super();

        this.context = context;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        if (object instanceof AdvertiseInfo) {


            AdvertiseInfo advertiseInfo = (AdvertiseInfo) object;

            if (advertiseInfo.data != null && !TextUtils.isEmpty(advertiseInfo.data.track_info)) {
                //服务器下发
                String infoJson = new Gson().toJson(advertiseInfo.data);
                SpUtils.putString(context, "advertise_info", infoJson);
            }
            return advertiseInfo.data;
        }
        // Any other item, including an exception passed along as a value, maps to null.
        return null;
    }
}
