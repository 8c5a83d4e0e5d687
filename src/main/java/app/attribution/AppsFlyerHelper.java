/*
 * Bridges the AppsFlyer SDK to the app. It feeds device identifiers to the SDK, starts its
 * session, and turns the install conversion data the SDK delivers into a single channel string for
 * a ChannelChangeTarget. The conversion listener picks that string from several attribution keys
 * and caches it in the AppsflyerConfig shared preferences, so later launches with no usable
 * attribution can reuse it. On repeat launches it also fires one-time day-1 and week-1 retention
 * events. application and context must be assigned before the session starts or the SDK calls
 * back, because these paths use them directly.
 */
package app.attribution;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.StringUtil;
import com.pelnemex.common.date.DateShowUtil;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.storage.PreferenceUtil;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsHolder;
import app.oaid.OaidHelper;

public final class AppsFlyerHelper {

    private static final String TAG = "AppsFlyerHelper";

    public Application application;
    public Context context;
    public ChannelChangeTarget channelListener;
    public String channel;
    public String devKey;
    public String appType;
    public boolean debug;
    public boolean sessionStarted;

    /**
     * Of the four callbacks, only conversion success and failure reach changeAppChannel; the
     * app-open and attribution-failure callbacks only log.
     */
    public final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
        @Override
        public final void onConversionDataSuccess(Map<String, Object> conversionData) {
            // Null or empty data leaves everything untouched: no listener call, no retention check
            // and no cache write.
            if (conversionData == null || conversionData.size() == 0) {
                return;
            }
            Logger.d(TAG, "conversionData:" + conversionData.toString());
            String afPrt = null;
            String mediaSource = null;
            String afAdsetId = null;
            String afChannel = null;
            String agency = null;
            String installTime = null;
            boolean isFirstLaunch = false;
            // Each recognised key copies its value and unknown keys are ignored; every value
            // except is_first_launch is read as a String.
            for (String key : conversionData.keySet()) {
                switch (key) {
                    case "media_source":
                        mediaSource = (String) conversionData.get("media_source");
                        break;
                    case "af_prt":
                        afPrt = (String) conversionData.get("af_prt");
                        break;
                    case "af_adset_id":
                        afAdsetId = (String) conversionData.get("af_adset_id");
                        break;
                    case "af_channel":
                        afChannel = (String) conversionData.get("af_channel");
                        break;
                    case "agency":
                        agency = (String) conversionData.get("agency");
                        break;
                    case "install_time":
                        installTime = (String) conversionData.get("install_time");
                        break;
                    case "is_first_launch":
                        Object result = conversionData.get("is_first_launch");
                        // A missing is_first_launch value leaves the launch treated as a repeat
                        // launch.
                        if (result != null) {
                            isFirstLaunch = (Boolean) result;
                        }
                        break;
                }
            }
            if (isFirstLaunch) {
                AppsFlyerLib.getInstance().logEvent(application, "af_first_install", new HashMap<>());
                conversionData.toString();
            }
            try {
                // A stored value of 0 or less means no first-open time has been recorded yet.
                long sp = PreferenceUtil.getInstance().getLong("AppsflyerConfig", "user_first_open_time", 0);
                // The first-open time is rewritten on every first-launch report or when none is
                // stored. Retention is checked against it only in the other case, so the callback
                // that records it never logs retention.
                if (isFirstLaunch || sp <= 0) {
                    PreferenceUtil.getInstance().putLong("AppsflyerConfig", "user_first_open_time", System.currentTimeMillis());
                } else {
                    trackNextDayRetention(sp);
                    trackNextWeekRetention(sp);
                }
            } catch (Exception e) {
                // The error is swallowed so that channel resolution below still runs.
                e.printStackTrace();
            }
            // media_source 不为空时优先取合法的 af_adset_id、af_channel；为空时取合法的 agency、af_prt
            if (TextUtils.isEmpty(mediaSource)) {
                // Numeric values are rejected as names. For example, with media_source empty,
                // agency "123" and af_prt "partnerA", agency fails the isNumeric test and
                // mediaSource becomes "partnerA"; if both fail it ends up null.
                if (!TextUtils.isEmpty(agency) && !StringUtil.isNumeric(agency)) {
                    mediaSource = agency;
                } else if (!TextUtils.isEmpty(afPrt) && !StringUtil.isNumeric(afPrt)) {
                    mediaSource = afPrt;
                } else {
                    mediaSource = null;
                }
            } else {
                // A non-empty media_source is kept only when neither a usable af_adset_id
                // (non-numeric and free of special characters) nor a non-numeric af_channel is
                // present.
                if (!TextUtils.isEmpty(afAdsetId) && !StringUtil.isNumeric(afAdsetId) && !StringUtil.isContainSpecialChar(afAdsetId)) {
                    mediaSource = afAdsetId;
                } else if (!TextUtils.isEmpty(afChannel) && !StringUtil.isNumeric(afChannel)) {
                    mediaSource = afChannel;
                }
            }
            if (isFirstLaunch) {
                // 第一次激活
                if (!TextUtils.isEmpty(mediaSource)) {
                    // The cache is written only for non-empty values, so a first launch without a
                    // source leaves any earlier cached value in place.
                    try {
                        context.getSharedPreferences("AppsflyerConfig", Context.MODE_PRIVATE).edit()
                                .putString("MediaSourceCache", mediaSource).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This is called even when mediaSource is null, so the listener also hears about a
                // first launch with no usable source.
                changeAppChannel(mediaSource);
            } else {
                // 非第一次激活
                if (TextUtils.isEmpty(mediaSource)) {
                    String str;
                    try {
                        // Reuses the channel cached by an earlier callback; the result is null
                        // when nothing was cached or the read fails.
                        str = context.getSharedPreferences("AppsflyerConfig", Context.MODE_PRIVATE)
                                .getString("MediaSourceCache", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        str = null;
                    }
                    changeAppChannel(str);
                } else {
                    // A fresh non-empty value replaces the cached one before it is reported.
                    try {
                        context.getSharedPreferences("AppsflyerConfig", Context.MODE_PRIVATE).edit()
                                .putString("MediaSourceCache", mediaSource).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    changeAppChannel(mediaSource);
                }
            }
        }

        @Override
        public final void onConversionDataFail(String errorMessage) {
            Logger.d(TAG, "onConversionDataFail: " + errorMessage);
            // Reports null, which the listener receives the same way as a launch with no usable
            // source.
            changeAppChannel(null);
        }

        @Override
        public final void onAppOpenAttribution(Map<String, String> attributionData) {
            Logger.d(TAG, "onAppOpenAttribution");
        }

        @Override
        public final void onAttributionFailure(String errorMessage) {
            Logger.d(TAG, "onAttributionFailure: " + errorMessage);
        }
    };

    /**
     * Does nothing until channelListener is set.
     */
    public final void changeAppChannel(String channel) {
        Logger.d(TAG, "changeAppChannel mediaSource: " + channel);
        // The value is only forwarded, never stored, so a listener assigned later does not receive
        // earlier channels.
        if (channelListener != null) {
            channelListener.onChannelChanged(channel);
        }
    }

    /**
     * Hands the device ids to the SDK before it is initialised.
     */
    public final void prepare() {
        setDeviceIds();
    }

    public final void setDeviceIds() {
        AppsFlyerLib.getInstance().setImeiData(DeviceUtil.getIMEI(context));
        // The IMEI is passed on every API level. From Android O on, Android ID collection is
        // switched off; older devices get the Android ID supplied explicitly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AppsFlyerLib.getInstance().setCollectAndroidID(false);
        } else {
            AppsFlyerLib.getInstance().setAndroidIdData(DeviceUtil.getAndroidId(context));
        }
    }

    /**
     * Returns silently unless devKey is set and the device runs Android M or newer. Device ids are
     * applied again right before start. The OAID is then either passed from OaidHelper.oaid or,
     * when that is empty, left for the SDK to collect itself.
     */
    public final void trackSession() {
        if (TextUtils.isEmpty(devKey)) {
            Logger.d(TAG, "reportTrackSession apDevKey is null");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        setDeviceIds();
        String oaid = OaidHelper.oaid;
        if (!TextUtils.isEmpty(oaid)) {
            AppsFlyerLib.getInstance().setOaidData(oaid);
        } else {
            AppsFlyerLib.getInstance().setCollectOaid(true);
        }
        AppsFlyerLib.getInstance().start(application);
    }

    /**
     * currentTimeMillis holds the stored first-open time from the conversion callback and is
     * compared with now. The flag makes the event one-shot. If the day difference is 3, the event
     * goes to AppsFlyer and Firebase and the flag is set. At 0 nothing happens and a later
     * callback checks again. At 7 or more the window is closed and the flag is set without any
     * event.
     */
    public final void trackNextDayRetention(long currentTimeMillis) {
        if (PreferenceUtil.getInstance().getBoolean("AppsflyerConfig", "has_track_next_day_retention", false)) {
            return;
        }
        int diffDay = DateShowUtil.differentDays(currentTimeMillis, System.currentTimeMillis());
        Logger.d(TAG, "trackNextDayRetention diffDay=" + diffDay);
        if (diffDay >= 1 && diffDay < 7) {
            AppsFlyerLib.getInstance().logEvent(context, "af_d1_retention", null);
            // AnalyticsHolder.firebaseAnalytics must be initialised before a retention event can
            // fire.
            AnalyticsHolder.firebaseAnalytics.logEvent("af_d1_retention", null);
            PreferenceUtil.getInstance().putBoolean("AppsflyerConfig", "has_track_next_day_retention", true);
        } else if (diffDay >= 7) {
            //超出了七天，不再统计
            PreferenceUtil.getInstance().putBoolean("AppsflyerConfig", "has_track_next_day_retention", true);
        }
    }

    /**
     * Uses the same one-shot scheme for the week window: days 7 to 13 log af_w1_retention once, 14
     * or more only set the flag, and fewer than 7 leave it open. For example, 9 days after first
     * open the day check closes silently and this one logs.
     */
    public final void trackNextWeekRetention(long currentTimeMillis) {
        if (PreferenceUtil.getInstance().getBoolean("AppsflyerConfig", "has_track_next_week_retention", false)) {
            return;
        }
        int diffDay = DateShowUtil.differentDays(currentTimeMillis, System.currentTimeMillis());
        if (diffDay >= 7 && diffDay < 14) {
            AppsFlyerLib.getInstance().logEvent(context, "af_w1_retention", null);
            AnalyticsHolder.firebaseAnalytics.logEvent("af_w1_retention", null);
            PreferenceUtil.getInstance().putBoolean("AppsflyerConfig", "has_track_next_week_retention", true);
        } else if (diffDay >= 14) {
            PreferenceUtil.getInstance().putBoolean("AppsflyerConfig", "has_track_next_week_retention", true);
        }
    }

    /**
     * The nested class is initialised only when INSTANCE is first accessed, which gives one lazily
     * created shared helper.
     */
    public static final class Holder {
        public static final AppsFlyerHelper INSTANCE = new AppsFlyerHelper();
    }

    /**
     * Receives the resolved channel, which may be null when no usable source is known.
     */
    public interface ChannelChangeTarget {
        void onChannelChanged(String channel);
    }
}
