/*
 * Two static helpers for encoded payloads that share no state and do not call each other.
 * decryptAes runs AES in CBC mode without padding and returns null on any cipher failure. gunzip
 * inflates GZIP bytes and decodes them into a String.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SymmetricDecryptor {

    public static byte[] decryptAes(byte[] data, SecretKeySpec secretKeySpec) {
        byte[] decrypted;
        try {
            // With NoPadding the input length must be a multiple of the 16-byte AES block, or
            // doFinal throws IllegalBlockSizeException and the method returns null; the output has
            // the input's length, with no padding removed.
            Cipher instance = Cipher.getInstance("AES/CBC/NoPadding");
            // The IV is a block-sized array that is never filled, so it holds only zero bytes.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[instance.getBlockSize()]);
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            decrypted = instance.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException exc) {
            // Every listed failure is logged and turned into a null result, so callers must check
            // for null.
            Logger2.error("SymmetricKeyDecryption", exc);
            decrypted = null;
        }
        return decrypted;
    }

    public static String gunzip(byte[] data) throws IOException {
        StringBuilder sb = new StringBuilder();
        ByteArrayOutputStream decompressed = new ByteArrayOutputStream();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        // Reads through a 32-byte buffer, the same size given to the GZIPInputStream for its input
        // buffer.
        byte[] buffer = new byte[32];
        GZIPInputStream gZIPInputStream = null;
        try {
            // The constructor reads the GZIP header, so data that is not GZIP fails here with an
            // IOException that is rethrown after cleanup.
            gZIPInputStream = new GZIPInputStream(byteArrayInputStream, 32);
            while (true) {
                int read = gZIPInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Chunks are collected and decoded together with the platform default charset.
                decompressed.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            // On any failure both streams are closed and the original throwable is rethrown; a
            // failure while closing is only printed.
            try {
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
                byteArrayInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw th;
        }
        try {
            // On the normal path gZIPInputStream is non-null because the loop finished.
            gZIPInputStream.close();
            byteArrayInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sb.append(new String(decompressed.toByteArray()));
        return sb.toString();
    }

}
