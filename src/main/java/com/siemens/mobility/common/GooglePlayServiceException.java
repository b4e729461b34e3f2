/*
 * Checked exception type whose four constructors pass a message, a cause or both straight to
 * Exception.
 */
package com.siemens.mobility.common;

public class GooglePlayServiceException extends Exception {
    public GooglePlayServiceException() {
    }

    public GooglePlayServiceException(String message) {
        super(message);
    }

    public GooglePlayServiceException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public GooglePlayServiceException(Throwable throwable) {
        super(throwable);
    }
}
