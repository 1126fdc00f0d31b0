package app.provider;

import android.net.Uri;

/** Addresses of the tables of the app's own duplicate index provider. */
public final class ProviderUris {
    public static final ProviderUris INSTANCE = new ProviderUris();
    public static final String AUTHORITY = "com.velvoro.wxqlzjhorcts.duplicate.index";

    private ProviderUris() {
    }

    public final Uri get(String table) {
        return Uri.parse("content://" + AUTHORITY + "/" + table);
    }
}
