/*
 * Mirrors list callbacks into the top-seller repository on the IO dispatcher: a start clears
 * stored items, and a load inserts the received list. The lastJob field chains the launched jobs,
 * and each job joins its predecessor first. coDispatchers and topSellerRepository must be set
 * before any callback.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TopSellerRepositoryWrapperImpl : ListCallback {

    lateinit var coDispatchers: CoDispatchers
    lateinit var topSellerRepository: ItemRepository3

    private var lastJob: Job? = null

    override fun onStarted() {
        // Returns before the work runs; launched calls run one after another in the order they
        // were made.
        val previous = lastJob
        lastJob = CoroutineScope(coDispatchers.io).launch {
            previous?.join()
            topSellerRepository.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLoaded(list: ArrayList<*>) {
        val previous = lastJob
        lastJob = CoroutineScope(coDispatchers.io).launch {
            previous?.join()
            topSellerRepository.insertItems(list as List<TopSellerItem>)
        }
    }
}
