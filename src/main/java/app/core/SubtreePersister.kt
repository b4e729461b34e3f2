/*
 * Base class for persisting a stop-area k-d tree in subtrees keyed by an import ID and an external
 * ID, with subclasses supplying the storage. storeRoot binds the root to this persister, reads the
 * import ID of its stop area, clears the root, and stores it under the reserved root ID.
 * requireNode loads any other node and insists that it is an in-memory node.
 */
package app.core

abstract class SubtreePersister {
    abstract suspend fun deleteSubtree(importId: String?)

    suspend fun storeRoot(node: KDTreeNodeBase?): String =
        node?.let { root ->
            val loaded = root.withPersister(this)
            val id = try {
                loaded.stopArea.stopAreaId?.importId
            } finally {
                // The root is cleared even when reading the ID throws.
                root.clear()
            }
            // When there is no import ID, nothing is stored and the fallback string is returned.
            id?.also { storeSubtree(it, ROOT_ID, root) }
        } ?: "xixo_sdk_stop_area_tree_empty"

    abstract fun findNode(importId: String, externalId: String): KDTreeNodeBase?

    fun requireNode(importId: String, externalId: String): InMemoryKdNode {
        // The root ID is reserved for the node written by storeRoot.
        require(externalId != ROOT_ID) {
            "ID $ROOT_ID can only be used for the root node"
        }

        // A missing node raises an error, and a node that is not an InMemoryKdNode fails the cast.
        return findNode(importId, externalId) as InMemoryKdNode?
            ?: error("failed to load $importId, $externalId")
    }

    abstract suspend fun storeSubtree(importId: String, externalId: String, node: KDTreeNodeBase)

    abstract suspend fun clearSubtree(importId: String)

    companion object {
        private const val ROOT_ID = "ROOT"
    }
}
