package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that ends travel readiness.
 */
internal class EndReadinessContinuation(
    /**
     * Service responsible for stopping readiness state.
     */
    private val service: TravelReadinessService,
    /**
     * Whether travel permissions are deleted as well.
     */
    private val deletePermissions: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards the flag fixed at construction; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.endReadinessAndDeleteTravelPermissions(deletePermissions)
    }
}
