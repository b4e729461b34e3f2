/*
 * Settles the drawer at DrawerValue.Closed by passing the anchors read from its inner state,
 * together with that state, to AnchorUtils.settleAt.
 */
package app.core

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

internal class DrawerCloseCoroutine(private val drawerOwner: DrawerState) {
    suspend fun runSuspend() {
        val anchoredState = drawerOwner.a
        val anchors = anchoredState.anchors.getAnchors()
        AnchorUtils.settleAt(anchors, anchoredState, DrawerValue.Closed)
    }
}
