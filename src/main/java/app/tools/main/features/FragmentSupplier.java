package app.tools.main.features;

import androidx.fragment.app.Fragment;

/** A module's tab for the main screen. */
public interface FragmentSupplier {
    /**
     * ToolsModule registers FragmentProvider.INSTANCE under this interface.
     */
    Fragment getFragment();
}
