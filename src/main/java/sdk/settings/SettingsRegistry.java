/*
 * Holds one settings provider for the whole process. getProvider returns null until register runs,
 * and a later register replaces the provider.
 */
package sdk.settings;

import android.app.Application;

/** Holds the SDK's settings, made from the class the app registers. */
public final class SettingsRegistry {
    private static volatile SettingsProvider provider;

    private SettingsRegistry() {
    }

    public static void register(Application application, Class<? extends SettingsProvider> type) {
        try {
            // The class needs an accessible no-argument constructor. A missing, abstract or
            // throwing one ends in IllegalStateException.
            provider = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SettingsProvider getProvider() {
        return provider;
    }
}
