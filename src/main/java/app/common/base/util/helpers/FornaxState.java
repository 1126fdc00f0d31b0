/*
 * Reports whether the Fornax library is enabled by asking its shared instance.
 */
package app.common.base.util.helpers;

import org.corelab.fornax.Fornax;

public final class FornaxState {

    public static final FornaxState INSTANCE = new FornaxState();

    public final boolean isActive() {
        return Fornax.INSTANCE.isEnabled();
    }
}
