/*
 * Turns a stream of UI interactions into a single hover flag. collectHoverState starts with an
 * empty list and passes it, with the state, to HoverInteractionCollector. The collector adds each
 * Enter, removes the Enter paired with each Exit, and then writes whether any Enter is still open.
 */
package app.core

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the interactions of [interactionSource] and keeps [isHovered] up to date.
 */
suspend fun collectHoverState(interactionSource: InteractionSource, isHovered: MutableState<Boolean>) {
    val hoverInteractions = ArrayList<HoverInteraction.Enter>()
    interactionSource.interactions.collect(HoverInteractionCollector(hoverInteractions, isHovered))
}

/**
 * Tracks if any [HoverInteraction.Enter] is active.
 */
class HoverInteractionCollector(
    private val list: MutableList<HoverInteraction.Enter>,
    private val state: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is HoverInteraction.Enter -> {
                list.add(value)
            }

            is HoverInteraction.Exit -> {
                // An Exit points to the Enter it ends, so the match is by that object, and an Exit
                // whose Enter is not in the list changes nothing.
                list.remove(value.enter)
            }
        }
        // This runs for every interaction, including ones that are not hover events, so the state
        // is rewritten each time.
        state.value = list.isNotEmpty()
    }
}
