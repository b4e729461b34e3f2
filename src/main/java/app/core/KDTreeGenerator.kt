/*
 * Builds a balanced two-dimensional k-d tree over StopArea points. Each call sorts a subrange on
 * the current axis, takes the median as the node, splits the bounding box at the median's
 * coordinate and recurses on alternating axes. Each finished node passes through persistNode,
 * which at configured depths may replace it with a PersistentKDNode stored through the
 * SubtreePersister.
 */
package app.core

class KDTreeGenerator(val persister: SubtreePersister, val startDepth: Int, val depthInterval: Int) {

    init {
        // A depthInterval of zero means only the startDepth level is persisted.
        require(startDepth >= 0)
        require(depthInterval >= 0)
    }


    suspend fun generateBalanced(dimension: Int, nodes: Array<StopArea>, bounds: Bounds,
                                 from: Int, to: Int, depth: Int): KDTreeNodeBase? {

        var result: KDTreeNodeBase? = null

        // A one-element range becomes a leaf; an empty range (from > to) skips both branches and
        // yields null.
        if (from == to) {
            val node = InMemoryKdNode(
                dimension,
                nodes[from],
                bounds,
                null,
                null
            )
            result = persistNode(depth, node)

        } else if (from < to) {
            val cmp = when (dimension) {
                0 -> KDTree.xComparator
                1 -> KDTree.yComparator
                else -> throw IllegalArgumentException("invalid dimension: $dimension")
            }

            // The sort's end index is exclusive, hence to + 1. It reorders the caller's array in
            // place, which the recursive calls rely on.
            nodes.sortWith(cmp, from, to + 1)

            // The median rounds down, for example from 3 and to 6 gives mid 4.
            val mid = (to - from) / 2 + from
            val midNode = nodes[mid]
            var left: KDTreeNodeBase?
            var right: KDTreeNodeBase?
            val midCoordinates = midNode.center
            val nextDimension = (dimension + 1) % 2
            var leftBounds: Bounds
            var rightBounds: Bounds
            val coordinate = KDTree.coordinate(midCoordinates, dimension)

            // On axis 0 the median coordinate must lie between south and north; the left half
            // takes it as its new north edge and the right half as its new south edge. On axis 1
            // it splits west and east instead.
            if (dimension == 0) {
                check(coordinate <= bounds.north && bounds.south <= coordinate)
                leftBounds = Bounds.Factory.create(coordinate, bounds.south, bounds.west, bounds.east)
            } else {
                check(coordinate <= bounds.east && bounds.west <= coordinate)
                leftBounds = Bounds.Factory.create(bounds.north, bounds.south, bounds.west, coordinate)
            }

            left = generateBalanced(
                nextDimension,
                nodes,
                leftBounds,
                from,
                mid - 1,
                depth + 1
            )

            if (dimension == 0) {
                check(coordinate <= bounds.north && bounds.south <= coordinate)
                rightBounds = Bounds.Factory.create(bounds.north, coordinate, bounds.west, bounds.east)
            } else {
                check(coordinate <= bounds.east && bounds.west <= coordinate)
                rightBounds = Bounds.Factory.create(bounds.north, bounds.south, coordinate, bounds.east)
            }

            right = generateBalanced(
                nextDimension,
                nodes,
                rightBounds,
                mid + 1,
                to,
                depth + 1
            )

            // The node keeps the full bounds it was given, not either half.
            val node = InMemoryKdNode(
                dimension,
                midNode,
                bounds,
                left,
                right
            )
            result = persistNode(depth, node)

        }
        return result
    }


    // Persists subtrees at startDepth and then every depthInterval levels below it
    suspend fun persistNode(depth: Int, n: InMemoryKdNode): KDTreeNodeBase {
        // By default the in-memory node is returned unchanged.
        var result: KDTreeNodeBase = n
        val relDepth = depth - startDepth
        // With startDepth 2 and depthInterval 3, depths 2, 5 and 8 qualify and depth 4 does not.
        if (relDepth >= 0 &&
            (relDepth == 0 || depthInterval > 0 && relDepth % depthInterval == 0)) {

            // Leaves and nodes with a missing or already persisted child are left in memory.
            if (n.below is InMemoryKdNode && n.above is InMemoryKdNode) {
                result = PersistentKDNode.persist(n, persister)
            }
        }
        return result
    }

}
