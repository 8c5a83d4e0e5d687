package config;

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

    private AppConstants() {
    }
}
