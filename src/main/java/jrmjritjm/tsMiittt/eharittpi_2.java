package jrmjritjm.tsMiittt;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

/** The code's name for Kotlin's RangesKt. */
public final class eharittpi_2 {
    private eharittpi_2() {
    }

    /** random(IntRange, Random) */
    public static int tësmii(ii_2 range, Random random) {
        return RangesKt.random(range.range, random);
    }
}
