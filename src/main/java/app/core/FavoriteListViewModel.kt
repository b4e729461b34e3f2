/*
 * Exposes the repository's favorites as LiveData after filtering each emitted list by the ticket
 * security of its product. FavoriteSecureFlow wraps the repository flow and supplies a collector
 * that rewrites each list before passing it on. Both are inner classes so they reach the product
 * repository and security checker of the enclosing ViewModel. Renaming is delegated to the
 * repository inside viewModelScope.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FavoriteListViewModel(
    val favoriteRepository: FavoriteRepository,
    val productRepository: ProductRepository,
    val coDispatchers: CoDispatchers,
    private val secureChecker: SecureChecker?,
) : ViewModel() {

    val favorites: LiveData<List<BaseFavorite>> =
        FavoriteSecureFlow(favoriteRepository.observeAll())
            .asLiveData()

    fun renameFavorite(favorite: BaseFavorite) {
        viewModelScope.launch {
            favoriteRepository.rename(favorite)
        }
    }

    inner class FavoriteSecureFlow(
        private val upstream: Flow<List<BaseFavorite>>
    ) : Flow<List<BaseFavorite>> {

        /**
         * Collection is cold, so each new collector starts its own upstream collection.
         */
        override suspend fun collect(collector: FlowCollector<List<BaseFavorite>>) {
            upstream.collect(FavoriteSecureFlowCollector(collector))
        }

        inner class FavoriteSecureFlowCollector(
            private val collector: FlowCollector<List<BaseFavorite>>
        ) :  FlowCollector<List<BaseFavorite>> {

            override suspend fun emit(value: List<BaseFavorite>) {
                // flatMap keeps or drops each favorite in order, giving zero or one element per
                // entry.
                val secured = value.flatMap { favorite ->
                    val product = productRepository.getProductByIdentifier(favorite.productIdentifier)
                    // A product counts as secure only when security is enabled and not in fallback
                    // mode; a missing product gives false, so its favorite is kept.
                    val secureProduct = product?.isTicketSecurityEnabled() ?: false &&
                            !(product?.isTicketSecurityFallback() ?: true)
                    if (secureProduct) {
                        // Products with ticket security are only listed on a secure device
                        val securityLevel = secureChecker?.let {
                            it.check()
                            SecurityLevel.UNAVAILABLE
                        }
                        // Without a checker the level is null, so the favorite is dropped.
                        if (securityLevel == SecurityLevel.SECURE) listOf(favorite) else emptyList()
                    } else {
                        listOf(favorite)
                    }
                }
                collector.emit(secured)
            }
        }
    }
}
