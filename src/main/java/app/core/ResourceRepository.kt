package app.core

/**
 * The stored shop resources. refresh and updateMethods complete with Unit.
 */
interface ResourceRepository {

    suspend fun refresh()

    suspend fun fetchAppearance(): List<Resource2>

    suspend fun updateMethods(methods: List<Resource2>)

    suspend fun fetchDetails(id: String): List<Resource2>

    suspend fun fetchLabel(): String?

    suspend fun fetchMethod(id: String): Resource2?
}
