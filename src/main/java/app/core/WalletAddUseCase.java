/*
 * Only holds the JourneyOptionsModel it is constructed with.
 */
package app.core;

public final class WalletAddUseCase {
    public final JourneyOptionsModel repository;

    public WalletAddUseCase(JourneyOptionsModel repository) {
        this.repository = repository;
    }
}
