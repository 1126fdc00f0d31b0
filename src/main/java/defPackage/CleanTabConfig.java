/*
 * Supplies a tabbed main screen with its concrete content: a share page as the primary fragment, a
 * settings page as the secondary one, a solid page background colour, and the icons, titles and
 * text colours for the primary, secondary and tools tabs. Each configure method loads an active
 * and an inactive icon plus the shared active and inactive text colours. It hands them, together
 * with isSelected, to TabContent.helper.configureTab.
 */
package defPackage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import com.app.main.fragment.ShareFragment;
import app.files.cleaner.main.R;
import evladex.iueb.iueb.tuebsmii.SettingsFragment;
import app.base.ui.common.TabContent;
import evladex.iueb.iueb.tuebsmii.TabStyleMainActivity;

/**
 * Each override is a hook declared by TabStyleMainActivity; this class only supplies values and
 * keeps no fields of its own.
 */
public final class CleanTabConfig extends TabStyleMainActivity  {

    @Override
    public Fragment getPrimaryFragment() {
        return ShareFragment.companion.newInstance();
    }

    @Override
    public boolean acceptsFragment(Fragment fragment) {
        // Only SettingsFragment instances are accepted, so a ShareFragment, the primary page,
        // returns false.
        return fragment instanceof SettingsFragment;
    }

    @Override
    public Fragment getSecondaryFragment() {
        return SettingsFragment.Companion.newInstance();
    }

    @Override
    public Drawable getBackground() {
        // The colour is read with this activity as context, unlike the tab methods, which use the
        // context passed in; a new ColorDrawable is built on every call.
        return new ColorDrawable(ContextCompat.getColor(this, R.color.page_background));
    }

    @Override
    public void configurePrimaryTab(Context context, TabLayout.Tab tab, boolean isSelected) {
        Drawable activeIcon = AppCompatResources.getDrawable(context, R.drawable.selected_tab_icon_active);
        // requireNonNull throws NullPointerException here if the drawable can't be resolved,
        // rather than passing null on to configureTab.
        Objects.requireNonNull(activeIcon);
        Drawable inactiveIcon = AppCompatResources.getDrawable(context, R.drawable.selected_tab_icon_inactive);
        Objects.requireNonNull(inactiveIcon);
        // The text colours are the same for every tab, so only the icons and the title set the
        // tabs apart.
        TabContent.helper.configureTab(tab, context, isSelected, activeIcon, inactiveIcon, getResources().getString(R.string.selected_tab_title), ContextCompat.getColor(context, R.color.tab_text_active), ContextCompat.getColor(context, R.color.tab_text_inactive));
    }

    @Override
    public void configureSecondaryTab(Context context, TabLayout.Tab tab, boolean isSelected) {
        Drawable activeIcon = AppCompatResources.getDrawable(context, R.drawable.unselected_tab_icon_active);
        Objects.requireNonNull(activeIcon);
        Drawable inactiveIcon = AppCompatResources.getDrawable(context, R.drawable.unselected_tab_icon_inactive);
        Objects.requireNonNull(inactiveIcon);
        // The call has the same shape as the primary tab's, with the unselected_* icons and title.
        TabContent.helper.configureTab(tab, context, isSelected, activeIcon, inactiveIcon, getResources().getString(R.string.unselected_tab_title), ContextCompat.getColor(context, R.color.tab_text_active), ContextCompat.getColor(context, R.color.tab_text_inactive));
    }

    // the tools tab's look
    @Override
    public void configureToolsTab(Context context, TabLayout.Tab tab, boolean isSelected) {
        TabContent.helper.configureTab(tab, context, isSelected,
                AppCompatResources.getDrawable(context, R.drawable.tools_tab_icon_active),
                AppCompatResources.getDrawable(context, R.drawable.tools_tab_icon_inactive),
                getResources().getString(R.string.tools_tab_title),
                ContextCompat.getColor(context, R.color.tab_text_active), ContextCompat.getColor(context, R.color.tab_text_inactive));
    }
}
