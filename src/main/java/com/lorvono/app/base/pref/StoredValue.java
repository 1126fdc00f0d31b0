/*
 * Stores one typed value as text in the preferences file stored_values. get reads the text under
 * buildKey(name) and converts it; set converts the value back to text and saves it. Subclasses
 * supply the key, and the converter owns the text format.
 */
package com.lorvono.app.base.pref;

import android.content.Context;
import android.content.SharedPreferences;

/** A typed value kept in preferences as text, under the key that its subclass builds from its name. */
public abstract class StoredValue<V extends PrefValue<?>> {
    public final String name;
    public final V defaultValue;
    public final Converter<String, V> converter;

    public StoredValue(String name, V defaultValue, Converter<String, V> converter) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.converter = converter;
    }

    public abstract String buildKey(String name);

    public V get(Context context) {
        String text = preferences(context).getString(buildKey(name), null);
        V value = text == null ? null : converter.convert(text);
        // A missing key, or text that the converter turns into null, yields defaultValue.
        return value == null ? defaultValue : value;
    }

    public void set(Context context, V value) {
        // apply writes to disk asynchronously, but the in-memory preferences see the new value at
        // once.
        preferences(context).edit().putString(buildKey(name), converter.reverse(value)).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("stored_values", Context.MODE_PRIVATE);
    }
}
