package jrmjritjm.tthuebuebti.ii;

import kotlin.jvm.functions.Function0;

/** The code's name for Kotlin's Function0. */
public interface iueb<R> extends Function0<R> {
}
