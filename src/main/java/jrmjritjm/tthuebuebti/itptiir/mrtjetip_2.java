package jrmjritjm.tthuebuebti.itptiir;

import java.io.Serializable;

/**
 * The code's name for Kotlin's Lambda: a function object that knows its arity. Java sources
 * can't extend the generic Lambda raw beside a typed Function interface, so it stands alone.
 */
public abstract class mrtjetip_2 implements Serializable {
    private final int arity;

    public mrtjetip_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
