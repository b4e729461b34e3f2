/*
 * Reads every stored top-seller entity from the DAO and converts each with fromEntity.
 */
package app.core

suspend fun getAll(scope: TopSellerRepositoryImpl): List<TopSellerItem> {

    return scope.dao.getAll().map { scope.fromEntity(it) }
}
