package app.core;

import android.util.AndroidRuntimeException;

/**
 * Unchecked, because AndroidRuntimeException is a RuntimeException, so callers need not declare
 * it.
 */
public final class ScanException extends AndroidRuntimeException {

    /**
     * Construct a ScanException with a message.
     */
    public ScanException(String message) {
        super(message);
    }
}
