/*
 * Builds the main screen as tabs over up to three fragments, kept in pages by tab position; the
 * third tab exists only when a FragmentSupplier is registered. initView refills pages from
 * restored fragments, picks the starting tab and calls showPage, which each tab selection also
 * goes through. Pages are created when first shown, and hidden rather than removed when left.
 */
package evladex.iueb.iueb.tuebsmii;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velvoro.wxqlzjhorcts.R;

import app.base.ui.common.TabContent;
import app.lifecycle.api.ServiceRegistry;
import app.tools.main.features.FragmentSupplier;

/**
 * The main screen: two tabs over the primary and the secondary fragment, and a third for the
 * fragment of the registered FragmentSupplier (the tools tab). The subclass gives the
 * fragments, the page background and each tab's look.
 */
public abstract class TabStyleMainActivity extends BaseTrackingActivity<ViewBinding> implements TabContent {
    private final Fragment[] pages = new Fragment[3];
    /**
     * Read from the service map as the activity is built; null means two tabs and no third page.
     */
    private final FragmentSupplier toolsTab = (FragmentSupplier) ServiceRegistry.Companion.getServiceMap().get(FragmentSupplier.class);
    private TabLayout tabs;

    public abstract Drawable getBackground();

    public abstract void configurePrimaryTab(Context context, TabLayout.Tab tab, boolean isSelected);

    public abstract void configureSecondaryTab(Context context, TabLayout.Tab tab, boolean isSelected);

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.tab_style_main, null, false);
        return () -> root;
    }

    @Override
    public void initView(ViewBinding binding, Bundle savedInstanceState) {
        binding.getRoot().setBackground(getBackground());
        // fragments the system restored: the secondary tab's is the one this screen accepts
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // A fragment with the tools tag goes to slot 2, an accepted fragment to 1, and any
            // other to 0; a later fragment for the same slot overwrites the earlier one.
            pages[TOOLS_TAG.equals(fragment.getTag()) ? 2 : acceptsFragment(fragment) ? 1 : 0] = fragment;
        }
        // The secondary page wins if it is shown, then the tools page; a fresh start with nothing
        // restored opens tab 0.
        int position = pages[1] != null && !pages[1].isHidden() ? 1 : pages[2] != null && !pages[2].isHidden() ? 2 : 0;
        tabs = binding.getRoot().findViewById(R.id.main_tabs);
        // Tabs are marked selected before the listener is added, so the start runs showPage just
        // once, below.
        tabs.addTab(tabs.newTab(), position == 0);
        tabs.addTab(tabs.newTab(), position == 1);
        if (toolsTab != null) {
            tabs.addTab(tabs.newTab(), position == 2);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showPage(position);
    }

    private void showPage(int position) {
        configurePrimaryTab(this, tabs.getTabAt(0), position == 0);
        configureSecondaryTab(this, tabs.getTabAt(1), position == 1);
        if (toolsTab != null) {
            configureToolsTab(this, tabs.getTabAt(2), position == 2);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i != position) {
                if (pages[i] != null) {
                    transaction.hide(pages[i]);
                }
            } else if (pages[i] == null) {
                // Made on first show only; the tools page gets the tag that initView looks for
                // after a restore.
                pages[i] = i == 0 ? getPrimaryFragment() : i == 1 ? getSecondaryFragment() : toolsTab.getFragment();
                transaction.add(R.id.main_pages, pages[i], i == 2 ? TOOLS_TAG : null);
            } else {
                transaction.show(pages[i]);
            }
        }
        // commitNow applies the changes before returning, so the fragments match pages before the
        // next selection.
        transaction.commitNow();
    }

    // the tools tab: its tag and look
    static final String TOOLS_TAG = "tools";

    /**
     * Empty by default: the tools tab keeps its plain look unless a subclass overrides this.
     */
    public void configureToolsTab(Context context, TabLayout.Tab tab, boolean isSelected) {
    }
}
