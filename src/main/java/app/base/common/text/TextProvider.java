package app.base.common.text;

import android.content.Context;

/** The texts behind the privacy dialog's two links. */
public interface TextProvider {
    String getPrivacyTitle(Context context);

    String getPrivacySummary(Context context);
}
