/*
 * A k-d tree node that serializes only its ids and bounds. It loads its in-memory subtree from a
 * SubtreePersister on demand and drops it once every user has released it.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("de.rendavia.xixo.sdk.internal.transportation.trees.kdtree.PersistentKDNode")
public class PersistentKDNode(
    public val importId: String,
    public val externalId: String,
    @Serializable(with = Bounds.BoundsSerializer::class)
    public override val bounds: Bounds,
) : KDTreeNodeBase {

    @Transient
    @Volatile
    private var stepIns = 0

    @Transient
    @Volatile
    private var node: InMemoryKdNode? = null

    /**
     * Each call counts one more user under the object's lock. The first call loads the node
     * through requireNode, and later calls return the cached node.
     */
    override fun withPersister(persister: SubtreePersister): InMemoryKdNode {
        synchronized(this) {
            stepIns++
            if (node != null) {
                return this.node as InMemoryKdNode
            }
            this.node = persister.requireNode(importId, externalId)
            return node as InMemoryKdNode
        }
    }

    /**
     * Pairs with withPersister: after two loads and two clears the count is back at zero, and only
     * then is the cached node dropped.
     */
    override fun clear() {
        synchronized(this) {
            stepIns--
            if (stepIns == 0) {
                node = null
            }
        }
    }

    public companion object {
        public suspend fun persist(value: InMemoryKdNode, dataStore: SubtreePersister): PersistentKDNode {
            val importId = value.stopArea.stopAreaId.importId
            val externalId = value.stopArea.stopAreaId.externalId

            // The subtree is stored before a node that refers to it by the same two ids is
            // returned.
            require(externalId != "ROOT") { "ID ROOT can only be used for the root node" }

            dataStore.storeSubtree(importId, externalId, value)
            return PersistentKDNode(importId, externalId, value.bounds)
        }
    }
}
