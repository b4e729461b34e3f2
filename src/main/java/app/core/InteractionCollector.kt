package app.core

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction

internal class InteractionCollector(
    private val source: InteractionSource,
    private val interactions: MutableList<Interaction>,
) {
    suspend fun collectInteractions() {

        // Hover enter, focus and press are added; every other handled type removes the
        // interaction it carries, so each add is undone by its matching later event. Removing an
        // absent entry changes nothing.
        source.interactions.collect { interaction ->
            if (interaction is HoverInteraction.Enter)

                interactions.add(interaction)
            else if (interaction is HoverInteraction.Exit)

                interactions.remove(interaction.enter)
            else if (interaction is FocusInteraction.Focus)

                interactions.add(interaction)
            else if (interaction is FocusInteraction.Unfocus)

                interactions.remove(interaction.focus)
            else if (interaction is PressInteraction.Press)

                interactions.add(interaction)
            else if (interaction is PressInteraction.Release)

                interactions.remove(interaction.press)
            else if (interaction is PressInteraction.Cancel)

                interactions.remove(interaction.press)
        }
    }
}
