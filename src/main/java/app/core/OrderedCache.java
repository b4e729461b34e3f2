/*
 * Map that keeps keys in insertion order: entries sit in the base class's doubly linked list and
 * are indexed by key in a HashMap. put appends new keys at the tail, and remove unlinks through
 * the base class before dropping the index entry.
 */
package app.core;

import java.util.HashMap;

public final class OrderedCache<K, V> extends BaseOrderedCache<K, V> {
    public final HashMap<K, BaseOrderedCache.Entry<K, V>> entries;

    public OrderedCache() {
        this.entries = new HashMap<>();
    }

    @Override
    public final BaseOrderedCache.Entry<K, V> findEntry(K key) {
        return this.entries.get(key);
    }

    @Override
    public final V put(K key, V value) {
        BaseOrderedCache.Entry<K, V> existing = this.findEntry(key);
        // For a duplicate key, the old value is kept and returned, not replaced; put(k,1) then
        // put(k,2) returns 1 and k still maps to 1.
        if(existing != null) {
            return existing.value;
        }
        HashMap<K, BaseOrderedCache.Entry<K, V>> entries = this.entries;
        BaseOrderedCache.Entry<K, V> newEntry = new BaseOrderedCache.Entry<>(key, value);
        ++this.size;
        BaseOrderedCache.Entry<K, V> tail = this.tail;
        // When the list is empty, the new entry becomes both head and tail.
        if(tail == null) {
            this.head = newEntry;
            this.tail = newEntry;
        }
        else {
            tail.next = newEntry;
            newEntry.prev = tail;
            this.tail = newEntry;
        }

        entries.put(key, newEntry);
        return null;
    }

    @Override
    public final V remove(K key) {
        V removed = super.remove(key);
        this.entries.remove(key);
        return removed;
    }
}
