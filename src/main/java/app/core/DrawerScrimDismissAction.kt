package app.core

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DrawerScrimDismissAction(
    private val onDismiss: () -> Unit,
) {
    /**
     * Suspends while the pointer input scope is active, handling every tap until cancelled.
     */
    suspend operator fun invoke(scope: PointerInputScope) {
        // Any tap on the scrim dismisses the drawer; the tap position is ignored.
        scope.detectTapGestures(onTap = { _: Offset -> onDismiss() })
    }
}
