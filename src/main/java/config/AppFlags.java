package config;

/**
 * Switches that replace the distribution's mainland setting on the account screens: when an
 * override is on, the paired value decides instead of AppConfig.distribution().isMainland().
 * Nothing in the app turns them on, so the distribution decides.
 */
public final class AppFlags {
    /** PolicyTextHelper: when set, overrideMainland gives the region. */
    public static volatile boolean overrideRegion;
    /** FragmentSwitcher: when set, mainlandOverride gives the region; PolicyTextHelper's value. */
    public static volatile boolean overrideMainland;
    /** FragmentSwitcher's value: mainland when set. */
    public static volatile boolean mainlandOverride;

    private AppFlags() {
    }
}
