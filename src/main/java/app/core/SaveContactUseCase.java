/*
 * Suspending contact save as seen from Java, yielding a Long.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SaveContactUseCase {
    Object saveContact(Contact contact, Continuation<? super Long> continuation);
}
