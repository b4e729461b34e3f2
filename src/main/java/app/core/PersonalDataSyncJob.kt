/*
 * Loads customer data status through the owner's handler; any Throwable is logged under
 * ShopResultHandler.TAG rather than propagated.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PersonalDataSyncJob(
    private val owner: ShopResultHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            owner.customerDataHandler.loadStatus()
        } catch (e: Throwable) {
            Logger2.error(ShopResultHandler.TAG, e)
        }
    }
}
