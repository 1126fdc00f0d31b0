/*
 * Opens the About page: Companion.open reads the URL from the url_about string resource and hands
 * it, with the caller's context, to WebPage's opener.
 */
package defPackage;

import android.content.Context;

import com.velvoro.wxqlzjhorcts.R;

import web.WebPage;

/** Opens the About page. */
public final class AboutRouter {
    public static final Companion Companion = new Companion();

    private AboutRouter() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final void open(Context context) {
            WebPage.Companion.open(context, context.getString(R.string.url_about));
        }
    }
}
