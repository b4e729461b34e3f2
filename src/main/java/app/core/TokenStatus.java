/*
 * An immutable pair of a validity flag and a message, both set once in the constructor.
 */
package app.core;

public final class TokenStatus {
    public final boolean valid;
    public final String message;

    public TokenStatus(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
