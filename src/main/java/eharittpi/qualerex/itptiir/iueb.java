package eharittpi.qualerex.itptiir;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** The code's name for androidx's ActivityCompat. */
public final class iueb {
    private iueb() {
    }

    /** finishAfterTransition */
    public static void rrMjs(Activity activity) {
        ActivityCompat.finishAfterTransition(activity);
    }
}
