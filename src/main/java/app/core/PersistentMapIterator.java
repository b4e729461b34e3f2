/*
 * Iterates a persistent hash map builder and supports remove. It keeps one array iterator per trie
 * level along a path. next compares the builder's e with a saved value and records the key it is
 * about to return. remove deletes that key through the builder, then hashes the following key and
 * walks down from the builder's c again with buildPath. remove is allowed only once after each
 * next.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public class PersistentMapIterator<K, V, T> extends PersistentMapBaseIterator<K, V, T> {
    public final PersistentHashMapBuilder<K, V> builder;
    public boolean canRemove;
    public int expectedModCount;
    public K lastKey;

    public PersistentMapIterator(PersistentHashMapBuilder<K, V> builder, ArrayIteratorBase<K, V, T>[] path) {
        super(builder.c, path);
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
        // The saved value of e; next throws ConcurrentModificationException once the builder's e
        // no longer matches it.
        this.expectedModCount = builder.e;
    }

    /**
     * Points the path iterators so that the one at the final depth sits on key. Each level uses
     * five hash bits, so depths 0 to 6 consume the hash, with shifts 0 to 30. At depth 7 the shift
     * is 35, and the node's buffer is instead scanned from index 0 in steps of two.
     */
    public final void buildPath(int hash, TrieNode<?, ?> node, K key, int depth) {
        int shift = depth * 5;
        ArrayIteratorBase<K, V, T>[] path = this.path;
        if (shift > 30) {
            // Past the last hash level the node is a collision node: scan it linearly for the key
            ArrayIteratorBase<K, V, T> iterator = path[depth];
            Object[] buffer = node.d;
            int length = buffer.length;
            iterator.getClass();
            iterator.buffer = buffer;
            iterator.dataSize = length;
            iterator.index = 0;
            // The scan has no bound, so key must be present in this buffer.
            while (!Intrinsics.areEqual(path[depth].buffer[path[depth].index], key)) {
                path[depth].index += 2;
            }
            this.pathIndex = depth;
            return;
        }
        int bit = 1 << LazyFactory.hashIndex(hash, shift);
        int childDepth = depth + 1;
        // When h holds for the bit, the iterator at this depth is set to the f index and the walk
        // stops; otherwise it is set to the t index and the walk recurses into that child one
        // level deeper.
        if (node.h(bit)) {
            ArrayIteratorBase<K, V, T> entryIterator = path[depth];
            Object[] entryBuffer = node.d;
            int entryDataSize = Integer.bitCount(node.a) * 2;
            int keyIndex = node.f(bit);
            entryIterator.getClass();
            Intrinsics.checkNotNullParameter(entryBuffer, "buffer");
            entryIterator.buffer = entryBuffer;
            entryIterator.dataSize = entryDataSize;
            entryIterator.index = keyIndex;
            this.pathIndex = depth;
            return;
        }
        int childIndex = node.t(bit);
        TrieNode<?, ?> childAt = node.s(childIndex);
        ArrayIteratorBase<K, V, T> childIterator = path[depth];
        Object[] childBuffer = node.d;
        int childDataSize = Integer.bitCount(node.a) * 2;
        childIterator.getClass();
        Intrinsics.checkNotNullParameter(childBuffer, "buffer");
        childIterator.buffer = childBuffer;
        childIterator.dataSize = childDataSize;
        childIterator.index = childIndex;
        buildPath(hash, childAt, key, childDepth);
    }

    @Override
    public final T next() {
        if (this.builder.e != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        ArrayIteratorBase<K, V, T> iterator = this.path[this.pathIndex];
        // The key is saved before super.next moves the iterator on, so remove knows which entry to
        // delete.
        this.lastKey = (K) iterator.buffer[iterator.index];
        this.canRemove = true;
        return (T) super.next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        boolean hasNext = this.hasNext;
        PersistentHashMapBuilder<K, V> persistentHashMapBuilder = this.builder;
        // When more elements follow, the key at the current position is read before the removal,
        // because the removal can change the trie under the path; the path is then rebuilt from c
        // down to that same key. Past the end, nothing is rebuilt.
        if (hasNext) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            ArrayIteratorBase<K, V, T> iterator = this.path[this.pathIndex];
            Object currentKey = iterator.buffer[iterator.index];
            K key = this.lastKey;
            MutableCasts.asMutableMap(persistentHashMapBuilder);
            persistentHashMapBuilder.remove(key);
            // Rebuild the path to the element that was next before the removal
            buildPath(currentKey != null ? currentKey.hashCode() : 0, persistentHashMapBuilder.c, (K) currentKey, 0);
        } else {
            K key = this.lastKey;
            MutableCasts.asMutableMap(persistentHashMapBuilder);
            persistentHashMapBuilder.remove(key);
        }
        // Clearing canRemove forbids a second remove until next is called again.
        this.lastKey = null;
        this.canRemove = false;
        // Re-reading e lets this iterator's own removal pass the check in the following next.
        this.expectedModCount = persistentHashMapBuilder.e;
    }
}
