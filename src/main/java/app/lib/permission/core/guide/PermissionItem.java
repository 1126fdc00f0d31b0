/*
 * Abstract base for one permission shown in the guide. The constructor rejects a null or empty
 * name with IllegalArgumentException. Subclasses supply the config, title, summary and hint, and
 * getDescription returns null unless overridden.
 */
package app.lib.permission.core.guide;

import android.text.TextUtils;

public abstract class PermissionItem {
    public String name;

    public PermissionItem(String name) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("权限引导 权限名错误");
        }
        this.name = name;
    }

    public abstract ItemConfig getConfig();

    public String getDescription() {
        return null;
    }

    public String getName() {
        return name;
    }

    public abstract CharSequence getTitle();

    public abstract CharSequence getSummary();

    public abstract CharSequence getHint();
}
