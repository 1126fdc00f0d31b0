package app.files.manager.navigation;

import androidx.appcompat.app.AppCompatActivity;

import com.data.model.AppItem;

import app.files.manager.feature.ui.CacheDetailActivity;

/** Opens the cache list's detail page; its result says whether the file is selected and whether to delete it. */
public final class Navigation {
    public static final Navigation INSTANCE = new Navigation();

    public final Navigation get() {
        return this;
    }

    public final String selectedKey() {
        return CacheDetailActivity.EXTRA_SELECTED;
    }

    public final String deleteKey() {
        return CacheDetailActivity.EXTRA_DELETE;
    }

    /**
     * Started from the host activity, so the result reaches the host's onActivityResult, not a
     * fragment's. Read it with selectedKey and deleteKey.
     */
    public final void launch(AppCompatActivity host, AppItem entry, boolean selected, int requestCode) {
        host.startActivityForResult(CacheDetailActivity.intent(host, entry, selected), requestCode);
    }
}
