/*
 * Stores product records through ProductDao and reads them back as BaseProduct objects.
 * insertProducts turns each ProductDto into a BaseProductEntity, serializing nested values with
 * JsonSupport.gson and storing sale dates as UTC epoch milliseconds; toProduct reverses that
 * mapping on every read. Lookups by ActionResult serialize the identifier's DTO with the same Gson
 * instance, so the DAO can compare it with the stored productIdentifier strings. The time used by
 * getProductsValidAt comes from NetworkTimeUtils.
 */
package app.core

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.time.ZoneOffset
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ProductRepositoryImpl(
    private val dao: ProductDao,
    private val networkTimeUtils: NetworkTimeUtils
) : ProductRepository {

    /**
     * Gson needs these Type tokens to rebuild generic collections, because erasure would lose
     * their element types; toProduct uses them for processChangeRelation and blocks.
     */
    private val stringMapType: Type = object : TypeToken<HashMap<String, String>>() {}.type
    private val productListType: Type = object : TypeToken<ArrayList<FormSection>>() {}.type

    override suspend fun clearProducts() {
        dao.deleteAll()
    }

    override suspend fun getAllProducts(): List<BaseProduct> {
        // Only the first emission of the DAO flow is taken, so the caller gets a one-time snapshot
        // instead of a live subscription.
        return getAllProductsFlow().first()
    }

    override suspend fun getProductsValidAt(identifier: String): List<BaseProduct> {

        // The time from NetworkTimeUtils is passed to the DAO query together with the matching
        // name.
        val currentTime = networkTimeUtils.currentTime()

        return dao.getPurchasableByMatchingName(identifier, currentTime).map {
            it.toProduct()
        }
    }

    override fun observeProductsByIdentifiers(identifiers: List<ActionResult>): Flow<List<BaseProduct>> {
        // Each identifier is converted to JSON in the same form insertProducts writes to
        // productIdentifier, so the DAO can match the stored strings.
        val ids = ArrayList(identifiers.map { JsonSupport.gson.toJson(it.toDto()) })
        return dao.observeByIdentifiers(ids).map { entities -> entities.map { it.toProduct() } }

    }

    override suspend fun insertProducts(products: List<ProductDto>) {
        val gson = JsonSupport.gson
        dao.insertAll(products.map {
            // Null sale dates stay null, and null ticket security flags become false.
            // startingPrice is stored as text, and layout blocks are stored as JSON of FormSection
            // objects.
            BaseProductEntity(
                productIdentifier = gson.toJson(it.identifier),
                ticketName = it.ticketName,
                ticketMatchingName = it.ticketMatchingName,
                ticketDescription = it.ticketDescription,
                ticketDescriptionHtml = it.ticketDescriptionHtml,
                saleDateFrom = it.saleDateFrom?.toInstant(ZoneOffset.UTC)?.toEpochMilli(),
                saleDateTo = it.saleDateTo?.toInstant(ZoneOffset.UTC)?.toEpochMilli(),
                anonymous = it.anonymous,
                unsaleable = it.isUnsalable,
                instantValidityHint = it.instantValidityHint,
                divergentPriceHint = it.divergentPriceHint,
                purchasableViaTimetable = it.isPurchasableViaTimetable,
                externalId = it.externalId,
                storableAsFavorite = it.isStorableAsFavorite,
                processChangeRelation = gson.toJson(it.processChangeRelation),
                needsAuthentication = it.isAuthenticationRequired,
                semesterType = it.semesterType,
                startingPrice = it.startingPrice?.toString(),
                currency = it.currency,
                blocks = gson.toJson(it.layoutBlocks.map { block ->  FormSection.fromModel(block)}),
                nextAction = gson.toJson(it.nextAction),
                ticketSecurityEnabled = it.ticketSecurityEnabled ?: false,
                ticketSecurityFallback = it.ticketSecurityFallback ?: false,
            )
        })
    }

    override suspend fun getProductsByIdentifiers(identifiers: List<ActionResult>): List<BaseProduct> {
        val ids = ArrayList(identifiers.map { JsonSupport.gson.toJson(it.toDto()) })
        // The DAO returns rows in its own order, so the result is re-sorted to follow the order of
        // the requested identifiers.
        return dao.getByIdentifiers(ids).map { it.toProduct() }.sortedWith(
            ProductIndexComparator(identifiers)
        )
    }

    override suspend fun getProductByIdentifier(identifier: ActionResult): BaseProduct? {
        val id = JsonSupport.gson.toJson(identifier.toDto())
        val entity = dao.getByIdentifier(id)
        return entity?.toProduct()
    }

    // Keeps the products in the order of the requested identifiers
    private class ProductIndexComparator(private val identifiers: List<ActionResult>) :
        Comparator<BaseProduct> {
        override fun compare(o1: BaseProduct?, o2: BaseProduct?): Int {
            // indexOf uses the first match and returns -1 for a provider that is not in the list,
            // so such products sort ahead of the matched ones. For example, with identifiers [A,
            // B], providers B and A get positions 1 and 0, so A comes first.
            val pos1 = identifiers.indexOf(o1!!.provider)
            val pos2 = identifiers.indexOf(o2!!.provider)
            return pos1.compareTo(pos2)
        }
    }

    /**
     * Every list the DAO emits is mapped to products, so the flow stays live.
     */
    private fun getAllProductsFlow(): Flow<List<BaseProduct>> {
        return dao.getAll()
            .map { entities -> entities.map { it.toProduct() } }
    }

    /**
     * Declared inside the repository so it can reach the private Type tokens. It undoes
     * insertProducts field by field, turning epoch milliseconds back into Date.
     */
    fun BaseProductEntity.toProduct() = BaseProduct().also { product ->
        val gson = JsonSupport.gson

        product.setIdentifier(gson.fromJson(this.productIdentifier, ActionResult::class.java))
        product.ticketName = ticketName
        product.setTicketMatchingName(ticketMatchingName)
        product.ticketDescription = ticketDescription
        product.ticketDescriptionHtml = ticketDescriptionHtml
        product.setSaleDateFrom(saleDateFrom?.let { Date(it) })
        product.setSaleDateTo(saleDateTo?.let { Date(it) })
        product.setAnonymous(anonymous)
        product.setUnsaleable(unsaleable)
        product.instantlyValidityHint = instantValidityHint
        product.setDivergentPriceHint(divergentPriceHint)
        product.isPurchasableViaTimetable = purchasableViaTimetable
        product.setExternalId(externalId)
        product.isStorableAsFavorite = storableAsFavorite
        product.setProcessChangeRelation(
            gson.fromJson(processChangeRelation, stringMapType))
        product.setNeedsAuthentication(needsAuthentication)
        product.semesterType = semesterType
        product.setStartingPrice(startingPrice)
        product.currency = currency
        // Reads the FormSection JSON written by insertProducts, using productListType.
        product.setLayoutBlocks(gson.fromJson(blocks, productListType))
        product.nextAction = gson.fromJson(nextAction, NextAction::class.java)
        product.isTicketSecurityEnabled = ticketSecurityEnabled
        product.isTicketSecurityFallback = ticketSecurityFallback
    }

}
