package app.core;

import kotlin.coroutines.Continuation;

/**
 * Stores a contact, new or edited, and completes with its id.
 */
public interface SaveContactUseCase {
    Object saveContact(Contact contact, Continuation<? super Long> continuation);
}
