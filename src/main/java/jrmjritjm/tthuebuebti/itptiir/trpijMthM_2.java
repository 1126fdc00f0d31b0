package jrmjritjm.tthuebuebti.itptiir;

/** The code's name for Kotlin's Ref.BooleanRef: a boolean that a lambda can change. */
public final class trpijMthM_2 {
    public boolean itptiir;
}
