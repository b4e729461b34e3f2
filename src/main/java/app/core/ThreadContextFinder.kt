/*
 * Folds a context down to the first thread context element met in fold order, or to null when
 * there is none.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {

    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? = found ?: (element as? ThreadContextElement<*>)
}
