/*
 * Provides a credit list and a loading flag for a screen. `creditList` joins credits, their
 * products and the category tree into CreditListElement rows. It starts eagerly with an empty list
 * and hands failures to ListHashUtils.setError with `errorState`. `loading` watches the unique
 * work of the two ticket workers.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class CreditListViewModel(
    creditRepository: DataSource,
    private val productRepository: ProductRepository,
    categoryRepository: ItemsProvider,
    workManager: WorkManager
) : ViewModel() {

    private val errorState = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    /**
     * This is the same flow object as errorState, so it carries the error events that the catch
     * below sets.
     */
    val selectedProducts = errorState

    /**
     * Each credit emission restarts the product lookup with that list's identifiers. Products
     * match credits by provider equal to identifier, and the flag tells whether that provider is
     * in the category tree. A credit with no product gets null and false.
     */
    val creditList = combine(
        creditRepository.getCreditInfos().flatMapLatest { creditInfos ->
            productRepository.observeProductsByIdentifiers(creditInfos.mapNotNull { it.identifier }).mapLatest { products ->
                CreditProductPair(creditInfos, products)
            }
        },
        categoryRepository.getItems(),
    ) { (creditInfos, products), categories ->
        creditInfos.map { credit ->
            val product = products.firstOrNull { it.provider == credit.identifier }
            CreditListElement(credit, product, if (product != null) TicketTree.containsItem(categories, product.provider) else false)
        }
    }
     .catch { ListHashUtils.setError(it, errorState) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    data class CreditProductPair(val creditInfos: List<Category>, val products: List<BaseProduct>)

    /**
     * True while any work under either worker's unique name is running or enqueued; false if both
     * lists are empty.
     */
    val loading: Flow<Boolean> = combine(
        workManager.getWorkInfosForUniqueWorkLiveData(TicketDownloadWorker::class.java.name).asFlow(),
        workManager.getWorkInfosForUniqueWorkLiveData(TicketSyncWorker::class.java.name).asFlow()
    ) { downloadInfos, syncInfos ->
        downloadInfos.any {
            it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
        } || syncInfos.any {
            it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
        }
    }
}
