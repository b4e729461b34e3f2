package app.core

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds AuthFragment's view model over the fragment's SavedStateHandle, where its presenter keeps
 * the login's state across process death.
 */
class AuthViewModelFactory internal constructor(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val presenterFactory: AuthorizationPresenterImpl.Factory,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        modelClass.cast(AuthViewModel(handle, presenterFactory))!!

    /** Injected into AuthFragment, which asks it for a factory bound to itself. */
    fun interface Factory {
        fun create(owner: SavedStateRegistryOwner, defaultArgs: Bundle?): AuthViewModelFactory
    }
}
