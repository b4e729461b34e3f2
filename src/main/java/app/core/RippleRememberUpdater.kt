/*
 * Turns a stream of interaction events into ripple and state-layer updates. The returned block
 * collects the source for as long as its scope lives. Press events go straight to the instance.
 * Hover, focus and drag events are kept in the state layer's list, and the last entry decides
 * which alpha the layer animates to. Animations run in child coroutines of the same scope, so
 * collection keeps going while they play.
 */
package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ripple.RippleIndicationInstance

/**
 * Collects the interactions of [interactionSource]: presses add and remove ripples on [instance],
 * hover, focus and drag interactions fade its state layer in and out.
 */
internal fun rippleInteractionEffect(
    interactionSource: InteractionSource,
    instance: RippleIndicationInstance
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is PressInteraction.Press -> instance.addRipple(interaction, scope)
            is PressInteraction.Release -> instance.removeRipple(interaction.press)
            is PressInteraction.Cancel -> instance.removeRipple(interaction.press)
            else -> {
                val stateLayer = instance.stateLayer
                val interactions = stateLayer.interactions
                // Each end event removes the start object it carries, so the entry matching that
                // very interaction leaves the list. Events of any other kind leave the state layer
                // untouched.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                    else -> return@collect
                }
                // The most recently added interaction that is still active wins. For example, with
                // focus added and then hover added, a hover exit leaves focus last, so the layer
                // moves to focusedAlpha.
                val newInteraction = interactions.lastOrNull()
                // If the winning interaction did not change, nothing is animated. This is the case
                // when the interaction that ended was not the last one.
                if (stateLayer.currentInteraction != newInteraction) {
                    if (newInteraction != null) {
                        val rippleAlpha = stateLayer.rippleAlpha
                        // The alpha values are read from the current rippleAlpha value when the
                        // event arrives.
                        val targetAlpha = when (newInteraction) {
                            is HoverInteraction.Enter -> rippleAlpha.value.hoveredAlpha
                            is FocusInteraction.Focus -> rippleAlpha.value.focusedAlpha
                            is DragInteraction.Start -> rippleAlpha.value.draggedAlpha
                            else -> 0.0f
                        }
                        val incomingAnimationSpec = when (newInteraction) {
                            is HoverInteraction.Enter -> DefaultTweenSpec
                            is FocusInteraction.Focus -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                            is DragInteraction.Start -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                            else -> DefaultTweenSpec
                        }
                        // Launched rather than awaited, so a new event can start another animateTo
                        // while this one is still running.
                        scope.launch { stateLayer.animatedAlpha.animateTo(targetAlpha, incomingAnimationSpec) }
                    } else {
                        // The outgoing spec is chosen from the interaction that is ending, which
                        // is why currentInteraction is updated only afterwards.
                        val outgoingAnimationSpec = when (stateLayer.currentInteraction) {
                            is HoverInteraction.Enter -> DefaultTweenSpec
                            is FocusInteraction.Focus -> DefaultTweenSpec
                            is DragInteraction.Start -> TweenSpec(durationMillis = 150, easing = LinearEasing)
                            else -> DefaultTweenSpec
                        }
                        scope.launch { stateLayer.animatedAlpha.animateTo(0.0f, outgoingAnimationSpec) }
                    }
                    stateLayer.currentInteraction = newInteraction
                }
            }
        }
    }
}
