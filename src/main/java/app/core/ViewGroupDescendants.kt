/*
 * Lazily yields every descendant of root depth-first, each view before its own children.
 */
package app.core

import android.view.View
import android.view.ViewGroup

internal class ViewGroupDescendants(
    private val root: ViewGroup,
) {
    fun sequence(): Sequence<View> = sequence {
        emitDescendants(root)
    }

    private suspend fun SequenceScope<View>.emitDescendants(group: ViewGroup) {
        var i = 0
        // The child count is read once, so children added while iterating are not visited.
        val count = group.childCount
        while (i < count) {
            val child = group.getChildAt(i)
            yield(child)
            if (child is ViewGroup) {
                // Each nested group gets its own sequence, yielded in place.
                val next = ViewGroupDescendants(child)
                yieldAll(next.sequence())
            }
            i++
        }
    }
}
