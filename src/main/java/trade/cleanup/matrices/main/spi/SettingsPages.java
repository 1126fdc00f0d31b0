/*
 * Implements the settings-page service as one shared instance. Each start method hands off either
 * to a router or to WebPage with an address. The two policy addresses come from PolicyText and the
 * two list addresses from string resources. getAppVersion reads the version name of the installed
 * package.
 */
package trade.cleanup.matrices.main.spi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.velvoro.wxqlzjhorcts.R;

import defPackage.AboutRouter;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PolicyText;
import web.WebPage;

/** The main module's settings pages: About, the two policies and the two information lists. */
public final class SettingsPages implements CleanupMatrixWPService {
    /**
     * The only instance; the private constructor keeps others from being made.
     */
    public static final SettingsPages INSTANCE = new SettingsPages();

    private SettingsPages() {
    }

    @Override
    public void startAboutUsActivity(Context context) {
        AboutRouter.Companion.open(context);
    }

    @Override
    public void startUserAgreementActivity(Context context) {
        WebPage.Companion.open(context, PolicyText.INSTANCE.getUserAgreementUrl(context));
    }

    @Override
    public void startPrivacyPolicyActivity(Context context) {
        WebPage.Companion.open(context, PolicyText.INSTANCE.getPrivacyPolicyUrl(context));
    }

    @Override
    public void startThirdPartyInfoManifestActivity(Context context) {
        // The address is read from resources, so changing this page means editing the string
        // resource, not this code.
        WebPage.Companion.open(context, context.getString(R.string.url_third_party_list));
    }

    @Override
    public void startPersonalInfoManifestActivity(Context context) {
        WebPage.Companion.open(context, context.getString(R.string.url_personal_info_list));
    }

    @Override
    public String getAppVersion(Context context) {
        // Flag 0 asks for no extra package details. If the app's own package is not found, the
        // version falls back to empty text and the settings page does not fail.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
