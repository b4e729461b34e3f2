package app.core
import de.rendavia.mticket.utils.CoDispatchers

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TopSellerRepositoryWrapperImpl : ListCallback {

    /**
     * Both must be assigned before either callback runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coDispatchers: CoDispatchers
    lateinit var topSellerRepository: ItemRepository3

    override fun onStarted() {
        // Returns before the work runs; its order against other launched calls depends on the
        // dispatcher.
        CoroutineScope(coDispatchers.io).launch {
            topSellerRepository.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLoaded(list: ArrayList<*>) {
        CoroutineScope(coDispatchers.io).launch {
            topSellerRepository.insertItems(list as List<TopSellerItem>)
        }
    }
}
