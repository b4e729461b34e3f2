/*
 * Stores product presets as rows of identifier plus JSON, using Gson to serialize each product on
 * save and to parse it back on read. The non-suspending read methods wrap the DAO calls in
 * runBlocking.
 */
package app.core

import kotlinx.coroutines.runBlocking

internal class ProductPresetRepositoryImpl(
    private val productPresetDao: LogStorage
) : ProductPresetRepository {
    override fun getAll(): List<ProductAttachment> = runBlocking {
        productPresetDao.getAll().map {
            ProductAttachment(it.identifier, JsonSupport.gson.fromJson(it.json, Product::class.java))
        }
    }

    override suspend fun saveAll(list: List<ProductAttachment>) {
        val entities = list.map {
            ProductPresetEntity(it.identifier, JsonSupport.gson.toJson(it.product))
        }
        productPresetDao.insertAll(entities)
    }

    override suspend fun clear() {
        productPresetDao.clear()
    }

    /**
     * Returns null when the DAO finds no row for this key, and blocks the calling thread just as
     * getAll does.
     */
    override fun getByIdentifier(identifier: String): ProductAttachment? = runBlocking {
        productPresetDao.getByKey(identifier)?.let {
            ProductAttachment(it.identifier, JsonSupport.gson.fromJson(it.json, Product::class.java))
        }
    }
}
