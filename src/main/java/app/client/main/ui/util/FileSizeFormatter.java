/*
 * Turns a byte count into a short human-readable size string. It divides by 1024-based units from
 * the largest down, and the first quotient that reaches one is formatted with a shared
 * DecimalFormat and given its unit suffix.
 */
package app.client.main.ui.util;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public final class FileSizeFormatter {
   public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

   // Uses the largest unit (GB, MB, KB) in which the size is at least one, else plain bytes.
   public final String formatSize(long bytes) {
      float kilo = 1024;
      float mega = kilo * 1024.0F;
      DecimalFormat format = new DecimalFormat(TextCodec.decode(""));
      float size = bytes;
      // The gigabyte divisor is kilo * mega = 1024^3 = 1073741824. For example, 1536 bytes gives
      // well under one gigabyte, also under one megabyte, and 1.5 kilobytes, so the kilobyte
      // branch is taken.
      float gigabytes = size / (kilo * mega);
      if (gigabytes >= 1.0F) {
         return Intrinsics.stringPlus(format.format(Float.valueOf(gigabytes)), TextCodec.decode(""));
      }
      float megabytes = size / mega;
      if (megabytes >= 1.0F) {
         return Intrinsics.stringPlus(format.format(Float.valueOf(megabytes)), TextCodec.decode(""));
      }
      float kilobytes = size / 1024.0F;
      if (kilobytes >= 1.0F) {
         return Intrinsics.stringPlus(format.format(Float.valueOf(kilobytes)), TextCodec.decode(""));
      }
      // Sizes under 1024 bytes reach this line, and so do zero and negative counts, because all
      // their ratios stay below one. The raw long is printed without the DecimalFormat.
      return bytes + TextCodec.decode("");
   }
}
