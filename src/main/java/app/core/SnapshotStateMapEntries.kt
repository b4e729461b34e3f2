/*
 * Presents a SnapshotStateMap as a mutable set of entries. Adding is refused through
 * unsupported(), and lookups compare the stored value for an entry's key. Single and bulk removal
 * delete by key through backingMap. retainAll edits a copy of the persistent map read from the
 * first record. It commits the copy only if the record's modification count has not changed since
 * the read, and otherwise rereads and retries.
 */
package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SnapshotStateMapEntries<K : Any, V : Any>(
    map: SnapshotStateMap<K, V>
) : MapBackedSet<MutableMap.MutableEntry<K, V>, K, V>(map) {
  override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = unsupported()

  override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = unsupported()

  /**
   * An absent key yields null, which never equals a non-null V, so the result is false.
   */
  override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
    val myValue = backingMap[element.key]
    return myValue == element.value
  }

  override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>):
      Boolean = elements.all { contains(it) }

  override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
    val result = backingMap

    return MapEntryIterator(
        result,
        result.readable().map.entries.iterator()
    )
  }

  /**
   * Only the key is matched, so an entry with the same key but a different value still removes the
   * mapping.
   */
  override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
    val myValue = backingMap.remove(element.key)
    return (myValue != null)
  }

  override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
    var res = false
    // Each key is removed before the result is updated. A repeated key returns null the second
    // time and leaves the result unchanged.
    elements.forEach { element ->
      val myValue = backingMap.remove(element.key)
      res = res || (myValue != null)
    }
    return res
  }

  override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
    // With duplicate keys the last value wins: (a,1) then (a,2) gives {a=2}, so a stored a=1 is
    // removed.
    val other = elements.associate { it.key to it.value }

    val myMap = backingMap
    var result = false
    var updateSuccess = false

    do {
      var initialMap: PersistentMap<K, V>
      var oldModCount: Int
      // The map and its count are read together under the lock, so the later count check refers to
      // this exact map.
      synchronized(Utils.lock) {
        myMap.firstRecord.readable().let {
          initialMap = it.map
          oldModCount = it.modificationCount
        }
      }
      val builder = initialMap.builder()

      for (element in myMap.entries) {
        if (other.containsKey(element.key) && other[element.key] == element.value) {
          continue
        } else {
          // Removals go to the builder, not the live map, so iterating entries is not disturbed.
          builder.remove(element.key)
          result = true
        }
      }

      // prevent concurrent modifications
      val newMap = builder.build()
      // An unchanged map needs no write or notification.
      if (newMap == initialMap) {
        return result
      }
      var modification: Snapshot
      kotlin.synchronized(SnapshotKt.lock) {
        val first = myMap.firstRecord
        modification = currentSnapshot()
        val current = modification.writableRecord(first, myMap)
        kotlin.synchronized(Utils.lock) {
          // A changed count means another write happened in between. The loop then recomputes the
          // removals from the fresh map.
          if (current.modificationCount == oldModCount) {
            current.map = newMap
            current.modificationCount++
            updateSuccess = true
          } else {
            updateSuccess = false
          }
        }
      }

      modification.notifyWrite(myMap)
    } while (!updateSuccess)

    return result
  }
}
