/*
 * Interface of two byte-array transforms; each takes an input plus additional data and can throw
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface ta {
    byte[] a(byte[] input, byte[] additionalData) throws GeneralSecurityException;

    byte[] b(byte[] input, byte[] additionalData) throws GeneralSecurityException;
}
