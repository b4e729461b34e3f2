package app.core;

/** Thrown when a lite message is missing required fields. */
public final class MissingFieldsException2 extends RuntimeException {
    /**
     * Takes no arguments, so every instance carries the same fixed message.
     */
    public MissingFieldsException2() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
