/*
 * Binder-based certificate holder. The constructor accepts only a 25-byte array and caches its
 * Arrays.hashCode, which serves as both the status and the hashCode. getResult wraps the
 * subclass's getBytes in a ValueWrapper. equals matches any ServiceInterface2 whose status equals
 * that hash and whose unwrapped result bytes equal getBytes. toLatin1Bytes is a standalone helper
 * that encodes a string as ISO-8859-1.
 */
package app.core;

import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertData extends BinderBase {
    public final int hash;

    public CertData(byte[] byteCertificate) {
        super("com.google.android.gms.common.internal.ICertData", 0);
        // Any length other than 25 throws, so hash is always computed from a 25-byte array.
        if (byteCertificate.length != 25) {
            throw new IllegalArgumentException();
        }
        this.hash = Arrays.hashCode(byteCertificate);
    }

    /**
     * ISO-8859-1 is a charset every JVM must support, so the catch only turns an impossible case
     * into an AssertionError.
     */
    public static byte[] toLatin1Bytes(String string) {
        try {
            return string.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int getStatus() {
        return this.hash;
    }

    @Override
    public final ValueWrapper getResult() {
        byte[] bytes = getBytes();
        return new ValueWrapper<>(bytes);
    }

    @Override
    public final boolean equals(Object other) {
        // The status is compared first as a cheap filter; only when it matches are the other
        // side's result bytes unwrapped and compared by content.
        if (other != null && (other instanceof ServiceInterface2)) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ServiceInterface2 serviceInterface2 = (ServiceInterface2) other;
                if (serviceInterface2.getStatus() == this.hash) {
                    ValueWrapper result = serviceInterface2.getResult();
                    // A missing result, a RemoteException or a status mismatch all make equals
                    // return false.
                    if (result == null) {
                        return false;
                    }
                    byte[] bytes = (byte[]) ValueWrapper.unwrap(result);
                    return Arrays.equals(getBytes(), bytes);
                }
            } catch (RemoteException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    /**
     * Supplies the certificate bytes that getResult wraps and equals compares.
     */
    public abstract byte[] getBytes();
}
