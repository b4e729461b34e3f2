package app.core;

/**
 * Thrown by the serializers when an element index is not in the descriptor.
 */
public final class UnknownFieldException extends ff8 {
    public UnknownFieldException(int i) {
        super("An unknown field for index " + i);
    }
}
