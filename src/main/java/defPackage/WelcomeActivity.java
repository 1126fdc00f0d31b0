/*
 * Opens the main screen through the registered EventSink at once when consent is stored. Otherwise
 * it first shows the consent dialog: agreeing records consent and runs the app's agreed start-up,
 * and declining closes the launcher.
 */
package defPackage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;

import app.lifecycle.api.ServiceRegistry;
import app.shared.ui.api.EventSink;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrivacyDialog;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrivacyStore;

/** The launcher: asks for consent at the first start, then opens the main screen. */
public final class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PrivacyStore.Companion.getStore().isAgreed(this)) {
            openMain();
            return;
        }
        PrivacyDialog.Companion.create(this, () -> {
            ((CleanApplication) getApplication()).agreePrivacy();
            // Runs after agreePrivacy, so the services and start-up hooks have started before the
            // main screen opens.
            openMain();
            return Unit.INSTANCE;
        }, () -> {
            finish();
            return Unit.INSTANCE;
        }).show();
    }

    private void openMain() {
        EventSink sink = (EventSink) ServiceRegistry.Companion.getServiceMap().get(EventSink.class);
        sink.launchActivity(this, null);
        // Finished so that back from the main screen does not return here.
        finish();
    }
}
