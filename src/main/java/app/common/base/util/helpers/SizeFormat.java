/*
 * Formats a byte count as a short size string by choosing a unit from its magnitude, scaling with
 * the matching conversion helper, rounding with formatFloat and appending a suffix that verbose
 * selects.
 */
package app.common.base.util.helpers;

import android.os.Build;

import evladex.iueb.iueb.core.TextCodec;

public class SizeFormat {

    public static String formatBytes(long raw, boolean verbose) {
        float kb;
        float mb;
        float gb;

        // Counts below 10, negative ones included, print as whole numbers; from 10 up to 10239
        // they become kilobytes, so 500 gives 500/1024 = 0.488 and prints "0.49".
        if (raw < 10) {
            if (verbose) {
                return raw + TextCodec.decode("");
            }
            return raw + TextCodec.decode("");
        } else if (raw < 10 * 1024) {
            kb = toKilobytes(raw);
            if (verbose) {
                return formatFloat(kb) + TextCodec.decode("");
            }
            return formatFloat(kb) + TextCodec.decode("");
        } else if (raw < 1000 * 1024 * 1024) {
            // Counts from 10240 up to 1000 MiB show as megabytes, so 20480 prints "0.02"; the
            // bound 1048576000 fits in int, so its product does not overflow.
            mb = toMegabytes(raw);
            if (verbose) {
                return formatFloat(mb) + TextCodec.decode("");
            }
            return formatFloat(mb) + TextCodec.decode("");
        } else {
            gb = toGigabytes(raw);
            if (verbose) {
                return formatFloat(gb) + TextCodec.decode("");
            }
            return formatFloat(gb) + TextCodec.decode("");
        }
    }

    public static String formatBytesDefault(long raw) {
        String out;

        out = formatBytes(raw, false);
        return out;
    }

    public static final float toKilobytes(long bytes) {
        float result;

        // Both arms divide by 1024, so the result is the same float on every SDK level.
        result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
                ? bytes / 1024f
                : bytes / 1024f;
        return result;
    }

    public static float toMegabytes(long bytes) {
        float result;

        result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
                ? bytes / (1024f * 1024f)
                : bytes / (1024f * 1024f);
        return result;
    }

    public static float toGigabytes(long bytes) {
        float result;

        result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
                ? bytes / (1024f * 1024f * 1024f)
                : bytes / (1024f * 1024f * 1024f);
        return result;
    }

    // Fewer decimals for larger values: none from 100, one from 10, else two.
    public static String formatFloat(float f) {
        String str;

        // The cast truncates rather than rounds, so 123.7 prints "123"; below 100, String.valueOf
        // keeps a trailing ".0" on whole values, so 12 prints "12.0".
        if (f >= 100) {
            str = String.valueOf((int) f);
        } else if (f >= 10) {
            str = String.valueOf(Math.round(f * 10f) / 10f);
        } else {
            str = String.valueOf(Math.round(f * 100f) / 100f);
        }
        return str;
    }

}
