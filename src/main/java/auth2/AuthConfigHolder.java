/*
 * Lazy singleton holding three AuthState slots; getActive returns override when it is set and
 * otherwise primary, and never reads fallback.
 */
package auth2;

public final class AuthConfigHolder {
    public static volatile AuthConfigHolder instance;

    public AuthState primary;

    public AuthState fallback = null;

    public AuthState override = null;

    /**
     * Double-checked locking on the volatile field, so racing first calls still create exactly one
     * instance.
     */
    public static AuthConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AuthConfigHolder.class) {
                if (instance == null) {
                    instance = new AuthConfigHolder();
                }
            }
        }
        return instance;
    }

    public final void clear() {
        // Resets all three slots; after this, getActive returns null until primary or override is
        // assigned again.
        if (primary != null) primary = null;
        if (fallback != null) fallback = null;
        if (override != null) override = null;
    }

    // 覆盖配置优先
    public final AuthState getActive() {
        if (override != null) return override;
        return primary;   // 主配置
    }
}
