package app.common.util;

import android.content.Context;

import com.velvoro.wxqlzjhorcts.R;

import platform.app.context.AppContextHolder;

/** The app's context and the permission guide's defaults. */
public final class AppInfo {
    private AppInfo() {
    }

    public static Context getContext() {
        // Whatever context AppContextHolder holds; getDefaultMessage reads its text through it.
        return AppContextHolder.getContext();
    }

    /** The guide tip's text when the config gives none. */
    public static CharSequence getDefaultMessage() {
        // getText keeps any styling in the string resource, unlike getString.
        return getContext().getText(R.string.permission_guide_message);
    }

    /** The guide screen's theme when the config gives none. */
    public static int getDefaultStyle() {
        return R.style.PermissionGuideTheme;
    }
}
