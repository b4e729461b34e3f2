/*
 * Builds view models by passing the held TicketListParameters to the service factory and casting
 * its result to T; modelClass itself is never consulted.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class TicketViewModelFactory(
    private val factoryProvider: ServiceProvider.ServiceFactory,
    private val repository: TicketListParameters,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factoryProvider.create(repository) as T
    }
}
