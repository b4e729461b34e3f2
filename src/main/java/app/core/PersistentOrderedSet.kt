/*
 * Keeps a persistent set that remembers insertion order: a persistent hash map links each element
 * to an entry holding its previous and next elements, head and tail mark the ends, and UNDEFINED
 * stands for a missing link. Adding appends after the tail and removing relinks the neighbours;
 * each change returns a new set.
 */
package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap

internal class PersistentOrderedSet<E>(
    private val head: Any,
    private val tail: Any,
    private val map: PersistentHashMap<E, PersistentEntry>
) : AbstractPersistentSet<E>(), PersistentSet<E> {

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<E> = PersistentSetIterator(head, map)

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun add(element: E): PersistentOrderedSet<E> {
        // A duplicate returns this same instance, so its original position is kept.
        if (map.containsKey(element)) return this

        if (isEmpty()) {
            return PersistentOrderedSet(
                map = map.put(element, PersistentEntry()),
                head = element,
                tail = element
            )
        }

        val tail = tail
        val entry = map[tail]!!

        // Example: adding c to [a, b] gives b the entry (a, c) and c the entry (b, UNDEFINED), and
        // c becomes the tail.
        val modMap = map
            .put(tail, PersistentEntry(entry.previous, element))
            .put(element, PersistentEntry(tail, PersistentOrderedSetUtils.UNDEFINED))

        return PersistentOrderedSet(
            map = modMap,
            head = head,
            tail = element
        )
    }

    override fun remove(element: E): PersistentOrderedSet<E> {
        val oldEntry = map[element]
            ?: return this

        val newHead = head
        val newTail = tail
        var modMap = map

        val node = modMap.node
        // The key is dropped straight from the trie root; a null root means the set is now empty.
        val newNode = node.remove(key = element, keyHash = element.hashCode(), bitShift = 0)
        if (node !== newNode) {
            modMap = if (newNode == null) {
                PersistentHashMap.emptyOf()
            } else {
                PersistentHashMap(newNode, modMap.size - 1)
            }
        }

        val previous = oldEntry.previous
        val next = oldEntry.next

        // Removing b from [a, b, c] points a's next at c and c's previous at a.
        if (previous !== PersistentOrderedSetUtils.UNDEFINED) {
            val previousEntry = modMap[previous]!!
            modMap = modMap.put(previous, PersistentEntry(previousEntry.previous, next))
        }

        if (next !== PersistentOrderedSetUtils.UNDEFINED) {
            val nextEntry = modMap[next]!!
            modMap = modMap.put(next, PersistentEntry(previous, nextEntry.next))
        }

        // A missing neighbour means the removed element was an end, so that end moves inward;
        // removing the only element leaves both ends UNDEFINED, as in EMPTY.
        return PersistentOrderedSet<E>(
            map = modMap,
            head = if (previous !== PersistentOrderedSetUtils.UNDEFINED) { newHead } else { next },
            tail = if (next !== PersistentOrderedSetUtils.UNDEFINED) { newTail } else { previous }
        )
    }

    companion object {
        val EMPTY = PersistentOrderedSet<Nothing>(
            head = PersistentOrderedSetUtils.UNDEFINED,
            tail = PersistentOrderedSetUtils.UNDEFINED,
            map = PersistentHashMap.emptyOf()
        )
    }
}
