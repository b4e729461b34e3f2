/*
 * Builds view models that may need a SavedStateHandle. The base class creates the handle from the
 * owner's saved state and the default arguments, then the requested class is looked up first among
 * the handle-aware factories and then among the plain providers. The nested Factory interface
 * describes how an instance is made for one owner, with default arguments left out when not given.
 */
package de.rendavia.mticket.viewmodels

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import javax.inject.Provider

class MobileShopViewModelSavedStateHandleFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    private val savedStateProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards SavedStateViewModelFactory<*>>
) : AbstractSavedStateViewModelFactory(
    owner,
    defaultArgs
) {

    interface Factory {
        fun create(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle? = null
        ): MobileShopViewModelSavedStateHandleFactory
    }

    /**
     * When a class appears in both maps, the handle-aware factory wins. An error naming the class
     * is thrown when neither map yields an instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        modelClass.cast(
            savedStateProviders[modelClass]?.create(handle) ?: providers[modelClass]?.get()
        )
            ?: error("Provider not found for ${modelClass.name}")
}
