/*
 * Converts between stored top-seller rows and TopSellerItem objects, using Gson to turn the JSON
 * text columns into objects and back. Reads, writes and deletes all go through the DAO, and
 * observeItems wraps the DAO's live query in TopThreeFlow.
 */
package app.core

import java.math.BigDecimal

class TopSellerRepositoryImpl(internal val dao: ServiceInterface) : ItemRepository3 {
    /**
     * Parses the weight into a BigDecimal and three JSON columns with the shared Gson instance. A
     * column that is not valid JSON for its class makes Gson throw.
     */
    fun fromEntity(topSeller: TopSeller): TopSellerItem {
        val converter = JsonSupport.gson
        return TopSellerItem(
            topSeller.id,
            topSeller.name,
            topSeller.description,
            converter.fromJson(topSeller.productIdentifier, ActionResult::class.java),
            converter.fromJson(topSeller.parameter, Product::class.java),
            topSeller.parameterHash,
            BigDecimal(topSeller.weight),
            converter.fromJson(topSeller.nextAction, TicketAction2::class.java)
        )
    }
    
    /**
     * Returns null when the DAO finds no row for the id.
     */
    override suspend fun getItem(id: Int): TopSellerItem? = dao.getById(id)?.let { fromEntity(it) }
    
    override suspend fun insertItems(items: List<TopSellerItem>) {
        dao.insertAll(ArrayList(items.map {
            TopSeller(
                if (it.id == -1) 0 else it.id,
                it.name,
                JsonSupport.gson.toJson(it.productIdentifier),
                it.description,
                JsonSupport.gson.toJson(it.parameters),
                it.parametersHash,
                it.weightString,
                it.ticketAction.action,
                JsonSupport.gson.toJson(it.ticketAction)
            )
        }))
    }
    
    /**
     * Only the rows present now are read; later changes to the table are not seen.
     */
    override suspend fun loadItems(): List<TopSellerItem> = dao.getAll().map { fromEntity(it) }
    
    override suspend fun clear() {
        dao.deleteAll()
    }
    
    /**
     * Unlike loadItems, this follows later changes through the DAO's observable query.
     */
    override fun observeItems() = TopThreeFlow(dao.observeAll(), this)
}
