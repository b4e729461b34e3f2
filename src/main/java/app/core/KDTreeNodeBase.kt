package app.core

import kotlinx.serialization.KSerializer

/**
 * A node of the stop area k-d tree covering [bounds]. withPersister gives the node with its data in
 * memory; clear drops what that loaded.
 */
interface KDTreeNodeBase {
    val bounds: Bounds

    fun withPersister(persister: SubtreePersister): InMemoryKdNode

    fun clear()

    companion object {
        fun serializer(): KSerializer<KDTreeNodeBase> = KDNodeSerializer()
    }
}
