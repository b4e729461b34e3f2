/*
 * Provider lambda that returns a SaveContactUseCase. That use case forwards each contact save to
 * the ContactsRepository2 held in the owner's notifications value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SyncSourceProvider extends Lambda implements Function0 {
    public final ContactsRepository owner;

    public SyncSourceProvider(ContactsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The notifications value is fetched on every save, not when this provider runs.
        SaveContactUseCase useCase = (contact, continuation) -> ((ContactsRepository2) this.owner.notifications.getValue()).saveContact(contact, continuation);
        return useCase;
    }
}
