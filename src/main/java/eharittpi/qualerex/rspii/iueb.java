package eharittpi.qualerex.rspii;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The code's name for androidx's ContextCompat. */
public final class iueb {
    private iueb() {
    }

    /** getColor */
    public static int ës(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** getDrawable */
    public static Drawable itptiir(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
