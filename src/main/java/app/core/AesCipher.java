/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text without line breaks. Both methods build their cipher parameters the
 * same way from a slice of the provider's key material, so a string only decrypts with key
 * material equal to what encrypted it. A null input returns null. Any other failure either
 * propagates or ends in IllegalStateException.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility for simple AES encryption/decryption.
 */
public final class AesCipher {
    // Singleton instance
    public static final AesCipher INSTANCE = new AesCipher();

    /**
     * End index passed to IndexRange when slicing the key material. The resulting byte count must
     * be a length that cipher.init accepts for AES, or init fails.
     */
    private static final int ARRAY_MAX = 15;

    /**
     * Returns the Base64 ciphertext of the input's UTF-8 bytes. NO_WRAP keeps the result on one
     * line, matching the flag decrypt uses to read it back.
     */
    public static String encrypt(String input, KeyProvider keyProvider) {
        if (input == null) {
            return null;
        }
        try {
            byte[] key = CollectionConversions.toByteArray((Collection) ArraySlices.slice(keyProvider.getKeyMaterial(), new IndexRange(0, ARRAY_MAX, 1)));
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParams = new IvParameterSpec(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParams);
            byte[] inputBytes = input.getBytes(Charset.forName("UTF-8"));
            byte[] encrypted = cipher.doFinal(inputBytes);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            // Invalid IV parameters leave as the same InvalidAlgorithmParameterException. The
            // throw keyword lets the compiler treat the call as the end of this path.
            throw AesCipher.<RuntimeException>sneakyThrow(e);
        }
        throw new IllegalStateException("Encryption failed");
    }

    /**
     * Reverses encrypt: it Base64-decodes the input, decrypts it and returns the plaintext.
     * Malformed Base64 throws IllegalArgumentException from decode, which is not caught. A wrong
     * key usually surfaces as a padding failure that ends in IllegalStateException.
     */
    public static String decrypt(String input, KeyProvider keyProvider) {
        if (input == null) {
            return null;
        }
        try {
            byte[] key = CollectionConversions.toByteArray((Collection) ArraySlices.slice(keyProvider.getKeyMaterial(), new IndexRange(0, ARRAY_MAX, 1)));
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParams = new IvParameterSpec(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParams);
            byte[] inputBytes = Base64.decode(input, Base64.NO_WRAP);
            byte[] decrypted = cipher.doFinal(inputBytes);
            return new String(decrypted, TextCharsets.UTF_8);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            throw AesCipher.<RuntimeException>sneakyThrow(e);
        }
        throw new IllegalStateException("Decryption failed");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T inferred as RuntimeException, the cast is erased at run time, so the checked
        // exception is rethrown as it is and never wrapped.
        throw (T) thrown;
    }
}
