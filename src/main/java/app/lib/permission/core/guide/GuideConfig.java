/*
 * Holds the settings for the permission guide screens. The mutable Builder collects them in public
 * fields, and build wraps that same Builder in a GuideConfig. Each getter reads through a static
 * Builder accessor and falls back to an app-wide default from AppInfo when an id is zero or the
 * message is empty. GuideConfig keeps a reference to the Builder, not a copy, so changes made to
 * the Builder after build still show through every getter.
 */
package app.lib.permission.core.guide;

import android.text.TextUtils;

import com.tbu.lib.permission.ui.PermissionGuideActivity;

import java.util.HashMap;

import app.common.util.AppInfo;

public class GuideConfig {

    public final Builder builder;

    /**
     * Stores the given builder as it is, with no null check; a null builder makes every getter
     * throw NullPointerException.
     */
    public GuideConfig(Builder builder) {
        this.builder = builder;
    }

    public int getThemeRes() {
        return Builder.getThemeRes(builder);
    }

    public int getRequestCode() {
        return Builder.getRequestCode(builder);
    }

    public int getIconRes() {
        // Zero counts as unset because an int field starts at 0. In that case the fallback
        // resolves a color value through ContextCompat.getColor on the application context.
        if (Builder.getIconRes(builder) != 0) {
            return Builder.getIconRes(builder);
        }
        return androidx.core.content.ContextCompat.getColor(AppInfo.getContext(), ResColor.dialogButton);
    }

    public int getTitleRes() {
        // The same zero-means-unset rule applies here, with the title color as the fallback.
        if (Builder.getTitleRes(builder) != 0) {
            return Builder.getTitleRes(builder);
        }
        return androidx.core.content.ContextCompat.getColor(AppInfo.getContext(), ResColor.dialogTitle);
    }

    public CharSequence getMessage() {
        // TextUtils.isEmpty treats both null and "" as unset, so an empty message still yields
        // AppInfo's default.
        if (!TextUtils.isEmpty(Builder.getMessage(builder))) {
            return Builder.getMessage(builder);
        }
        return AppInfo.getDefaultMessage();
    }

    public boolean isCancelable() {
        return Builder.isCancelable(builder);
    }

    public boolean isShowBottomTip() {
        // Builder.isShowTip reads the showTip field, so this reflects showTip.
        return Builder.isShowTip(builder);
    }

    public boolean isAutoFinish() {
        // Builder.isShowSetting reads the showSetting field, so this reflects showSetting.
        return Builder.isShowSetting(builder);
    }

    public Theme getTheme() {
        return Builder.getTheme(builder);
    }

    public long getDelayMillis() {
        return Builder.getDelayMillis(builder);
    }

    public int getStyleRes() {
        // A styleRes of 0 defers to AppInfo.getDefaultStyle().
        if (Builder.getStyleRes(builder) != 0) {
            return Builder.getStyleRes(builder);
        }
        return AppInfo.getDefaultStyle();
    }

    @SuppressWarnings("unchecked")
    public Class<? extends BaseGuideActivity> getTargetClass(String type) {
        if (Builder.getActivityMap(builder) != null) {
            Class<? extends BaseGuideActivity> cls = Builder.getActivityMap(builder).get(type);
            if (null == cls) {
                return PermissionGuideActivity.class;
            }
            return cls;
        }
        return PermissionGuideActivity.class;
    }

    public enum Theme {
        BLUE,
        GREEN
    }

    /**
     * Defaults are requestCode -1, theme BLUE, both tips on, a delay of 800 ms and cancelable
     * false. The icon, title and style ids start at 0, which GuideConfig treats as unset.
     * activityMap starts null, which makes getTargetClass fall back.
     */
    public static class Builder {
        public CharSequence message;
        public int iconRes;
        public int titleRes;
        public int requestCode = -1;
        public Theme theme = Theme.BLUE;
        public int styleRes;
        public int themeRes = ResDimen.defaultSpacing;
        public boolean cancelable;
        public boolean showTip = true;
        public boolean showSetting = true;
        public long delayMillis = 800;

        public HashMap<String, Class<? extends BaseGuideActivity>> activityMap;

        /**
         * These static accessors take the builder as an argument and read the field directly, so a
         * null builder throws NullPointerException.
         */
        public static int getRequestCode(Builder builder) {
            return builder.requestCode;
        }

        public static long getDelayMillis(Builder builder) {
            return builder.delayMillis;
        }

        public static int getStyleRes(Builder builder) {
            return builder.styleRes;
        }

        public static int getThemeRes(Builder builder) {
            return builder.themeRes;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static Theme getTheme(Builder builder) {
            return builder.theme;
        }

        public static int getIconRes(Builder builder) {
            return builder.iconRes;
        }

        public static int getTitleRes(Builder builder) {
            return builder.titleRes;
        }

        public static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        public static boolean isShowSetting(Builder builder) {
            return builder.showSetting;
        }

        public static boolean isShowTip(Builder builder) {
            return builder.showTip;
        }

        public static HashMap<String, Class<? extends BaseGuideActivity>> getActivityMap(Builder builder) {
            return builder.activityMap;
        }

        /**
         * Setters return this for chaining. Only cancelable and titleRes have setters; the other
         * fields are assigned directly.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public GuideConfig build() {
            return new GuideConfig(this);
        }
    }
}
