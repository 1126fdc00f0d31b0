/*
 * Supplies the tools tab through one shared INSTANCE, building a new ToolsFragment through
 * ToolsFragment.factory on every getFragment call.
 */
package app.tools.ui;

import androidx.fragment.app.Fragment;

import app.tools.main.features.FragmentSupplier;

public final class FragmentProvider implements FragmentSupplier {
    public static final FragmentProvider INSTANCE = new FragmentProvider();

    @Override
    public Fragment getFragment() {
        Fragment fragment = ToolsFragment.factory.newFragment();
        return fragment;
    }
}
