package jrmjritjm.tthuebuebti.itptiir;

import kotlin.jvm.internal.Lambda;

/** The code's name for Kotlin's Lambda. */
public abstract class mrtjetip_2<R> extends Lambda<R> {
    public mrtjetip_2(int arity) {
        super(arity);
    }
}
