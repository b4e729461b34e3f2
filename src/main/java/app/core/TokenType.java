package app.core;

/**
 * Kind of a stored auth token: the signed-in user's or the app client's. The value is what the
 * auth table stores in its type column.
 */
public enum TokenType {
    USER(1),
    CLIENT(2);

    public static final Companion Companion = new Companion();
    public final int value;

    TokenType(int value) {
        this.value = value;
    }

    public static final class Companion {
        /** The token type stored as the given value. */
        public final TokenType fromInt(int value) {
            for (TokenType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Unknown token type " + value);
        }
    }
}
