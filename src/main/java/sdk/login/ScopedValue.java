/*
 * Stored preference value built from a key and a namespace. The namespace goes to the StoredValue
 * superclass, while the key is kept in a field, and buildKey combines the two through
 * AppEnv.scopedKey. Null arguments throw a NullPointerException.
 */
package sdk.login;

import java.util.Objects;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.base.pref.Converter;
import com.lorvono.app.base.pref.PrefValue;

public final class ScopedValue<ValueType extends PrefValue<?>> extends com.lorvono.app.base.pref.StoredValue<ValueType> {
    public final String key;

    public ScopedValue(String key, String namespace, ValueType defaultValue, Converter<String, ValueType> converter) {
        super(Objects.requireNonNull(namespace, TextCodec.decode("")), Objects.requireNonNull(defaultValue, TextCodec.decode("")), Objects.requireNonNull(converter, TextCodec.decode("")));
        this.key = Objects.requireNonNull(key, TextCodec.decode(""));
    }

    @Override
    public String buildKey(String namespace) {
        Objects.requireNonNull(namespace, TextCodec.decode(""));
        // The argument is the namespace and is paired with the stored key; scopedKey receives null
        // as its third argument.
        return platform.env.core.AppEnv.scopedKey(key, namespace, null);
    }
}
