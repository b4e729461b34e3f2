/*
 * Adapts a CreditPeer to CreditPeerWrapper by passing each delete, query and replace call through
 * with the same arguments and result, so null handling and ordering stay with CreditPeer.
 */
package de.rendavia.mticket.peer.credit

import de.rendavia.mticket.model.credit.CreditInfo

class CreditPeerWrapperImpl(private val creditPeer: CreditPeer): CreditPeerWrapper {

    override fun deleteAll(creditInfoList: List<CreditInfo>?, excludeCreditImportIds: Boolean) {
        creditPeer.deleteAll(creditInfoList, excludeCreditImportIds)
    }

    override fun queryAll(
        list: Array<String>?,
        inverted: Boolean,
        orderBy: String?
    ): List<CreditInfo> {
       return creditPeer.queryAll(list, inverted, orderBy)
    }

    override fun replaceList(creditInfos: List<CreditInfo>?) {
        creditPeer.replaceList(creditInfos)
    }
}
