/*
 * Read-only entry-set view over a persistent map. Membership, size and iteration all read through
 * to the held map instead of keeping entries of their own.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.TrieNodeIterator;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntrySet<K, V> extends ValueSet implements ReadOnlySet<Map.Entry<? extends K, ? extends V>> {
    public final PersistentMap<K, V> map;

    public MapEntrySet(PersistentMap<K, V> persistentMap) {
        Intrinsics.checkNotNullParameter(persistentMap, "map");
        this.map = persistentMap;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<K, V> entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "element");
        Object obj2 = (V) this.map.get(entry.getKey());
        if (obj2 != null) {
            return Intrinsics.areEqual(obj2, entry.getValue());
        }
        if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getSize() {
        PersistentMap<K, V> persistentMap = this.map;
        persistentMap.getClass();
        // Reads the size field directly; getClass only rejects a null map.
        return persistentMap.size;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        PersistentMap<K, V> persistentMap = this.map;
        MapTrieNode<K, V> node = persistentMap.node;
        Intrinsics.checkNotNullParameter(node, "node");
        // Allocates eight trie-level iterators, all of the entry kind, and hands them with the
        // root node to the entry iterator, which walks the trie from there.
        TrieNodeIterator[] iterators = new TrieNodeIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new TrieEntryIterator();
        }
        return new PersistentMapEntryIterator(node, iterators);
    }
}
