package app.client.mobile.feature.consent;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.app.main.fragment.dialog.ConsentListener;
import com.app.main.fragment.dialog.ConsentSheet;

/**
 * The consent gate before a scan of the user's files: asks once through the consent sheet and
 * remembers the answer; once agreed, the gated action runs at once.
 */
public final class ConsentDialogHelper {
    public static final ConsentDialogHelper instance = new ConsentDialogHelper();
    static final String PREFS = "clean_consent";
    static final String KEY_AGREED = "agreed";

    private static SharedPreferences prefs(Context context) {
        // The application context is used, so the same prefs file is read whichever screen or
        // dialog asks.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean hasConsent(Context context) {
        // False until the user confirms once; a later cancel sets it back to false.
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    /** As showDialog, unless the answer was yes already; the launcher screen asks its own consent. */
    public void showConsentIfNeeded(FragmentActivity activity, Class<?> launcher, ConsentSheet dialog,
                                    Function0<Unit> onGranted, Function0<Unit> onDenied) {
        // A yes given before skips the sheet, and onGranted runs at once on the calling thread.
        if (hasConsent(activity)) {
            onGranted.invoke();
            return;
        }
        showDialog(dialog, onGranted, onDenied);
    }

    /** Shows the sheet; its answer is kept and then the matching action runs. */
    public void showDialog(ConsentSheet dialog, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        // The listener is set before show, so any answer finds it.
        dialog.setCallback(new ConsentListener() {
            @Override
            public void confirm() {
                // apply writes to disk later but updates memory at once, so a hasConsent call
                // right after sees true.
                prefs(dialog.getContext()).edit().putBoolean(KEY_AGREED, true).apply();
                onGranted.invoke();
            }

            @Override
            public void cancel() {
                // Cancel stores false, so the sheet shows again next time.
                prefs(dialog.getContext()).edit().putBoolean(KEY_AGREED, false).apply();
                onDenied.invoke();
            }
        });
        dialog.show();
    }
}
