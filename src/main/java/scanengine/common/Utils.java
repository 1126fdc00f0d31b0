/*
 * Turns bytes into lower-case hex text, two digits per byte.
 */
package scanengine.common;

public final class Utils {
    private Utils() {
    }

    /** Lower-case hex digits of the bytes. */
    public static String encodeHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops sign bits: byte -1 (0xff) gives the digits f and f.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
