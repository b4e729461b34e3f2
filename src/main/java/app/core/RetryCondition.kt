package app.core

/**
 * Retry predicate: a failed flow is retried while the attempt count is below [maxAttempts]
 * and [predicate] accepts the cause.
 */
class RetryCondition(
    private val maxAttempts: Long,
    private val predicate: suspend (Throwable) -> Boolean
) {
    /**
     * Returns whether the flow should be retried for [cause].
     */
    suspend operator fun invoke(cause: Throwable, attempt: Long): Boolean {
        // The count is checked first, so the predicate never runs once attempts reach maxAttempts.
        return attempt < maxAttempts && predicate(cause)
    }
}
