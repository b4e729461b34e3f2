/*
 * Resumable state machine that runs block once with receiver and this continuation, then hands the
 * block's later result to the completion.
 */
package app.core

import kotlin.coroutines.Continuation

internal class CreateCoroutineContinuation(
    private val receiver: Any?,
    completion: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
) : RestrictedCoroutine(completion) {
    // 0 = not started, 1 = block started, 2 = completed
    private var label = 0

    /**
     * Label 0 starts the block; if it suspends, its eventual resume arrives under label 1 and
     * returns that value; any further resume throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failed incoming result is rethrown before block ever runs.
                throwOnFailure(result)
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
