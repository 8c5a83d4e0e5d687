package config;

import java.util.concurrent.atomic.AtomicBoolean;

import listener.WeChatPayLogic;

/**
 * Process-wide settings and state that the helpers read as plain static fields; nothing in the
 * app sets them, so they keep these defaults.
 */
public final class AppConstants {
    /** Last error code of the helpers; read only. */
    public static volatile int errorCode;
    /** Log level of the helpers; 0 logs nothing. */
    public static volatile int logLevel;
    /** When set, CommonUtils.isFeatureAvailable answers true only in the main process. */
    public static volatile boolean checkMainProcess;
    /** When set, CommonUtils.getLocalIp looks up the device's IPv4 address; else it answers "". */
    public static volatile boolean localIpEnabled;


    // State of the carriers' one-key login (auth2).
    /** Nonzero when the prefetch callbacks report their timings. */
    public static volatile int version;
    /** Carrier selection flag that OperatorInfo reads. */
    public static volatile int flag;
    /** How many times a failed token request is retried. */
    public static volatile int maxRetries;
    public static volatile long startTime = System.currentTimeMillis();
    public static volatile long runStartMillis;
    /** Set while a prefetched number is waiting to be used by the login page. */
    public static volatile boolean preLoginMode;
    public static volatile long preLoginTime;
    public static volatile long preLoginUptime;
    public static volatile long preLoginStepUptime;
    public static volatile long lastAuthTime;
    public static volatile long lastAuthUptime;
    public static final AtomicBoolean authRunning = new AtomicBoolean(false);
    public static final AtomicBoolean authPageShown = new AtomicBoolean(false);
    public static final AtomicBoolean authInProgress = new AtomicBoolean(false);
    public static final AtomicBoolean exceptionFlag = new AtomicBoolean(false);
    /** Told of the user's actions on the one-key login page; none is set by default. */
    public static volatile WeChatPayLogic payLogic;
    /** Told when the one-key login SDK's auth pages are created and destroyed. */
    public static volatile authlistener.ActivityLifecycleListener lifecycleListener;

    private AppConstants() {
    }
}
