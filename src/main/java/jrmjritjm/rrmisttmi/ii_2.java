package jrmjritjm.rrmisttmi;

import kotlin.random.Random;

/** The code's name for Kotlin's Random; itptiir is Random.Default. */
public final class ii_2 {
    public static final Random itptiir = Random.Default;

    private ii_2() {
    }
}
