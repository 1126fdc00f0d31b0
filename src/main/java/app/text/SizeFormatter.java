package app.text;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

/**
 * Utility for formatting byte counts into human-readable strings.
 */
public final class SizeFormatter {

    public static final SizeFormatter INSTANCE = new SizeFormatter();

    /** The static form the lists call. */
    public static String format(long sizeBytes) {
        return INSTANCE.formatSize(sizeBytes);
    }

    /**
     * Format a size in bytes using the largest 1024-based unit that gives a value of at least one.
     *
     * @param sizeBytes The size in bytes
     * @return The formatted size with its unit suffix
     */
    public String formatSize(long sizeBytes) {
        float floatBytes = sizeBytes;

        final float KB_TO_BYTES = 1024f;
        final float MB_TO_BYTES = KB_TO_BYTES * 1024f;
        final float GB_TO_BYTES = MB_TO_BYTES * 1024f;

        DecimalFormat df = new DecimalFormat(TextCodec.decode(""));
        float calculatedValue;

        // Try GB
        if ((calculatedValue = (floatBytes / GB_TO_BYTES)) >= 1f) {
            return Intrinsics.stringPlus(df.format(Float.valueOf(calculatedValue)), TextCodec.decode(""));
        }
        // Try MB
        else if ((calculatedValue = (floatBytes / MB_TO_BYTES)) >= 1f) {
            return Intrinsics.stringPlus(df.format(Float.valueOf(calculatedValue)), TextCodec.decode(""));
        }
        // Try KB
        else if ((calculatedValue = (floatBytes / KB_TO_BYTES)) >= 1f) {
            return Intrinsics.stringPlus(df.format(Float.valueOf(calculatedValue)), TextCodec.decode(""));
        }
        // Default to byte
        else {
            return sizeBytes + TextCodec.decode("");
        }
    }
}
