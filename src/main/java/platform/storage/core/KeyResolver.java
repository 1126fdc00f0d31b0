package platform.storage.core;

/** Builds preference keys: a key alone, or a key within a scope. */
public final class KeyResolver {
    public static final KeyResolver INSTANCE = new KeyResolver();

    private KeyResolver() {
    }

    public String resolve(String key, Object scope) {
        // For example, resolve("size", "user") gives "user:size", and a null scope gives "size".
        return scope == null ? key : scope + ":" + key;
    }
}
