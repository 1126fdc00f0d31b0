package com.lorvono.app.base.pref;

/** A value type that a StoredValue keeps in preferences. */
public interface PrefValue<T> {
}
