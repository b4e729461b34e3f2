package app.core;

/**
 * Dagger module of the receipt request handler; its generated provider builds the handler itself
 * and only touches the companion.
 */
public abstract class ReceiptRequestModule {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
