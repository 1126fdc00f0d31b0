/*
 * Declares the settings tab's pages and version text, and finds the one implementation registered
 * under this interface. Callers go through Companion.getOrThrow, so registration must come before
 * the first settings call.
 */
package trade.cleanup.matrices.main.spi;

import android.content.Context;

import app.lifecycle.api.ServiceRegistry;

/** The pages the settings tab opens, served by the app's main module. */
public interface CleanupMatrixWPService {
    Companion Companion = new Companion();

    void startAboutUsActivity(Context context);

    void startUserAgreementActivity(Context context);

    void startPrivacyPolicyActivity(Context context);

    void startThirdPartyInfoManifestActivity(Context context);

    void startPersonalInfoManifestActivity(Context context);

    String getAppVersion(Context context);

    final class Companion {
        private Companion() {
        }

        /**
         * Looks the service up by this interface's class; a missing entry throws
         * IllegalStateException instead of returning null.
         */
        public final CleanupMatrixWPService getOrThrow() {
            Object service = ServiceRegistry.Companion.getServiceMap().get(CleanupMatrixWPService.class);
            if (service == null) {
                throw new IllegalStateException("CleanupMatrixWPService is not registered");
            }
            return (CleanupMatrixWPService) service;
        }
    }
}
