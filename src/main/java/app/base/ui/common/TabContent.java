/*
 * Describes a tab that supplies two fragments and can say whether a given fragment belongs to it,
 * and binds a tab's custom view to a label, a color and an icon chosen by its selected state.
 * configureTab inflates the view on first use and rebinds that same view on later calls, so it can
 * be run each time the selection changes.
 */
package app.base.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public interface TabContent {

    Fragment getPrimaryFragment();

    Fragment getSecondaryFragment();

    boolean acceptsFragment(Fragment fragment);

    /**
     * Interface fields are implicitly public, static and final, so every implementer shares this
     * one binder.
     */
    TabViewBinder helper = TabViewBinder.INSTANCE;

    /**
     * Default icon getters; both return null for any tab, so a tab with no icons of its own shows
     * none.
     */
    final class TabIcons {
        public static Drawable getUnselectedIcon(TabContent tabContent) {
            Intrinsics.checkNotNullParameter(tabContent, TextCodec.decode(""));
            return null;
        }

        public static Drawable getSelectedIcon(TabContent tabContent) {
            Intrinsics.checkNotNullParameter(tabContent, TextCodec.decode(""));
            return null;
        }
    }

    final class TabViewBinder {
        public static final TabViewBinder INSTANCE = new TabViewBinder();

        public final void configureTab(TabLayout.Tab tab, Context context,
                                       boolean isSelected,
                                       Drawable selectedIcon,
                                       Drawable unselectedIcon,
                                       CharSequence tabName,
                                       int selectedColor, int unselectedColor) {
            Intrinsics.checkNotNullParameter(tab, TextCodec.decode(""));
            Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
            // Both icons must be non-null even though only one is shown, because these checks run
            // before isSelected is read; tabName is not checked and may be null.
            Intrinsics.checkNotNullParameter(selectedIcon, TextCodec.decode(""));
            Intrinsics.checkNotNullParameter(unselectedIcon, TextCodec.decode(""));

            View tabView = tab.getCustomView();
            lib.base.ui.tab.databinding.TabItemBinding binding;
            // Inflating only when no custom view exists means repeated calls reuse one view
            // instead of replacing it.
            if (tabView == null) {
                binding = lib.base.ui.tab.databinding.TabItemBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(binding.getRoot());
            } else {
                binding = lib.base.ui.tab.databinding.TabItemBinding.bind(tabView);
            }
            Intrinsics.checkNotNullExpressionValue(binding, TextCodec.decode(""));
            binding.label.setText(tabName);
            // Example: isSelected true with colors 0xFF000000 and 0xFF888888 paints the label
            // 0xFF000000 and shows selectedIcon.
            int itemColor = isSelected ? selectedColor : unselectedColor;
            binding.label.setTextColor(itemColor);
            Drawable itemIcon = isSelected ? selectedIcon : unselectedIcon;
            binding.icon.setImageDrawable(itemIcon);
        }
    }
}
