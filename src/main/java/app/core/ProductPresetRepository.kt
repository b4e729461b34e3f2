package app.core

/**
 * The stored product presets (ProductPresetRepositoryImpl keeps them in the product preset table).
 */
interface ProductPresetRepository {
    fun getAll(): List<ProductAttachment>

    suspend fun saveAll(list: List<ProductAttachment>)

    suspend fun clear()

    fun getByIdentifier(identifier: String): ProductAttachment?
}
