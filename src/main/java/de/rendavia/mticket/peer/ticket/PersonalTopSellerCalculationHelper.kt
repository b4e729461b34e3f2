/*
 * Rebuilds the stored personal top-seller list from purchase history. Tickets are loaded sorted by
 * purchase time. They are then cut down to those whose top-seller action points at a product that
 * exists, is saleable, is in the cached category tree and is inside its sale window. The remaining
 * tickets are weighted by position, and the database contents are replaced with the result. Both
 * BaseTicketMeta extensions rely on this order: the action is null-checked before its product
 * identifier is read.
 */
package de.rendavia.mticket.peer.ticket

import android.content.Context

import androidx.annotation.VisibleForTesting

import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.common.ServiceUtils
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.BasePersonalTopSeller
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.ticket.action.TicketAction
import de.rendavia.mticket.peer.product.PersonalTopSellerPeer
import de.rendavia.mticket.peer.product.ProductPeer
import de.rendavia.mticket.request.product.ProductEndpointResponse
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.sharedprefs.SharedPrefs

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

/**
 * Gives the first ticket action flagged for top seller, or null when there is no such action or no
 * action list.
 */
private val BaseTicketMeta.topSellerNextAction: TicketAction?
    get() = ticketActions?.firstOrNull { it.forTopSeller() }

/**
 * Throws NullPointerException when the ticket has no top-seller action or that action has no cart
 * product.
 */
private val BaseTicketMeta.topSellerProductIdentifier: ProductIdentifier
    get() = topSellerNextAction!!.cartProduct!!.productIdentifier

object PersonalTopSellerCalculationHelper {
    @JvmStatic
    fun calculatePersonalTopSeller(context: Context) {
        val ticketMetaList = TicketMetaPeer(DatabaseProvider.getInstance(context)).allTicketsSortByPurchaseDateTime
        val personalTopSellerPeer = PersonalTopSellerPeer(DatabaseProvider.getInstance(context))
        val productPeer = ProductPeer(DatabaseProvider.getInstance(context))
        // get categorie tree
        val responseString = SharedPrefs.readString(context, MobileShopPrefKey.CATEGORIES_TREE, "{}")
        val categoryTree = GsonUtils.getGson().fromJson(responseString, ProductEndpointResponse::class.java).categoryTree
        val sanitizedList = sanitizeTicketList(ticketMetaList, productPeer, categoryTree)
        // Entries are tagged with the key of whichever backend is active at calculation time.
        val newTopSellerList = calculateNewTopSellerList(sanitizedList, BackendManager.getActiveBackend().key)
        refreshPersonalTopSellerInDatabase(personalTopSellerPeer, newTopSellerList, context)
    }

    private fun refreshPersonalTopSellerInDatabase(personalTopSellerPeer: PersonalTopSellerPeer, newTopSellerList: List<BasePersonalTopSeller>, context: Context) {
        // Deleting before saving leaves only the new list in the table, and notifying last means
        // observers see the finished replacement.
        personalTopSellerPeer.deleteAll()
        personalTopSellerPeer.save(newTopSellerList)
        PersonalTopSellerPeer.notifyChanges(context)
    }

    /**
     * Filters the given list in place and returns it, keeping the original order that the weights
     * depend on. Example: tickets for products P, Q, P, where Q is unsaleable, leave the two P
     * tickets.
     */
    private fun sanitizeTicketList(ticketMetaList: MutableList<BaseTicketMeta>, productPeer: ProductPeer, categoryTree: List<TreeNode>): MutableList<BaseTicketMeta> {
        // remove tickets which are not for personal personal seller
        ticketMetaList.removeAll {
            it.topSellerNextAction == null
        }
        // get existing products
        val productIdList: MutableList<ProductIdentifier> = ArrayList<ProductIdentifier>(ticketMetaList.size)
        for (ticketMeta in ticketMetaList) {
            productIdList.add(ticketMeta.topSellerProductIdentifier)
        }
        // Null entries in the result are treated as missing products by the next filter.
        val productList = productPeer.getProductsFromProductIds(productIdList)

        // remove unexisting or invalid products
        val now = ServiceUtils.getRealTime()
        // A product is kept only if now falls within its sale window, where saleDateFrom must not
        // be after now, saleDateTo must not be before now, and a null bound counts as open.
        productList.removeAll { wrapper: BaseProduct? ->
            (wrapper == null || wrapper.isUnsaleable
                    || !CategoryTreeHelper.hasProduct(categoryTree, wrapper.productIdentifier)
                    || wrapper.saleDateFrom != null && wrapper.saleDateFrom.time > now
                    || wrapper.saleDateTo != null && wrapper.saleDateTo.time < now)
        }

        // remove all tickets which has no product in the right backend
        ticketMetaList.removeAll { baseTicketMeta: BaseTicketMeta ->
            val productIdList1: MutableList<ProductIdentifier> = ArrayList<ProductIdentifier>(productList.size)
            // A ticket is dropped when its product identifier is not among the products that
            // survived the filter.
            for (wrapper in productList) {
                productIdList1.add(wrapper.productIdentifier)
            }
            (!productIdList1.contains(baseTicketMeta.topSellerProductIdentifier))
        }

        return ticketMetaList
    }

    /**
     * Builds one entry per top-seller action hash, and repeat purchases of the same action add up
     * their weights. The result order follows HashMap iteration, not weight or purchase order.
     */
    @VisibleForTesting
    fun calculateNewTopSellerList(ticketList: List<BaseTicketMeta>, backendKey: String): List<BasePersonalTopSeller> {
        // prepare helper
        val personalTopSellerMap: MutableMap<String, BasePersonalTopSeller> = HashMap<String, BasePersonalTopSeller>()
        var BigDecimalWeightMultiplicator = 2
        val BigDecimalTopSellerWeightDefaultValue = BigDecimal("1")
        val roundingMode = BigDecimal.ROUND_HALF_UP

        // add 1/(position + 2) of each ticket to the weight of its next action
        for (ticketMeta in ticketList) {
            // Every ticket passed in needs a top-seller action with a hash, or this throws
            // NullPointerException.
            val nextActionHash = ticketMeta.topSellerNextAction!!.hash!!
            val currentTopSellerWeightValue: BigDecimal = BigDecimal(BigDecimalWeightMultiplicator)
            val BasePersonalTopSeller = BasePersonalTopSeller(ticketMeta, backendKey, nextActionHash)
            // Example: hashes A, B, A give A 0.5000000000 and B 0.3333333333, and then A gets 0.5
            // + 1/4 = 0.7500000000. Each division is rounded half up to 10 places, and the old
            // entry is replaced by one built from the latest ticket.
            if (personalTopSellerMap.containsKey(nextActionHash)) {
                val oldPersonalTopSeller = personalTopSellerMap[nextActionHash]
                var oldWeight: BigDecimal? = null
                if (oldPersonalTopSeller != null) {
                    oldWeight = oldPersonalTopSeller.personalTopSellerWeight
                }
                if (oldPersonalTopSeller != null && oldWeight != null) {
                    val newWeight = oldWeight.add(BigDecimalTopSellerWeightDefaultValue.divide(currentTopSellerWeightValue, 10, roundingMode))
                    BasePersonalTopSeller.personalTopSellerWeight = (newWeight)
                } else {
                    BasePersonalTopSeller.personalTopSellerWeight = null
                }
                personalTopSellerMap.remove(nextActionHash)
            } else {
                BasePersonalTopSeller.personalTopSellerWeight = (BigDecimalTopSellerWeightDefaultValue.divide(currentTopSellerWeightValue, 10, roundingMode))
            }
            // Increases for every ticket, duplicates included, so the divisor tracks the ticket's
            // position in the whole list.
            BigDecimalWeightMultiplicator++
            personalTopSellerMap[nextActionHash] = BasePersonalTopSeller
        }

        // finish
        val newTopSellerList: MutableList<BasePersonalTopSeller> = ArrayList<BasePersonalTopSeller>(personalTopSellerMap.size)
        for ((_, value) in personalTopSellerMap) {
            newTopSellerList.add(value)
        }
        return newTopSellerList
    }
}
