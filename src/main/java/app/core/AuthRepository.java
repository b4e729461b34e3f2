/*
 * Declares a coroutine-based store of AuthState records. Every method except observeAll is a
 * Kotlin suspend function as seen from Java: it takes a Continuation and returns Object, which is
 * either the result or the coroutine suspension marker. Records are addressed by a long id or
 * looked up by TokenType. saveAuth and countMatching resume with a Long, and observeAll returns a
 * Flow instead of suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface AuthRepository {
    Object countMatching(AuthState state, kotlin.coroutines.Continuation<? super Long> continuation);

    Object deleteById(long id, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object fetchAll(kotlin.coroutines.Continuation<? super Unit> continuation);

    Object getById(long id, kotlin.coroutines.Continuation<? super Unit> continuation);

    Flow observeAll();

    Object query(TokenType query, kotlin.coroutines.Continuation<? super AuthState> continuation);

    Object save(AuthState state, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object getAuth(TokenType type, kotlin.coroutines.Continuation<? super AuthState> continuation);

    Object saveAuth(AuthState authState, kotlin.coroutines.Continuation<? super Long> continuation);

    Object markLoginConfirmed(long id, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object markAccessTokenInvalidated(long id, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object applyTokenUpdate(AuthState authState, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object clearUser(kotlin.coroutines.Continuation<? super Unit> continuation);
}
