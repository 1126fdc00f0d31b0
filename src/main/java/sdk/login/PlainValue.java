package sdk.login;

import support.runtime.checks.Preconditions;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.base.pref.Converter;
import com.lorvono.app.base.pref.PrefValue;

public final class PlainValue<ValueType extends PrefValue<?>> extends com.lorvono.app.base.pref.StoredValue<ValueType> {
    public PlainValue(String key, ValueType defaultValue, Converter<String, ValueType> converter) {
        super(Preconditions.checkNotNull(key, TextCodec.decode("")), Preconditions.checkNotNull(defaultValue, TextCodec.decode("")), Preconditions.checkNotNull(converter, TextCodec.decode("")));
    }

    @Override
    public String buildKey(String key) {
        Preconditions.checkNotNull(key, TextCodec.decode(""));
        return platform.storage.core.KeyResolver.INSTANCE.resolve(key, null);
    }
}
