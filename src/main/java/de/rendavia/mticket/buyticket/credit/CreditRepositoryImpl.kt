/*
 * Loads every credit record through the peer wrapper on the IO dispatcher and returns them as a
 * list.
 */
package de.rendavia.mticket.buyticket.credit

import de.rendavia.mticket.model.credit.CreditInfo
import de.rendavia.mticket.peer.credit.CreditPeerWrapper
import de.rendavia.mticket.utils.CoDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CreditRepositoryImpl @Inject constructor(
    private val creditPeer: CreditPeerWrapper,
    private val coDispatchers: CoDispatchers
) : CreditRepository {

    override suspend fun loadCreditInfo(): List<CreditInfo> =
        withContext(coDispatchers.io) {
            // The records are copied into new lists, so the caller gets a list separate from the
            // collection the peer returned.
            ArrayList(mutableListOf<CreditInfo>().apply {
                // Fetch all credit records
                addAll(creditPeer.queryAll(null, true, null))
            })
        }
}
