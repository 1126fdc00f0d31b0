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

/**
 * The main screen: two tabs over the primary and the secondary fragment. The subclass gives the
 * fragments, the page background and each tab's look.
 */
public abstract class TabStyleMainActivity extends BaseTrackingActivity<ViewBinding> implements TabContent {
    private final Fragment[] pages = new Fragment[2];
    private TabLayout tabs;

    public abstract Drawable getBackground();

    public abstract void configureSelectedTab(Context context, TabLayout.Tab tab, boolean isSelected);

    public abstract void configureUnselectedTab(Context context, TabLayout.Tab tab, boolean isSelected);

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
            pages[acceptsFragment(fragment) ? 1 : 0] = fragment;
        }
        int position = pages[1] != null && !pages[1].isHidden() ? 1 : 0;
        tabs = binding.getRoot().findViewById(R.id.main_tabs);
        tabs.addTab(tabs.newTab(), position == 0);
        tabs.addTab(tabs.newTab(), position == 1);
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
        configureSelectedTab(this, tabs.getTabAt(0), position == 0);
        configureUnselectedTab(this, tabs.getTabAt(1), position == 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i != position) {
                if (pages[i] != null) {
                    transaction.hide(pages[i]);
                }
            } else if (pages[i] == null) {
                pages[i] = i == 0 ? getPrimaryFragment() : getSecondaryFragment();
                transaction.add(R.id.main_pages, pages[i]);
            } else {
                transaction.show(pages[i]);
            }
        }
        transaction.commitNow();
    }
}
