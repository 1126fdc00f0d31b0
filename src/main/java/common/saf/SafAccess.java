package common.saf;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

/** Whether the user has granted the app a lasting read of a storage document (or a tree holding it). */
public final class SafAccess {
    public static final SafAccess INSTANCE = new SafAccess();

    private SafAccess() {
    }

    public final boolean check(Context context, Uri uri) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            // A plain prefix match on the URI strings: a read grant whose URI begins the asked one
            // counts, and write-only grants never do.
            if (permission.isReadPermission() && uri.toString().startsWith(permission.getUri().toString())) {
                return true;
            }
        }
        return false;
    }
}
