package app.lifecycle.api;

import android.app.Application;

import kotlin.jvm.functions.Function1;

/**
 * A module's hooks into the application's life: the Application calls them in this order and
 * runs the registrant each module provides against the one service registry.
 */
public interface ApplicationLifecycle {

    void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed);

    void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed);

    void onPrivacyAgreementAgreed(Application application, boolean isMainProcess);

    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess);

    void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isMainProcess);

    /**
     * Returns a function that registers this module's services on the shared registry.
     */
    Function1<ServiceRegistry, ?> provideServiceRegistrant();

    /**
     * The default body for onAttributionComplete, which does nothing.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onAttributionComplete(ApplicationLifecycle lifecycle, Application application,
                                                 AttributionInfo attributionInfo, boolean isMainProcess) {
        }
    }
}
