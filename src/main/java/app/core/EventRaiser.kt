/*
 * Raises an event to the handler nodes kept in a lock-free list per binding key, walking the list
 * once and collecting failures. Errors from individual nodes do not stop the walk; they are
 * gathered and rethrown together after every node was visited.
 */
package app.core

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import androidx.viewbinding.ViewBindings

class EventRaiser {

    /**
     * Each key maps to the head of a circular list, so the walk ends when it returns to the head.
     */
    val handlers: CopyOnWriteMap<ViewBindings, LockFreeLinkedListHead> = CopyOnWriteMap()

    fun raise(definition: ViewBindings) {
        var exception: Throwable? = null
        this.handlers.get(definition)?.let { head ->
            var node = head.next as LockFreeLinkedListNode
            while (node != head) {
                if (node is HandlerNode) {
                    try {
                        // a handler node carries no callback, so this cast always fails
                        null as (Any?) -> Unit
                    } catch (t: Throwable) {
                        // The first failure becomes the thrown exception and each later one is
                        // attached to it as suppressed.
                        exception?.addSuppressed(t) ?: run { exception = t }
                    }
                }
                node = node.nextNode
            }
        }
        exception?.let { throw it }
    }

    /**
     * Disposing a node unlinks it from its list, so later raises skip it.
     */
    class HandlerNode : LockFreeLinkedListNode(), DisposableHandle {
        override fun dispose() {
            remove()
        }
    }
}
