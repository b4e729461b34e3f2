/*
 * Folds a context into 0 when it holds no thread context elements, into the element itself when it
 * holds exactly one, or into their count when it holds more.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextCounter : (Any?, CoroutineContext.Element) -> Any? {

    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return countOrElement
        val count = countOrElement as? Int ?: 1
        return if (count == 0) element else count + 1
    }
}
