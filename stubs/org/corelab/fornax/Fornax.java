package org.corelab.fornax;

/**
 * Stand-in for the unknown "Fornax" SDK (no served artifact): its switch, which nothing in the
 * app turns on, so it reads off.
 */
public final class Fornax {
    public static final Fornax INSTANCE = new Fornax();

    private volatile boolean enabled;

    private Fornax() {
    }

    public boolean isEnabled() {
        return enabled;
    }
}
