/*
 * Forwards findContact(id) to deleteById on the contacts DAO, which is reached by casting the
 * owner's notifications value to ContactsRepository2.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Adapts the DAO delete to the continuation contract, reporting only completion or suspension and
 * no result.
 */
public final class TimeoutAdapter implements ContinuationSource {
    public final ContactsRepository owner;

    public TimeoutAdapter(ContactsRepository contactsRepository) {
        this.owner = contactsRepository;
    }

    @Override
    public final Object findContact(long id, Continuation<? super Unit> continuation) {
        Object findContact = ((ContactsRepository2)owner.notifications.getValue()).getContactsDao().deleteById(id, (Continuation) continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED must go back unchanged so that the caller suspends and is resumed
        // through the continuation; any immediate result is replaced by Unit.
        if (findContact == coroutineSingletons) {
            return findContact;
        }
        return Unit.INSTANCE;
    }
}
