package app.core

import kotlin.Pair

/**
 * This KD Tree-Structure stores stop areas and can be searched by spatial coordinates.
 */
internal class KDTree(val root: KDTreeNodeBase?, private val persister: SubtreePersister) {
	companion object {
		/**
		 * Compares two stopAreas to split the left and right side of the KDTree.
		 * First Dimension: lat values of the stopAreas
		 */
		val xComparator = Comparator.comparingDouble<StopArea> { it.center.lat }
		
		/**
		 * Compares two stopAreas to split the left and right side of the KDTree.
		 * Second Dimension: lon values of the stopAreas
		 */
		val yComparator = Comparator.comparingDouble<StopArea> { it.center.lon }
		
		/**
		 * Creates a KDTree from the given list
		 */
		internal suspend fun generate(elements: List<StopArea>, persister: SubtreePersister, splitSize: Int, mergeSize: Int): KDTree {
			val generator = KDTreeGenerator(persister, splitSize, mergeSize)
			val array = elements.toTypedArray()
			
			// Starting at dimension 1 makes the root split on lon, since coordinate() maps 1 to
			// lon. An empty list passes end = -1.
			val root = generator.generateBalanced(dimension = 1, nodes = array, bounds = Bounds.WORLD, from = 0, to = elements.size - 1, depth = 0)
			
			return KDTree(root, persister)
		}
		
		/**
		 * Extracts the dimension specific coordinate from the given coordinates
		 */
		fun coordinate(point: Coordinates, dimension: Int): Double {
			return when (dimension) {
				0    -> point.lat
				1    -> point.lon
				else -> throw IllegalArgumentException("invalid dimension: $dimension")
			}
		}
	}
	
	private fun collectAll(node: KDTreeNodeBase, result: MutableList<StopArea>) {
		val n = node.withPersister(persister)
		
		try {
			result.add(n.stopArea)
			
			n.above?.let { collectAll(it, result) }
			n.below?.let { collectAll(it, result) }
		} finally {
			// Clearing sits in finally so a node loaded through withPersister is cleared even when
			// recursion throws.
			node.clear()
		}
	}
	
	/**
	 * collects all stop areas in bounds
	 * @param node current kd tree node
	 * @param result mutable list where the results are stored in
	 */
	fun collectInBounds(node: KDTreeNodeBase, result: MutableList<StopArea>, bounds: Bounds) {
		// When the query box holds this node's whole box, the subtree is taken without checking
		// each point.
		if (bounds.contains(node.bounds)) {
			return collectAll(node, result)
		}
		
		val n = node.withPersister(persister)
		
		try {
			val coord = n.stopArea.center
			
			// The point is tested as a zero-size box so that the same contains() rule applies.
			if (bounds.contains(Bounds.Factory.create(coord.lat, coord.lat, coord.lon, coord.lon))) {
				result.add(n.stopArea)
			}
			
			n.above?.takeIf { bounds.intersects(it.bounds) }?.let { collectInBounds(it, result, bounds) }
			n.below?.takeIf { bounds.intersects(it.bounds) }?.let { collectInBounds(it, result, bounds) }
		} finally {
			node.clear()
		}
	}
	
	/**
	 * Returns null when nothing closer than nearestSqDist is found, so the caller keeps its
	 * previous best.
	 */
	fun findNearest(node: KDTreeNodeBase, point: Coordinates, nearestSqDist: Double, projection: LocalProjection): Pair<Double, StopArea>? {
		val n = node.withPersister(persister)
		return try {
			var squaredDistance: Double
			var newNearestSqDist = nearestSqDist
			var newNearest: Pair<Double, StopArea>? = null
			
			// Measure squared distance between the node itself and given point
			squaredDistance = projection.squaredDistance(n.stopArea.center)
			// Strict comparison keeps the earlier match on ties.
			if (squaredDistance < newNearestSqDist) {
				newNearestSqDist = squaredDistance
				newNearest = Pair(squaredDistance, n.stopArea)
			}
			
			// Determine where to look further
			val goLeft = coordinate(point, n.dimension) < coordinate(n.stopArea.center, n.dimension)
			
			// Look further for nearer (or equal) points
			val firstSide = if (goLeft) n.below else n.above
			
			firstSide?.let {
				findNearest(it, point, newNearestSqDist, projection)
			}
				?.let {
					newNearestSqDist = it.first
					newNearest = it
				}
			
			// Increase search area
			val secondSide = if (goLeft) n.above else n.below
			
			secondSide ?: return newNearest
			
			// Measure distance between point and second side
			
			val lat = point.lat
			val lon = point.lon
			
			// Clamping the point into the second side's box gives that box's closest point: lat 10
			// with south 12 and north 20 becomes 12.
			val coordinates = GeoCoordinates(
				lat.coerceIn(secondSide.bounds.south, secondSide.bounds.north),
				lon.coerceIn(secondSide.bounds.west, secondSide.bounds.east)
			)
			
			squaredDistance = projection.squaredDistance(coordinates)
			
			// If even the box's closest point is no nearer than the best so far, the whole side is
			// skipped.
			if (squaredDistance >= newNearestSqDist) {
				// Short circuit chance to find nearer (or equal) points
				return newNearest
			}
			
			// Look further for nearer (or equal) points
			return findNearest(secondSide, point, newNearestSqDist, projection)
					   ?: newNearest
		} finally {
			node.clear()
		}
	}
}
