package app.base.common.text;

import android.content.Context;

/** The addresses behind the privacy dialog's two links: the user agreement and the privacy policy. */
public interface TextProvider {
    /**
     * Takes a Context, so the address may come from resources.
     */
    String getUserAgreementUrl(Context context);

    String getPrivacyPolicyUrl(Context context);
}
