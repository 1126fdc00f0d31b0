package com.tools.app.main.util;

import java.util.Random;

/** Random figures for the memory screen. */
public final class RandomUtils {
    private static final Random random = new Random();

    private RandomUtils() {
    }

    /** A number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // Needs min <= max: randomInt(3, 5) is 3 + nextInt(3), which gives 3, 4 or 5. With max <
        // min, nextInt throws.
        return min + random.nextInt(max - min + 1);
    }
}
