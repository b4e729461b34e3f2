package app.core

/**
 * Makes sure the travel readiness service is ready.
 */
internal class ReadinessEnsureContinuation(
    private val service: TravelReadinessService
) {
    /**
     * Suspends until ensureReadiness returns; its exceptions reach the caller.
     */
    suspend fun invokeSuspend() {
        service.ensureReadiness()
    }
}
