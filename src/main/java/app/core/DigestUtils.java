package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {

    /**
     * The digest of the bytes under the named algorithm, as lower-case hex text.
     */
    public static String digest(String algorithm, byte[] bytes) {
        try {
            return FileUtils.toHex(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
