/*
 * Each invoke builds a new GetContactListUseCase around the value of the owner's notifications,
 * cast to ContactsRepository2.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CacheProvider extends Lambda implements Function0 {
    public final ContactsRepository owner;

    public CacheProvider(ContactsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new GetContactListUseCase((ContactsRepository2) this.owner.notifications.getValue());
    }
}
