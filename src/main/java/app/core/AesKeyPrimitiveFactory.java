/*
 * Passes the key to KeyPrimitiveFactory and builds a new ChaCha20CipherImpl on each
 * createPrimitive call.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesKeyPrimitiveFactory extends KeyPrimitiveFactory {

    public AesKeyPrimitiveFactory(byte[] key) throws GeneralSecurityException {
        super(key);
    }


    @Override
    public final ChaCha20Cipher createPrimitive(int counter, byte[] nonce) throws InvalidKeyException {
        // Only the counter and nonce reach the new cipher here; the key does not.
        return new ChaCha20CipherImpl(counter, nonce);
    }
}
