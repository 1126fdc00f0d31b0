package platform.env.core;

import platform.storage.core.KeyResolver;

public final class AppEnv {
    private AppEnv() {
    }

    /** The preference key of a key within a namespace. */
    public static String scopedKey(String key, String namespace, Object unused) {
        // The third argument is not read. A null namespace gives the key itself.
        return KeyResolver.INSTANCE.resolve(key, namespace);
    }
}
