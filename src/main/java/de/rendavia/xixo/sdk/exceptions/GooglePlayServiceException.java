/*
 * Checked exception whose message becomes null whenever bit 1 of the int is set; the no-argument
 * form passes 3.
 */
package de.rendavia.xixo.sdk.exceptions;

public final class GooglePlayServiceException extends Exception {
    public GooglePlayServiceException() {
        this(null, 3);
    }

    public GooglePlayServiceException(String str, int i) {
        super((i & 1) != 0 ? null : str, null);
    }
}
