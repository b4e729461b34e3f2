package app.core

import androidx.compose.foundation.relocation.BringIntoViewRequester

class BringIntoViewNode(var requester: BringIntoViewRequester) : CoordinatesHolderNode() {

    override fun onAttach() {
        val new = requester
        // Reads the same property as new, so both name one requester; the remove then add keep
        // this node listed once.
        val prev = this.requester

        if (prev is BringIntoViewRequesterImpl) {
            // Drop this node from the current requester's list so it is not added twice
            prev.nodes.remove(this)
        }

        if (new is BringIntoViewRequesterImpl) {
            // Add itself to the requester's list
            new.nodes.add(this)
        }

        requester = new
    }

    override fun onDetach() {
        // Removed on detach so the requester keeps no detached node.
        if (requester is BringIntoViewRequesterImpl) {
            (requester as BringIntoViewRequesterImpl).nodes.remove(this)
        }
    }
}
