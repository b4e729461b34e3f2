/*
 * Builds an AuthorizationPresenterImpl from a SavedStateHandle and a CoroutineScope.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public interface ComponentFactory5 {
    AuthorizationPresenterImpl create(androidx.lifecycle.SavedStateHandle lifecycleOwner, CoroutineScope coroutineScope);
}
