/*
 * Only holds the JourneyOptionsModel it is constructed with.
 */
package app.core;

public final class WalletRemoveUseCase {
    public final JourneyOptionsModel repository;

    public WalletRemoveUseCase(JourneyOptionsModel repository) {
        this.repository = repository;
    }
}
