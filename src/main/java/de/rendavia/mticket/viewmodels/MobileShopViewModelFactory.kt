/*
 * Builds view models from an injected map of providers keyed by class, and throws an error naming
 * the class when no provider yields an instance.
 */
package de.rendavia.mticket.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

class MobileShopViewModelFactory(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(providers[modelClass]?.get())
            ?: error("Provider not found for ${modelClass.name}")
}
