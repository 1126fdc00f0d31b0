/*
 * Hashes bytes with a MessageDigest algorithm the caller names, throwing NoSuchAlgorithmException
 * when the platform lacks it.
 */
package scanengine.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SecurityUtils {
    private SecurityUtils() {
    }

    public static byte[] digest(String algorithm, byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm).digest(data);
    }
}
