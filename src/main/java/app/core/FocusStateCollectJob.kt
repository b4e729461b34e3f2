/*
 * Keeps a Compose boolean state in step with an interaction source, counting it focused while any
 * Focus interaction still lacks its matching Unfocus.
 */
package app.core

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

class FocusStateCollectJob(
  private val interactionSource: InteractionSource,
  private val isFocused: MutableState<Boolean>,
) {

  suspend operator fun invoke() {
    val focusInteractions = mutableListOf<FocusInteraction.Focus>()
    interactionSource.interactions.collect { interaction ->
      when (interaction) {
        is FocusInteraction.Focus -> focusInteractions.add(interaction)
        is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
      }
      // Example: Focus A then Focus B gives true, Unfocus A leaves it true, and Unfocus B empties
      // the list, giving false; an Unfocus with no matching Focus changes nothing.
      isFocused.value = focusInteractions.isNotEmpty()
    }
  }
}
