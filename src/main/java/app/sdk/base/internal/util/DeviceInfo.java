package app.sdk.base.internal.util;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The platform's HTTP user agent. */
    public static String getUserAgent() {
        // Null when the system property is not set.
        return System.getProperty("http.agent");
    }
}
