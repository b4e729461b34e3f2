/*
 * A lazily resolved field holder whose equality, hash and text all come from the value returned by
 * setOrGet(null). Its iterator wraps each map entry whose value is a LazyFieldMap in a LazyEntry,
 * so getValue returns the resolved message rather than the holder. Other entries pass through
 * unchanged.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import androidx.datastore.preferences.protobuf.MessageLite;

public final class LazyFieldMap extends LazyValueHolder {

    public static final class EntryIterator<K> implements Iterator<Object> {
        public final Iterator<Map.Entry<K, Object>> iterator;

        public EntryIterator(Iterator<Map.Entry<K, Object>> it) {
            this.iterator = it;
        }

        @Override
        public final boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public final void remove() {
            // Removes from the underlying map, because this iterator keeps no state of its own.
            this.iterator.remove();
        }

        @Override
        public final Object next() {
            Map.Entry<K, Object> next = this.iterator.next();
            if (!(next.getValue() instanceof LazyFieldMap)) {
                return next;
            }
            // The int constructor leaves entry unset, so entry must be filled in before the
            // wrapper is returned.
            LazyEntry lazyEntry = new LazyEntry<>(0);
            lazyEntry.entry = next;
            return lazyEntry;
        }
    }

    public static final class LazyEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyFieldMap> entry;

        public LazyEntry() {
            throw null;
        }

        public LazyEntry(int i) {
        }

        @Override
        public final K getKey() {
            return this.entry.getKey();
        }

        @Override
        public final Object getValue() {
            LazyFieldMap value = this.entry.getValue();
            // A null holder yields null instead of calling setOrGet.
            if (value == null) {
                return null;
            }
            return value.setOrGet(null);
        }

        @Override
        public final Object setValue(Object obj) {
            // The new message replaces the holder's cached value in place and clears
            // cachedDefault. The map still points at the same holder, and the previous cached
            // value is returned.
            if (obj instanceof MessageLite) {
                LazyFieldMap value = this.entry.getValue();
                MessageLite messageLite = (MessageLite) obj;
                MessageLite messageLite2 = value.cachedValue;
                value.cachedDefault = null;
                value.cachedValue = messageLite;
                return messageLite2;
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return setOrGet(null).equals(obj);
    }

    @Override
    public final int hashCode() {
        return setOrGet(null).hashCode();
    }

    @Override
    public final String toString() {
        return setOrGet(null).toString();
    }
}
