package de.rendavia.mticket.crypto;

import android.util.Base64;

import de.rendavia.mticket.common.LogCat;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES for preference values, Base64 text in and out, keyed by the first 8 bytes of the key material: the
 * form the program's preference migration (LibraryInternal.initialize) decrypts. On a cipher failure the
 * input comes back unchanged.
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
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getKeyMaterial())));
        return cipher;
    }
}
