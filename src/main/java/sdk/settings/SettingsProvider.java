package sdk.settings;

/** The SDK's settings: stored values and its server addresses. */
public abstract class SettingsProvider {

    /**
     * SettingsRegistry makes subclasses through an accessible no-argument constructor, so each one
     * needs such a constructor.
     */
    public abstract int getInt(String key, int defaultValue);

    public abstract String getString(String key, String defaultValue);

    public abstract long getLong(String key, long defaultValue);

    public abstract String getPrimaryAddress();

    public abstract String getSecondaryAddress();

    public abstract String getTertiaryAddress();
}
