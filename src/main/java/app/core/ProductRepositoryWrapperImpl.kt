/*
 * Offers callback-style access to ProductRepository. Each method starts a new coroutine on the io
 * dispatcher and calls the repository there. Query results are handed to the caller's callback on
 * the main dispatcher. Both dependencies are injected through ServiceLocator during construction.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import javax.inject.Inject

class ProductRepositoryWrapperImpl(
    context: Context,
) : ProductRepositoryWrapper {

    @Inject
    lateinit var coDispatchers: CoDispatchers

    @Inject
    override lateinit var productRepository: ProductRepository

    /**
     * Every method reads both lateinit fields, so injection has to finish in the constructor
     * before any call.
     */
    init {
        ServiceLocator.get(context)
            .inject(this@ProductRepositoryWrapperImpl)
    }

    override fun updateProducts(products: ArrayList<ActionResult>, pm: ProductsCallback){
        CoroutineScope(coDispatchers.io).launch {
            val result = productRepository.getProductsByIdentifiers(products)

            // The callback always runs on the main dispatcher, whatever thread called
            // updateProducts.
            withContext(coDispatchers.main) {
                pm(result)
            }
        }
    }


    fun deleteAll() {

        // The clear runs without waiting or reporting back, so callers get no signal when it
        // finishes.
        CoroutineScope(coDispatchers.io).launch {
            productRepository.clearProducts()
        }

    }


    fun getProductByIdentifier(
        identifier: ActionResult,
        onProductRetrieved: EventHandler
    ) {

        CoroutineScope(coDispatchers.io).launch {
            val product = productRepository.getProductByIdentifier(identifier)

            // Same main-dispatcher hop as in updateProducts.
            withContext(coDispatchers.main) {
                onProductRetrieved.onEvent(product)
            }
        }
    }

}
