/*
 * Presents the keys of a SnapshotStateMap as a set that cannot be added to, while lookups,
 * iteration and removals go straight to the backing map. retainAll builds a new persistent map and
 * commits it only if the record's modification counter is unchanged. If another write got in
 * first, it retries.
 */
package app.core

class StateMapKeySet<K, V>(map: SnapshotStateMap<K, V>) : MapBackedSet2<K, V, K>(map) {
    /**
     * Both add methods go through Utils.throwUnsupported, so new keys can only come from the map
     * itself.
     */
    override fun add(element: K) = Utils.throwUnsupported()
    override fun addAll(elements: Collection<K>) = Utils.throwUnsupported()
    override fun contains(element: K): Boolean = backingMap.containsKey(element)
    override fun containsAll(elements: Collection<K>): Boolean = elements.all { it in this }
    override fun iterator(): MutableIterator<K> =
        MapKeyIterator(backingMap, backingMap.currentRecord().map.entries.iterator())
    override fun remove(element: K): Boolean = backingMap.remove(element) != null
    override fun removeAll(elements: Collection<K>): Boolean {
        var removed = false
        for (item in elements) {
            // The removal is evaluated before the flag, so every element is still tried. For
            // example, [a, x, b] with x absent removes a and b and returns true.
            if (backingMap.remove(item) != null || removed) {
                removed = true
            }
        }
        return removed
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        val retained = elements.toSet()

        var changed = false
        val map = backingMap
        // Retry until the new map is written onto a record that was not modified meanwhile
        while (true) {
            // The persistent map and its modification count are read together under the lock, so
            // they describe the same record.
            val (current, snapshotId) =
                synchronized(Utils.lock) {
                    val first = map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
                    val readable = readableRecord(first)
                    readable.map to readable.modification
                }

            val builder = current!!.builder()

            // Keys to drop are found from the live map's entries and removed from the builder.
            // changed stays true once any key was dropped in any pass.
            for (entry in map.entries) {
                if (entry.key !in retained) {
                    builder.remove(entry.key)
                    changed = true
                }
            }

            val clone = builder.build()
            // An identical result means nothing needs removing, so no write is attempted.
            if (clone == current) break

            val first = map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
            val (snapshot, successful) = synchronized(snapshotLock) {
                val snapshot = currentSnapshot()
                val writable = writableRecord(first, map, snapshot)
                val updated = synchronized(Utils.lock) {
                    // The new map is stored only if no modification happened since the read.
                    // Otherwise the loop starts over with fresh contents.
                    if (writable.modification == snapshotId) {
                        writable.map = clone
                        writable.modification++
                        true
                    } else {
                        false
                    }
                }
                snapshot to updated
            }
            // The write is reported on every attempt, including a failed one, before the loop
            // decides whether to retry.
            notifyWrite(snapshot, map)
            if (successful) break
        }
        return changed
    }
}
