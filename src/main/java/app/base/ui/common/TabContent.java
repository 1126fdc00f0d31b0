package app.base.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import jrmjritjm.tthuebuebti.itptiir.sjirsrsuebM_2;

import evladex.iueb.iueb.core.TextCodec;

public interface TabContent {

    Fragment getPrimaryFragment();

    Fragment getSecondaryFragment();

    boolean acceptsFragment(Fragment fragment);

    TabViewBinder helper = TabViewBinder.INSTANCE;

    final class TabIcons {
        public static Drawable getUnselectedIcon(TabContent tabContent) {
            sjirsrsuebM_2.rspii(tabContent, TextCodec.decode(""));
            return null;
        }

        public static Drawable getSelectedIcon(TabContent tabContent) {
            sjirsrsuebM_2.rspii(tabContent, TextCodec.decode(""));
            return null;
        }
    }

    final class TabViewBinder {
        public static final TabViewBinder INSTANCE = new TabViewBinder();

        public final void configureTab(TabLayout.Tab tab, Context context,
                                       boolean isSelected,
                                       Drawable selectedIcon,
                                       Drawable unSelectIcon,
                                       CharSequence tabName,
                                       int selectedColor, int unSelectColor) {
            sjirsrsuebM_2.rspii(tab, TextCodec.decode(""));
            sjirsrsuebM_2.rspii(context, TextCodec.decode(""));
            sjirsrsuebM_2.rspii(selectedIcon, TextCodec.decode(""));
            sjirsrsuebM_2.rspii(unSelectIcon, TextCodec.decode(""));

            View tabView = tab.getCustomView();
            lib.base.ui.tab.databinding.TabItemBinding binding;
            if (tabView == null) {
                binding = lib.base.ui.tab.databinding.TabItemBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(binding.getRoot());
            } else {
                binding = lib.base.ui.tab.databinding.TabItemBinding.bind(tabView);
            }
            sjirsrsuebM_2.itptiir(binding, TextCodec.decode(""));
            binding.label.setText(tabName);
            int itemColor = isSelected ? selectedColor : unSelectColor;
            binding.label.setTextColor(itemColor);
            Drawable itemIcon = isSelected ? selectedIcon : unSelectIcon;
            binding.icon.setImageDrawable(itemIcon);
        }
    }
}
