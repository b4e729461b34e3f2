/*
 * Launches a coroutine in the given scope that works out a target value from the current value and
 * the velocity, then settles at that target if the state's check on it passes, otherwise settles
 * back at the current value.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.AnchoredDraggableState

internal class AnchoredDraggableAction(private val anchoredState: AnchoredDraggableState<Any>) {
    suspend operator fun invoke(scope: CoroutineScope, velocity: Float) {
        scope.launch {
            val currentValue = anchoredState.g.value
            val targetValue = anchoredState.run {
                a(d(), velocity, currentValue)
            }
            if (anchoredState.d.invoke(targetValue)) {
                AnchorUtils.settleAt(velocity, anchoredState, targetValue)
            } else {
                AnchorUtils.settleAt(velocity, anchoredState, currentValue)
            }
        }
    }
}
