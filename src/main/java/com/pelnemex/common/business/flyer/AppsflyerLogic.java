/*
 * Sets up install attribution and conversion reporting through one shared instance, configured by
 * chained setters before init is called. init first registers forever-observers for purchase and
 * registration maps on LiveEventBus, then starts MyFlyer attribution: a cached result with a valid
 * id only reports an event, otherwise an AttributionRequest runs on the long thread pool.
 * Attribution results come back through the static forward methods used by the callback classes
 * and decide whether the AppsFlyer SDK is started, a background channel lookup runs, or the found
 * channel replaces the app type in AppConfig and reaches FlyerCallback. The static track methods
 * log events to AppsFlyer, and checkout, purchase and registration also go to EventReporter and
 * Firebase Analytics first.
 */
package com.pelnemex.common.business.flyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelnemex.common.PermissionsChecker;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.business.builder.FlyerBuilder;
import com.pelnemex.common.event.LiveEventBus;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.tracker.bean.AttributionResponse;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import app.account.viewmodel.DispatchObserver2;
import app.account.viewmodel.SwitchObserver2;

import app.attribution.AppsFlyerHelper;
import app.attribution.AttributionWaiter;

import app.tracker.AdvertiseHelper;
import app.tracker.AdvertiseInfoFetcher;
import app.tracker.AdvertiseInfoMapper;
import app.tracker.ChannelErrorConsumer;
import app.tracker.InstallTrackConsumer;

import account.stats.ActionStatistics;

import app.analytics.AnalyticsHolder;

import myflyer.AttributionRequest;
import myflyer.DeviceInfo;
import myflyer.EventReporter;
import myflyer.MyFlyerHelper;


/**
 * Attribution/data tracking.
 */
public class AppsflyerLogic {
    private final String TAG = AppsflyerLogic.class.getSimpleName();
    /**
     * Android 6.0
     */
    public final int OS_ANDROID_6 = 23;
    /**
     * Android 9.0
     */
    public final int OS_ANDROID_9 = 28;
    /**
     * Android 10.0
     */
    public final int OS_ANDROID_10 = 29;

    /**
     * Optional source of the proId and AppsFlyer dev key; when null, initMyFlyer takes the proId
     * from AppConfig, initAppsFlyer uses an empty proId, and both use an empty dev key.
     */
    private FlyerBuilder flyerBuilder;
    /**
     * Must be set through attachApplication before init and before any callback arrives, since
     * these paths call getApplicationContext on it with no null check.
     */
    private Application application;
    /**
     * Channel the app was built with: handed to both helpers as appType, used as AppsFlyer's
     * out-of-store value, and an "ads-" prefix makes onAppsFlyerChannel keep it instead of
     * replacing it.
     */
    private String builtInAppType;
    /**
     * Receives each non-empty channel that changeAppType writes; may stay null, in which case only
     * AppConfig is updated.
     */
    private FlyerCallback flyerCallback;

    private AppsflyerLogic() {
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialised, which the JVM
     * does once and thread-safely, so getInstance needs no locking.
     */
    public static class Instance {
        public static final AppsflyerLogic INSTANCE = new AppsflyerLogic();

        private Instance() {
        }
    }

    public static AppsflyerLogic getInstance() {
        return Instance.INSTANCE;//get singleton. use getInstance().
    }

    /**
     * 初始化，包含渠道归因与各事件上报监听。
     */
    public void init() {
        observerConversion();//检测升级与注册上报
        // initMyFlyer calls application.getApplicationContext(), so attachApplication must run
        // before init.
        initMyFlyer();//检测渠道,渠道上报
    }

    /* ------------------------------ 对外配置链式调用 ------------------------------ */

    public AppsflyerLogic attachApplication(Application application) {
        this.application = application;
        return this;
    }

    public AppsflyerLogic setBuiltInAppType(String builtInAppType) {
        this.builtInAppType = builtInAppType;
        return this;
    }

    public AppsflyerLogic setFlyerBuilder(FlyerBuilder flyerBuilder, FlyerCallback flyerCallback) {
        this.flyerBuilder = flyerBuilder;
        this.flyerCallback = flyerCallback;
        return this;
    }

    /* ------------------------------ 内部渠道及注册升级检测与上报 ------------------------------ */

    /**
     * 检测应用商店类型
     */
    private void initMyFlyer() {
        // The proId fallback differs from initAppsFlyer: without a builder this takes AppConfig's
        // value, there it becomes an empty string.
        String proId = flyerBuilder == null ? AppConfig.meta().getProId(): flyerBuilder.getProId();
        String afDevKey = flyerBuilder == null ? "" : flyerBuilder.getAfDevKey();
        MyFlyerHelper myFlyerHelper = MyFlyerHelper.Holder.INSTANCE;
        myFlyerHelper.proId = proId;
        myFlyerHelper.appType = builtInAppType;
        // The dev key, not proId, is stored in the callback, so later in onMyFlyerAttribution the
        // emptiness check on proId tests the dev key: an empty key never starts AppsFlyer.
        myFlyerHelper.callback = new TrackingTask(this, afDevKey);
        Context context = myFlyerHelper.context = application.getApplicationContext();
        // Attribution result cached by an earlier run
        AttributionResponse.DataBean cache;
        // Any exception while reading preferences leaves cache null, which routes control to a
        // fresh AttributionRequest below.
        try {
            SharedPreferences preferences = context.getSharedPreferences("MyflyerConfig", 0);
            String attributionId = preferences.getString("AttributionIdCache", null);
            String attributionResult = preferences.getString("AttributionResultCache", null);
            // Missing keys give null strings and state -1; the bean is still built, and isIdValid
            // decides whether it is used.
            int attributionState = preferences.getInt("AttributionStateCache", -1);
            cache = new AttributionResponse.DataBean(attributionId, attributionResult, attributionState);
        } catch (Exception e) {
            e.printStackTrace();
            cache = null;
        }
        myFlyerHelper.cache = cache;
        // A cached bean with a valid id skips the request and reports event 1 with the helper's
        // eventExtra; otherwise the helper configured above is handed to a request on the long
        // pool.
        if (cache != null && cache.isIdValid()) {
            EventReporter.report(1, null, myFlyerHelper.eventExtra);
        } else {
            ThreadManager.getLongPool().execute(new AttributionRequest(myFlyerHelper));
        }
    }

    /**
     * 初始化应用安装渠道统计
     *
     * @param fromMyFlyer 是否来自myflyer
     */
    private void initAppsFlyer(boolean fromMyFlyer) {
        String proId = flyerBuilder == null ? "" : flyerBuilder.getProId();
        String afDevKey = flyerBuilder == null ? "" : flyerBuilder.getAfDevKey();
        AppsFlyerHelper appsFlyerHelper = AppsFlyerHelper.Holder.INSTANCE;
        appsFlyerHelper.debug = false;
        appsFlyerHelper.appType = builtInAppType;
        // fromMyFlyer travels inside InitCallback so onAppsFlyerChannel can tell which path
        // started the SDK.
        appsFlyerHelper.channelListener = new InitCallback(this, fromMyFlyer);
        appsFlyerHelper.context = (appsFlyerHelper.application = application).getApplicationContext();
        appsFlyerHelper.devKey = afDevKey;
        if (appsFlyerHelper.debug) {
            AppsFlyerLib.getInstance().setOutOfStore("Debug");
            AppsFlyerLib.getInstance().setDebugLog(true);
        } else if (appsFlyerHelper.appType != null) {
            AppsFlyerLib.getInstance().setOutOfStore(appsFlyerHelper.appType);
        }
        appsFlyerHelper.prepare();
        int sdkInt = Build.VERSION.SDK_INT;
        // Session spacing is set from API 23 and OAID collection from API 29; example: a device on
        // API 28 gets only the first setting, one on API 30 gets both.
        if (sdkInt >= 23) {
            AppsFlyerLib.getInstance().setMinTimeBetweenSessions(2);
        }
        if (sdkInt >= 29) {
            AppsFlyerLib.getInstance().setCollectOaid(true);
        }
        // Without a dev key the SDK is neither initialised nor started, but AttributionWaiter below
        // still runs.
        if (TextUtils.isEmpty(appsFlyerHelper.devKey)) {
            Logger.d("AppsFlyerHelper", "startTracking apDevKey is null");
        } else {
            // The SDK reports conversions to the helper's conversionListener and starts with the
            // stored application.
            AppsFlyerLib.getInstance().init(appsFlyerHelper.devKey, appsFlyerHelper.conversionListener,
                    appsFlyerHelper.application.getApplicationContext());
            AppsFlyerLib.getInstance().start(appsFlyerHelper.application);
        }
        ThreadManager.getLongPool().execute(new AttributionWaiter(appsFlyerHelper));
    }

    /**
     * Looks up the channel in the background; the result goes to {@link #onDownloadChannel}.
     */
    private void initDownloadFlyer() {
        // Double-checked creation of the shared AdvertiseHelper: the second check inside the lock
        // stops two threads that both saw null from each building one.
        if (AdvertiseHelper.instance == null) {
            synchronized (AdvertiseHelper.class) {
                if (AdvertiseHelper.instance == null) {
                    AdvertiseHelper.instance = new AdvertiseHelper();
                }
            }
        }
        AdvertiseHelper advertiseHelper = AdvertiseHelper.instance;
        Context context = application.getApplicationContext();
        // One dispatcher is the channel callback for the fetcher, the result consumer and the
        // error consumer; its onChannel routes back to onDownloadChannel.
        CallbackDispatcher callback = new CallbackDispatcher(this);
        AdvertiseInfoFetcher fetcher = new AdvertiseInfoFetcher(context, callback, advertiseHelper);
        AdvertiseInfoMapper mapper = new AdvertiseInfoMapper(context);
        InstallTrackConsumer onResult = new InstallTrackConsumer(context, callback, advertiseHelper);
        ChannelErrorConsumer onError = new ChannelErrorConsumer(advertiseHelper, callback);
        // The lookup and the delivery of its result both run on the I/O scheduler.
        Observable.create(fetcher).map(mapper).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(onResult, onError);
    }

    // Listens for purchase and registration conversions
    private void observerConversion() {
        // Both channels carry Map payloads; a registration map may hold a "method" key that
        // onRegistrationConversion reads.
        LiveEventBus
                .get()
                .with("flyer_conversion_purchase", Map.class)
                .myObserveForever(new DispatchObserver2(2, this));
        LiveEventBus
                .get()
                .with("flyer_conversion_registration", Map.class)
                .myObserveForever(new SwitchObserver2(2, this));
    }

    /* ------------------------------ 对外事件上报 ------------------------------ */

    /**
     * 创建会话，数据统计
     */
    public void reportTrackSession() {
        MyFlyerHelper myFlyerHelper = MyFlyerHelper.Holder.INSTANCE;
        // The MyFlyer request is retried only when init set the helper context, the device runs
        // API 23 to 28, no successful cached attribution exists, no device id is known,
        // lacksPermissions reports false for READ_PHONE_STATE and a proId is set; example: API 30
        // never retries.
        if (myFlyerHelper.context != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 23 && sdkInt < 29) {
                AttributionResponse.DataBean cache = myFlyerHelper.cache;
                if ((cache == null || !cache.isAttributeSuccess()) && TextUtils.isEmpty(DeviceInfo.deviceId)
                        && !PermissionsChecker.lacksPermissions(myFlyerHelper.context, "android.permission.READ_PHONE_STATE")
                        && !TextUtils.isEmpty(myFlyerHelper.proId)) {
                    ThreadManager.getLongPool().execute(new AttributionRequest(myFlyerHelper));
                }
            }
        }
        // AppsFlyer's session is tracked whether or not a retry was queued, even before init.
        AppsFlyerHelper.Holder.INSTANCE.trackSession();
    }

    public static void trackFirstInstallEvent(Context context) {
        HashMap<String, Object> eventValue = new HashMap<>();
        // Sent with an empty map rather than null, unlike the two-argument trackCustomEvent.
        AppsFlyerLib.getInstance().logEvent(context, "af_first_install", eventValue);
    }

    public static void trackCustomEvent(Context context, String event) {
        AppsFlyerLib.getInstance().logEvent(context, event, null);
    }

    public static void trackCustomEvent(Context context, String event, Map<String, Object> eventValue) {
        AppsFlyerLib.getInstance().logEvent(context, event, eventValue);
    }

    public static void trackCheckoutEvent(Context context, String contentId, String currency, float price) {
        EventReporter.report(5, null, null);
        FirebaseAnalytics tracker = AnalyticsHolder.firebaseAnalytics;
        // If Firebase Analytics was never set, UninitializedPropertyAccessException is thrown
        // after EventReporter has already reported event 5, and AppsFlyer receives nothing.
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        tracker.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, null);

        HashMap<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, contentId);
        eventValue.put(AFInAppEventParameterName.CURRENCY, currency);
        // The float price is boxed as a Float in the event map.
        eventValue.put(AFInAppEventParameterName.PRICE, price);
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.INITIATED_CHECKOUT, eventValue);
    }

    public static void trackPurchasePageEvent(Context context, @Nullable String contentId , @Nullable String currency) {
        HashMap<String, Object> eventValue = new HashMap<>();
        // Null contentId or currency are stored as null values, which HashMap accepts.
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, contentId);
        eventValue.put(AFInAppEventParameterName.CURRENCY, currency);
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.ADD_TO_CART, eventValue);
    }

    private static void trackPurchaseEvent(Context context) {
        // Same order as checkout: EventReporter, then Firebase, then AppsFlyer with an empty map;
        // a missing Firebase instance throws before the AppsFlyer event.
        EventReporter.report(6, new HashMap<>(), null);
        FirebaseAnalytics tracker = AnalyticsHolder.firebaseAnalytics;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        tracker.logEvent(FirebaseAnalytics.Event.PURCHASE, null);

        HashMap<String, Object> eventValue = new HashMap<>();
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, eventValue);
    }

    private static void trackRegisterEvent(Context context, String method) {
        EventReporter.report(2, null, null);
        FirebaseAnalytics tracker = AnalyticsHolder.firebaseAnalytics;
        Bundle params = new Bundle();
        // A null method leaves the Bundle empty; the Bundle is built before the Firebase check, so
        // a missing instance still throws.
        if (method != null) {
            params.putString(FirebaseAnalytics.Param.METHOD, method);
        }
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        tracker.logEvent(FirebaseAnalytics.Event.SIGN_UP, params);

        HashMap<String, Object> eventValue = new HashMap<>();
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
    }

    /**
     * 获取IME判断权限
     */
    public boolean isNeedAuthGetIMEI() {
        // Half-open range of API 23 up to but not including 29; example: SDK 28 gives true, SDK 29
        // false. reportTrackSession checks the same range with literals.
        return Build.VERSION.SDK_INT >= OS_ANDROID_6 && Build.VERSION.SDK_INT < OS_ANDROID_10;
    }

    /**
     * attributionId is saved before branching. When attributionOnly (MyFlyer's success flag) is
     * true, the channel is applied and statistics start, and AppsFlyer starts marked fromMyFlyer
     * only if proId is non-empty; otherwise a non-empty proId lets AppsFlyer decide the channel
     * and an empty one falls back to the download lookup.
     */
    private void onMyFlyerAttribution(String proId, String attributionId, String channel, boolean attributionOnly) {
        Logger.d(TAG, "original channel : " + (builtInAppType == null ? "" : builtInAppType));
        Logger.d(TAG, "MyFlyer onAttribution: " + channel);
        AppConfig.meta().saveSelfAttributionId(attributionId);
        if (attributionOnly) {
            onDownloadChannel(channel);
            if (!TextUtils.isEmpty(proId)) {
                initAppsFlyer(true);
            }
            return;
        }
        if (!TextUtils.isEmpty(proId)) {
            initAppsFlyer(false);
        } else {
            initDownloadFlyer();
        }
    }

    private void onDownloadChannel(String channel) {
        // An empty channel keeps the current app type, but statistics still start.
        if (!TextUtils.isEmpty(channel)) {
            changeAppType(channel);
        }
        ActionStatistics.startStatistics(application.getApplicationContext());
    }

    /**
     * Example: builtInAppType "ads-x" with channel "y" keeps "ads-x" and starts statistics; a null
     * type with an empty channel runs initDownloadFlyer, whose result lands in onDownloadChannel.
     * The fromMyFlyer return skips statistics because onMyFlyerAttribution already started them
     * through onDownloadChannel.
     */
    private void onAppsFlyerChannel(boolean fromMyFlyer, String channel) {
        String from = builtInAppType == null ? "" : builtInAppType;
        Logger.d(TAG, "original channel : " + from);
        if (fromMyFlyer) {
            return;
        }
        if (from.startsWith("ads-")) {
            ActionStatistics.startStatistics(application.getApplicationContext());
            Logger.d(TAG, "ads channel : " + from);
            return;
        }
        if (!TextUtils.isEmpty(channel)) {
            changeAppType(channel);
            ActionStatistics.startStatistics(application.getApplicationContext());
        } else {
            initDownloadFlyer();
        }
    }

    private void onPurchaseConversion(Map conversionInfo) {
        Logger.d(TAG, "conversion purchase success.");
        // Needs application, so a purchase event arriving before attachApplication throws here.
        Context context = application.getApplicationContext();
        trackPurchaseEvent(context);
    }

    private void onRegistrationConversion(Map conversionInfo) {
        Logger.d(TAG, "conversion registration success.");
        String method = null;
        // A non-String "method" value makes the cast throw ClassCastException; it is caught and
        // printed, so registration is still reported without a method.
        try {
            if (conversionInfo != null && conversionInfo.containsKey("method")) {
                method = (String) conversionInfo.get("method");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String registerMethod = method;
        Context context = application.getApplicationContext();
        trackRegisterEvent(context, registerMethod);
    }

    // callback dispatch method wrapper

    public static void forwardMyFlyerAttribution(AppsflyerLogic logic, String proId, String attributionId, String channel, boolean attributionOnly) {
        // Static bridges that let the callback classes in this package reach the private handlers;
        // logic must not be null.
        logic.onMyFlyerAttribution(proId, attributionId, channel, attributionOnly);
    }

    public static void forwardDownloadChannel(AppsflyerLogic logic, String channel) {
        logic.onDownloadChannel(channel);
    }

    public static void forwardAppsFlyerChannel(AppsflyerLogic logic, boolean fromMyFlyer, String channel) {
        logic.onAppsFlyerChannel(fromMyFlyer, channel);
    }

    public static void forwardPurchaseConversion(AppsflyerLogic logic, Map conversionInfo) {
        logic.onPurchaseConversion(conversionInfo);
    }

    public static void forwardRegistrationConversion(AppsflyerLogic logic, Map conversionInfo) {
        logic.onRegistrationConversion(conversionInfo);
    }

    private void changeAppType(String appType) {
        // Repeats the callers' emptiness check so an empty value never reaches AppConfig or the
        // callback.
        if (TextUtils.isEmpty(appType)) {
            return;
        }
        // AppConfig is written first, then flyerCallback, if set, receives the same value.
        AppConfig.meta().updateAppType(appType);
        FlyerCallback flyerCallback = this.flyerCallback;
        if (flyerCallback != null) {
            flyerCallback.onAttributionFinish(appType);
        }
    }

}
