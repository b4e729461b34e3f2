/*
 * Sets and restores thread-local state for the thread context elements of a coroutine context,
 * based on how many there are. With none it uses a marker. With one it uses that element's own
 * saved value. With several it uses a state object holding every element and its old value.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in reverse order of the updates
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // With exactly one element, the saved value came straight from that element, so the
        // element is found again and handed that value.
        val element = context.fold(null, FIND_ONE) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

internal fun threadContextElements(context: CoroutineContext): Any = context.fold(0, COUNT_ALL)!!

@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement = oldState ?: threadContextElements(context)
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> {
            context.fold(ThreadState(context, countOrElement), UPDATE_ELEMENT)
        }
        else -> {
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}

private val NO_THREAD_ELEMENTS = Symbol(8, "NO_THREAD_ELEMENTS")
private val COUNT_ALL = ThreadContextCounter
private val FIND_ONE = ThreadContextFinder
private val UPDATE_ELEMENT = ThreadContextUpdater
