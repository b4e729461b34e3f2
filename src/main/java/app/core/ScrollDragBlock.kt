package app.core

/**
 * Stores the scroll scope in the drag state and runs the drag block on that state.
 *
 * @param dragBlock a suspending block of code to run on the drag state
 */
class ScrollDragBlock(
    private val dragState: StateFlowHolder,
    private val dragBlock: suspend FloatCallback.() -> Unit,
) {
    suspend fun drag(dragData: FloatMapper) {
        // The scope is stored before the block runs, so the block sees this drag's data.
        dragState.dragScope = dragData
        dragState.dragBlock()
    }
}
