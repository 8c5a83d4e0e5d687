package myflyer;

/**
 * The device id that an attribution was made with; empty until one is known, which keeps
 * AppsflyerLogic.reportTrackSession retrying attribution.
 */
public final class DeviceInfo {
    public static volatile String deviceId;

    private DeviceInfo() {
    }
}
