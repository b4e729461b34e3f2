/*
 * Provider whose invoke returns a new TimedLoader on each call. The loader reads
 * owner.notifications when it is called, not when it is created, and asks that ContactsRepository2
 * for the contact by id.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocalSourceProvider extends Lambda implements Function0 {
    public final ContactsRepository owner;

    public LocalSourceProvider(ContactsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        TimedLoader loader = (id, continuation) -> ((ContactsRepository2) this.owner.notifications.getValue()).getContact(id, continuation);
        return loader;
    }
}
