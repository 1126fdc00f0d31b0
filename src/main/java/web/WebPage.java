/*
 * Shows one address in a full-screen WebView. Companion.open packs the address into the intent
 * under EXTRA_URL, and onCreate reads it back and loads it. The page has no other source for its
 * address, so open is the way in.
 */
package web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** A page that shows one web address; the app's policy pages ship as assets. */
public final class WebPage extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        // The load runs on every creation, so a recreated page reloads from the start rather than
        // restoring its place.
        page.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public static final class Companion {
        private Companion() {
        }

        public final void open(Context context, String url) {
            Intent intent = new Intent(context, WebPage.class);
            intent.putExtra(EXTRA_URL, url);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws; from an Activity the page joins the caller's task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
