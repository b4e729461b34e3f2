package app.core;

/**
 * A payment provider's helper that LibraryInternal keeps once the provider is ready to be set up.
 */
public interface PaymentHelper {
}
