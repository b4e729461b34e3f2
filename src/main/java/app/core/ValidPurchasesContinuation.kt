/*
 * Runs the valid-purchase reverse search in the calling context, then invokes resultCallback with
 * no arguments on Dispatchers.Main.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun validPurchasesWithProductData(context: Context, resultCallback: ValidPurchasesCallback<PurchaseWithProductData>) {
    ProductDataReverseSearcher.getValidPurchasesWithProductData(context)
    withContext(Dispatchers.Main) {
        resultCallback()
    }
}
