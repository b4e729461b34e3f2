/*
 * Signals use of an already closed client; getCause returns the cause field, which is fixed at
 * null.
 */
package app.core;

public final class ClientClosedException extends IllegalStateException {
    public final Throwable cause = null;

    public ClientClosedException() {
        super("Client already closed");
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
