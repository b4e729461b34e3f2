/*
 * Turns pointer enter and exit events into hover interactions on a shared interaction source.
 * Pointer events launch suspend emits in the node's coroutine scope, and hoverEnter records the
 * open Enter so each Exit pairs with it. Cancellation and detach close any open hover without
 * suspending, through tryEmit.
 */
package app.core

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

class HoverableNode : Modifier.Node(), PointerInputModifierNode {
    /**
     * Must be set before any hover event arrives, since every emit path dereferences it with !!.
     */
    var interactionSource: MutableInteractionSource? = null
    /**
     * Non-null while a hover is open; each Exit references this Enter, and clearing it stops a
     * second Exit.
     */
    var hoverEnter: HoverInteraction.Enter? = null

    suspend fun emitEnter() {
            // A second Enter while one is already open is ignored.
            if (hoverEnter == null) {
                val enter = HoverInteraction.Enter()
                interactionSource!!.emit(enter)
                hoverEnter = enter
            }
        }

        suspend fun emitExit() {
            val enter = hoverEnter
            if (enter != null) {
                val exit = HoverInteraction.Exit(enter)
                interactionSource!!.emit(exit)
                hoverEnter = null
            }
        }

        override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
            // Only the Main pass reacts, so each event emits at most once.
            if (pass != PointerEventPass.Main) return

            when (pointerEvent.type) {
                PointerEventType.Enter ->
                    coroutineScope.launch { emitEnter() }
                PointerEventType.Exit ->
                    coroutineScope.launch { emitExit() }
            }
        }

        override fun onCancelPointerInput() {
            disposeHover()
        }

        override fun onDetach() {
            disposeHover()
        }

        // Non-suspending variant of emitExit for teardown paths.
        fun disposeHover() {
            val enter = hoverEnter
            if (enter != null) {
                val exit = HoverInteraction.Exit(enter)
                interactionSource!!.tryEmit(exit)
                hoverEnter = null
            }
        }
    }
