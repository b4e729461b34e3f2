/*
 * Only holds the ContactsRepository it is constructed with.
 */
package app.core;

public final class WalletStateUseCase {
    public final ContactsRepository stateStore;

    public WalletStateUseCase(ContactsRepository stateStore) {
        this.stateStore = stateStore;
    }
}
