package app.core;

/**
 * The outcome of a library product purchase.
 */
public final class PurchaseResult {
    public final boolean successful;

    public PurchaseResult(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
