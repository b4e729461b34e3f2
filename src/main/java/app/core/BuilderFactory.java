/*
 * Implements AuthorizationPresenterImpl.Factory, whose create method receives a saved-state handle
 * and a coroutine scope.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class BuilderFactory implements AuthorizationPresenterImpl.Factory {
    @Override
    public final AuthorizationPresenterImpl create(androidx.lifecycle.SavedStateHandle qVar, CoroutineScope coroutineScope) {
        throw null;
    }
}
