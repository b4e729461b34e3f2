// Stand-in: the backend paths of the travel readiness calls are not in the tree; only the calls the service makes.
package app.core

/**
 * The travel readiness calls of the SDK backend: begin or renew readiness for a tariff selection,
 * cancel it, end it.
 */
interface TravelReadinessApi {
    suspend fun beginReadiness(request: ReadinessRequestDto): Response<GenericResponseWrapper<TravelReadinessResponseDto>>

    suspend fun renewReadiness(request: ReadinessRequestDto): Response<GenericResponseWrapper<TravelReadinessResponseDto>>

    suspend fun cancelReadiness()

    suspend fun endReadiness()
}
