/*
 * Looks up tickets on the caller's dispatcher, then switches to the main dispatcher and runs the
 * emitter there.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidPurchasesCollector(private val context: Context, private val callback: ActionCallback2<ProductData>) {

    suspend operator fun invoke() {
        // The lookup runs before the switch, so it stays off the main dispatcher unless the caller
        // is on it.
        val collection = ProductDataReverseSearcher.collectTickets(context)
        withContext(Dispatchers.Main) {
            ValidPurchasesEmitter(callback, collection)()
        }
    }

    class ValidPurchasesEmitter(private val callback: ActionCallback2<ProductData>,
        private val collection: Collection<ProductData>
    ) {
        suspend operator fun invoke() {
            // The callback runs on the main dispatcher.
            callback.execute()
        }
    }
}
