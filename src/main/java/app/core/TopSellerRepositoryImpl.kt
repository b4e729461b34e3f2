package app.core

import java.math.BigDecimal
import kotlinx.coroutines.flow.first

class TopSellerRepositoryImpl(private val dao: TopSellerDao) : ItemRepository3 {
    /**
     * parameters, type and product are parsed from stored JSON; BigDecimal throws
     * NumberFormatException if the stored weight is not a number.
     */
    private fun topSellerToModel(topSeller: TopSeller): TopSellerModel {
        val converter = JsonProvider.converter
        return TopSellerModel(
            topSeller.name,
            topSeller.label,
            topSeller.id,
            converter.fromJson(TopSellerParameters::class.java, topSeller.parameters),
            converter.fromJson(TopSellerType::class.java, topSeller.type),
            topSeller.parametersHash,
            BigDecimal(topSeller.weight),
            converter.fromJson(TopSellerProduct::class.java, topSeller.product)
        )
    }
    
    override suspend fun getItem(id: Int): TopSellerModel? = dao.getById(id)?.let { topSellerToModel(it) }
    
    override suspend fun insertItems(items: List<TopSellerModel>) {
        dao.insertAll(items.map {
            TopSeller(
                if (it.personalTopSellerId == -1) 0 else it.personalTopSellerId,
                it.personalTopSellerName,
                it.type.value,
                it.label,
                JsonProvider.converter.toJson(it.parameters),
                it.parametersHash,
                it.personalTopSellerWeightString,
                it.product.identifier,
                JsonProvider.converter.toJson(it.product)
            )
        })
    }
    
    /**
     * first() takes only the rows present now; later changes to the table are not seen.
     */
    override suspend fun loadItems(): List<TopSellerModel> = dao.getAll().first().map { topSellerToModel(it) }
    
    override suspend fun clear() {
        dao.deleteAll()
    }
    
    override val store get() = NullMarker(dao.getAll(), this)
}
