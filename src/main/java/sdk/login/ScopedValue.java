package sdk.login;

import support.runtime.checks.Preconditions;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.base.pref.Converter;
import com.lorvono.app.base.pref.PrefValue;

public final class ScopedValue<ValueType extends PrefValue<?>> extends com.lorvono.app.base.pref.StoredValue<ValueType> {
    public final String key;

    public ScopedValue(String key, String namespace, ValueType defaultValue, Converter<String, ValueType> converter) {
        super(Preconditions.checkNotNull(namespace, TextCodec.decode("")), Preconditions.checkNotNull(defaultValue, TextCodec.decode("")), Preconditions.checkNotNull(converter, TextCodec.decode("")));
        this.key = Preconditions.checkNotNull(key, TextCodec.decode(""));
    }

    @Override
    public String buildKey(String namespace) {
        Preconditions.checkNotNull(namespace, TextCodec.decode(""));
        return platform.env.core.AppEnv.scopedKey(key, namespace, null);
    }
}
