/*
 * Single-method contract turning a mode and input bytes into output bytes.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface CryptoOperation {
    byte[] transform(int mode, byte[] data) throws GeneralSecurityException;
}
