/*
 * Checked exception that only passes its message on to Exception.
 */
package de.rendavia.xixo.clientbeout.api;

public final class ClientBeOutStateException extends Exception {
    public ClientBeOutStateException(String str) {
        super(str);
    }
}
