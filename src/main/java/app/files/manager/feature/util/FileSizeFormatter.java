/*
 * Turns a byte count into a short size text, which is used in the delete button label.
 */
package app.files.manager.feature.util;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public final class FileSizeFormatter {
    public static final FileSizeFormatter instance = new FileSizeFormatter();

    /**
     * Tries gigabytes, then megabytes, then kilobytes with binary divisors and uses the first unit
     * whose value is at least 1; 1,572,864 bytes gives 1.5 megabytes, while 500, zero or negative
     * counts give the raw number with its suffix.
     */
    public final String format(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat(TextCodec.decode(""));
        float gb = bytes / 1073741824f;
        if (gb >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(gb), TextCodec.decode(""));
        }
        float mb = bytes / 1048576f;
        if (mb >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(mb), TextCodec.decode(""));
        }
        float kb = bytes / 1024f;
        if (kb >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(kb), TextCodec.decode(""));
        }
        return bytes + TextCodec.decode("");
    }
}
