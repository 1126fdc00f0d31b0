/*
 * Stored preference value whose storage key is the given key passed through KeyResolver.resolve
 * with null as the second argument, with no namespace involved. The constructor and buildKey
 * reject null arguments with a NullPointerException from Objects.requireNonNull.
 */
package sdk.login;

import java.util.Objects;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.base.pref.Converter;
import com.lorvono.app.base.pref.PrefValue;

public final class PlainValue<ValueType extends PrefValue<?>> extends com.lorvono.app.base.pref.StoredValue<ValueType> {
    public PlainValue(String key, ValueType defaultValue, Converter<String, ValueType> converter) {
        super(Objects.requireNonNull(key, TextCodec.decode("")), Objects.requireNonNull(defaultValue, TextCodec.decode("")), Objects.requireNonNull(converter, TextCodec.decode("")));
    }

    @Override
    public String buildKey(String key) {
        Objects.requireNonNull(key, TextCodec.decode(""));
        return platform.storage.core.KeyResolver.INSTANCE.resolve(key, null);
    }
}
