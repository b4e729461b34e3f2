package app.core

import androidx.compose.foundation.interaction.InteractionSource

internal class InteractionCollector(
    private val source: InteractionSource,
    private val interactions: MutableList<UserInteraction>,
) {
    suspend fun collectInteractions() {

        // HoverEnter, FocusGain and NanoValue are added; every other handled type removes the
        // interaction it carries, so each add is undone by its matching later event. Removing an
        // absent entry changes nothing.
        source.flow.collect { interaction ->
            if (interaction is HoverEnter)

                interactions.add(interaction)
            else if (interaction is SourceWrapper)

                interactions.remove(interaction.source)
            else if (interaction is FocusGain)

                interactions.add(interaction)
            else if (interaction is DelegatingWrapper)

                interactions.remove(interaction.delegate)
            else if (interaction is NanoValue)

                interactions.add(interaction)
            else if (interaction is PressGesture)

                interactions.remove(interaction.press)
            else if (interaction is PressHolder)

                interactions.remove(interaction.press)
        }
    }
}
