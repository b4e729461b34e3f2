/*
 * Mutable builder over a persistent hash map whose edits replace the trie root with the result of
 * TrieNode operations that receive this builder. put and remove clear previousValue, call the
 * trie, and return whatever previousValue holds afterwards. build() returns the current map
 * unchanged when the root is the same node, and otherwise wraps root and size in a new
 * PersistentMap.
 */
package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import kotlin.collections.builders.MapBuilder

internal class PersistentHashMapBuilder<K, V>(map: PersistentMap<K,  V>) : AbstractReadOnlyMap<K, V>(), MapBuilder<K, V> {
    var persistentMap: PersistentMap<K, V> = map
    var root: TrieNode<K, V> = persistentMap.root
    var previousValue: V? = null
    var ownership = FloatUtils()
    var modCount: Int = 0
    override var size: Int = map.size
        private set
    override fun get(key: K): V? = root.get(key.hashCode(), 0, key) as V

    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), 0, key)

    override fun put(key: K, value: V): V? {
        previousValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return previousValue
    }

    override fun putAll(from: Map<out K, V>) {
        val fromPersistentMap: PersistentMap<K, V>? = when (from) {
            is PersistentMap<*, *> -> from as PersistentMap<K, V>
            is PersistentHashMapBuilder<*, *> -> (from as PersistentHashMapBuilder<K, V>).build()
            else -> null
        }

        if (fromPersistentMap != null) {
            val counter = SizeCounter(0)
            val oldSize = size
            root = root.putAll(fromPersistentMap.root, 0, counter, this)

            // Overlapping keys are tallied in counter; with oldSize 5, an incoming size of 3 and 1
            // shared key, newSize is 5 + 3 - 1 = 7.
            val newSize = oldSize + fromPersistentMap.size - counter.value
            // Skipping an unchanged size keeps modCount from moving when nothing was added.
            if (oldSize != newSize) setSize(newSize)
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        previousValue = null
        // A null root from the trie is replaced by the shared empty node, so root is never null.
        root = root.remove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return previousValue
    }

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root.removeEntry(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        // Reports removal only when size differs after the call.
        return oldSize != size
    }

    override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        setSize(0)
    }

    override fun build(): PersistentMap<K, V> {
        // An identical root means no edits since the last build, so the same map instance is
        // reused.
        val newPersistentMap = if (root === persistentMap.root) persistentMap else {
            ownership = FloatUtils()
            PersistentMap(root, size)
        }
        persistentMap = newPersistentMap
        return newPersistentMap
    }

    fun setSize(size: Int) {
        this.size = size
        modCount++
    }
}
