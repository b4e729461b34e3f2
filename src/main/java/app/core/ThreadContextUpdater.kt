/*
 * Fold step for several thread context elements. It updates each one against the stored context
 * and records the element with its previous value in the next slot, starting at index zero.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextUpdater : (ThreadState, CoroutineContext.Element) -> ThreadState {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState {
        if (element !is ThreadContextElement<*>) return state
        val oldValue = element.updateThreadContext(state.context)
        val i = state.index++
        state.values[i] = oldValue
        state.elements[i] = element as ThreadContextElement<Any?>
        return state
    }
}
