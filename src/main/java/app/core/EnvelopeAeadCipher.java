/*
 * Encrypts data under a fresh data key per call and stores that key, wrapped by a second AEAD, in
 * front of the ciphertext. encrypt builds the data key from keyTemplate through the Registry while
 * holding the Registry class lock, wraps the key's serialized bytes with dekAead, and encrypts the
 * plaintext with the primitive the Registry makes from those same bytes. decrypt splits the stored
 * layout, unwraps the key with dekAead and decrypts the payload with the caller's associated data.
 */
package app.core;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.MessageLite;

public final class EnvelopeAeadCipher implements AeadCipher {
    /**
     * Associated data for wrapping and unwrapping the data key, so the caller's associated data
     * protects the payload alone.
     */
    public static final byte[] EMPTY_AAD = new byte[0];
    public final KeyTemplate keyTemplate;
    /**
     * Wraps and unwraps the per-message data key; in this class it is applied only to key bytes,
     * not to the payload.
     */
    public final AeadCipher dekAead;

    public EnvelopeAeadCipher(KeyTemplate keyTemplate, AeadCipher aeadCipher) {
        this.keyTemplate = keyTemplate;
        this.dekAead = aeadCipher;
    }

    // Creates a fresh data key from the template, wraps it with dekAead and writes
    // the wrapped key's length, the wrapped key and the payload encrypted with the data key.
    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        KeyTemplate template = this.keyTemplate;
        AtomicReference<KeyManagerStore> registryReference = Registry.keyManagerRegistry;
        MessageLite dataKey;
        synchronized (Registry.class) {
            String typeUrl = template.getTypeUrl();
            TypedKeyManager keyManager = Registry.keyManagerRegistry.get().containerFor(typeUrl).keyManager();
            // A type URL whose new-key flag is false is refused before any key is created.
            if (!(Boolean) Registry.newKeyAllowedMap.get(template.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + template.getTypeUrl());
            }
            ByteString keyFormat = template.getValue();
            keyManager.getClass();
            try {
                KeyTypeHandler.FormatFactory formatFactory = keyManager.typeManager.formatFactory();
                // The template value is parsed as this key type's format message and validated
                // before the key is built from it; a parse failure is rethrown naming the format
                // class.
                MessageLite format = formatFactory.parseFormat(keyFormat);
                formatFactory.validateFormat(format);
                dataKey = formatFactory.createKey(format);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Failures parsing proto of type ".concat(keyManager.typeManager.formatFactory().formatClass.getName()), e);
            }
        }
        byte[] bytes = dataKey.toByteArray();
        byte[] wrappedKey = this.dekAead.encrypt(bytes, EMPTY_AAD);
        // The data key's serialized bytes serve both as the input to dekAead and as the key
        // material for the payload primitive.
        byte[] payload = ((AeadCipher) Registry.getPrimitive(this.keyTemplate.getTypeUrl(), bytes)).encrypt(plaintext, associatedData);
        // Example: a 60-byte wrapped key and a 100-byte payload give a 164-byte array whose first
        // four bytes hold 60, in ByteBuffer's default big-endian order.
        return ByteBuffer.allocate(wrappedKey.length + 4 + payload.length).putInt(wrappedKey.length).put(wrappedKey).put(payload).array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            int keyLength = buffer.getInt();
            // The length must be positive and fit after the 4-byte header; for a 10-byte
            // ciphertext only 1 to 6 pass, and an empty payload may remain.
            if (keyLength <= 0 || keyLength > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] wrappedKey = new byte[keyLength];
            buffer.get(wrappedKey, 0, keyLength);
            // Everything after the wrapped key is taken as the payload.
            byte[] payload = new byte[buffer.remaining()];
            buffer.get(payload, 0, buffer.remaining());
            // The key is unwrapped before the payload primitive is built, so a failing
            // dekAead.decrypt stops before the payload is touched.
            return ((AeadCipher) Registry.getPrimitive(this.keyTemplate.getTypeUrl(), this.dekAead.decrypt(wrappedKey, EMPTY_AAD))).decrypt(payload, associatedData);
        } catch (IndexOutOfBoundsException | NegativeArraySizeException | BufferUnderflowException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
