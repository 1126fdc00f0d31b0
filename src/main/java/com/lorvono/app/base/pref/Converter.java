package com.lorvono.app.base.pref;

/** Turns A into B and back. */
public interface Converter<A, B> {
    B convert(A value);

    /**
     * Meant to undo convert, so that reverse(convert(a)) gives back a value equal to a.
     */
    A reverse(B value);
}
