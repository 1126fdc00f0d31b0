package jrmjritjm.tsMiittt;

import kotlin.ranges.IntRange;

/** The code's name for Kotlin's IntRange. */
public final class ii_2 {
    public final IntRange range;

    public ii_2(int start, int endInclusive) {
        this.range = new IntRange(start, endInclusive);
    }
}
