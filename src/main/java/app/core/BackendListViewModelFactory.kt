/*
 * Creates ViewModels for a ViewModelProvider by delegating to factoryProvider, ignoring the
 * requested class and casting the result unchecked.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

public class BackendListViewModelFactory(
    private val factoryProvider: ProviderContract2.Factory,
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(clazz: Class<T>): T {
        return factoryProvider.create() as T
    }
}
