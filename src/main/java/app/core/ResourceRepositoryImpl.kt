package app.core

/**
 * The shop resources the resource worker lists, kept in the resource table (ResourceDaoImpl) by
 * their identifier.
 */
class ResourceRepositoryImpl(private val resourceDao: PaymentRepository) : ResourceRepository {

    /** Empties the resource table. */
    override suspend fun refresh() {
        resourceDao.getCart()
    }

    override suspend fun fetchAppearance(): List<Resource2> = resourceDao.getItems().map { it.toModel() }

    override suspend fun updateMethods(methods: List<Resource2>) {
        resourceDao.saveItems(ArrayList(methods.map {
            ResourceEntity(it.size, it.identifier, it.hash, it.mimeType, it.url, it.resourceHash ?: "")
        }))
    }

    /** The resources stored under that resource hash. */
    override suspend fun fetchDetails(id: String): List<Resource2> = resourceDao.getItemsByType(id).map { it.toModel() }

    /** The resource hash of the stored resources. */
    override suspend fun fetchLabel(): String? = resourceDao.getPaymentId()

    override suspend fun fetchMethod(id: String): Resource2? = resourceDao.getItemById(id)?.toModel()

    private fun ResourceEntity.toModel() = Resource2(size, identifier, hash, mimeType, url, resourceHash)
}
