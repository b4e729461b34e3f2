package app.core

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

class ModalDrawerCloseAction(
    private val drawerState: DrawerState,
) {
    /**
     * Suspends until the drawer's close animation ends.
     */
    suspend operator fun invoke() {
        drawerState.run {
            val state = anchoredDraggableState
            // Animate to the closed state, keeping the last drag velocity
            state.animateTo(DrawerValue.Closed, state.lastVelocity)
        }
    }
}
