package de.rendavia.xixo.sdk.internal.transportation.trees.kdtree

import de.rendavia.xixo.sdk.internal.transportation.dto.StopArea

/**
 * A node of the stop area k-d tree; each covers the box [bounds].
 */
internal sealed interface KDNode {
    val bounds: Bounds?
}

/**
 * A node held in memory: splits its box along [dimension] at [stopArea] into [below] and [above].
 */
internal class KDBranchNode(
    val dimension: Int,
    val stopArea: StopArea?,
    override val bounds: Bounds?,
    val below: KDNode?,
    val above: KDNode?,
) : KDNode

/**
 * A subtree kept in the database, found again by the stop area ids of its root.
 */
internal class PersistentKDNode(
    val importId: String?,
    val externalId: String?,
    override val bounds: Bounds?,
) : KDNode
