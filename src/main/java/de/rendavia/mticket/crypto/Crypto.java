package de.rendavia.mticket.crypto;

import android.util.Base64;

import de.rendavia.mticket.common.LogCat;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC for preference values, Base64 text in and out. The first 16 bytes of the key material
 * serve as key and IV. On a cipher failure the input comes back unchanged.
 */
public final class Crypto {
    private static final String TAG = "Crypto";

    private Crypto() {
    }

    public static String encrypt(String text, PrefsCryptoKey key) {
        if (text == null) {
            return null;
        }
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            LogCat.stackTrace(TAG, e);
            return text;
        }
    }

    public static String decrypt(String text, PrefsCryptoKey key) {
        if (text == null) {
            return null;
        }
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogCat.stackTrace(TAG, e);
            return text;
        }
    }

    private static Cipher cipher(int mode, PrefsCryptoKey key) throws GeneralSecurityException {
        byte[] keyBytes = Arrays.copyOf(key.getKeyMaterial(), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }
}
