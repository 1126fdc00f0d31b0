package jrmjritjm.tthuebuebti.ii;

import kotlin.jvm.functions.Function1;

/** The code's name for Kotlin's Function1. */
public interface sjirsrsuebM_2<P1, R> extends Function1<P1, R> {
}
