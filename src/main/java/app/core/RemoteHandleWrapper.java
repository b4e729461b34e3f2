/*
 * Wraps a RemoteHandle so that equality and hashing go through remote calls: two wrappers are
 * equal when their handles report the same target, and the hash comes from the handle. A
 * RemoteException in either call is rethrown as an unchecked StorageException. A null handle is
 * rejected at construction.
 */
package app.core;

import android.os.RemoteException;

public class RemoteHandleWrapper {
    public final RemoteHandle delegate;

    public RemoteHandleWrapper(RemoteHandle delegate) {
        if (delegate == null) {
            throw new NullPointerException("null reference");
        }
        this.delegate = delegate;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof RemoteHandleWrapper)) {
            return false;
        }
        try {
            return this.delegate.isSameTarget(((RemoteHandleWrapper) other).delegate);
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    public final int hashCode() {
        try {
            return this.delegate.computeHash();
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }
}
