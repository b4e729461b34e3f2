/*
 * Delegates the stop-area lookup for a center point and radius to the repository.
 */
package app.core

private suspend inline fun findNearestCoroutine(
    repository: ProductRepository2,
    center: GeoCoordinates,
    radiusKm: Double,
): StopArea? =
    repository.fetchItem(center, radiusKm)
