package app.core;

/**
 * Room type converter of the auth table: a TokenType is stored as its int value.
 */
public final class TokenTypeConverter {
    public static TokenType toTokenType(int value) {
        return TokenType.Companion.fromInt(value);
    }
}
