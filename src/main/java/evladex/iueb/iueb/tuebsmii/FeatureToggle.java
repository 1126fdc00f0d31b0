/*
 * Holds one constant feature switch set to false; isEnabled returns it through the shared
 * INSTANCE.
 */
package evladex.iueb.iueb.tuebsmii;

public final class FeatureToggle {
    /** 功能开关 */
    public static final boolean enabled = false;

    public static final FeatureToggle INSTANCE = new FeatureToggle();

    public final boolean isEnabled() {
        return enabled;
    }
}
