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
) : ResultProvider{

    @Inject
    lateinit var coDispatchers: CoDispatchers

    @Inject
    override lateinit var productRepository: ProductRepository

    /**
     * The injected fields are set here. Reading either lateinit field before injection throws
     * UninitializedPropertyAccessException.
     */
    init {
        InjectorProvider.getComponent(context)
            .inject(this@ProductRepositoryWrapperImpl)
    }

    override fun updateProducts(products: ArrayList<ProductData>, pm: ProductsCallback){
        // Each call starts its own scope, so the caller does not cancel this work.
        CoroutineScope(coDispatchers.io).launch {
            productRepository.updateProducts(products)

            // The callback runs on the main dispatcher only after the update returns.
            withContext(coDispatchers.main) {
                pm.onProductsUpdated()
            }
        }
    }


    fun deleteAll() {

        CoroutineScope(coDispatchers.io).launch {
            productRepository.deleteAll()
        }

    }


    fun getProductByIdentifier(
        identifier: ProductData,
        onProductRetrieved: EventHandler
    ) {

        CoroutineScope(coDispatchers.io).launch {
            val product = productRepository.getProductByIdentifier(identifier)

            withContext(coDispatchers.main) {
                onProductRetrieved.onEvent(product)
            }
        }
    }

}
