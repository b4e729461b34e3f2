/*
 * Forwards one bring-into-view request, with the same optional rectangle, to every registered
 * requester node in list order, each through that node's own parent.
 */
package app.core

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.relocation.BringIntoViewRequesterNode

class BringIntoViewRequesterImpl : BringIntoViewRequester {
  val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

  override suspend fun bringIntoView(rect: Rect?) {
    requesters.forEach { requester ->
      val parent = requester.getCurrent(ModifierLocalBringIntoViewParent) ?: requester.defaultParent
      val child = requester.layoutCoordinates

      // Nodes without layout coordinates yet are skipped.
      if (child != null) {
        parent.bringChildIntoView(child) { rect }
      }
    }
  }
}
