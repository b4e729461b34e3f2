/*
 * Wraps a lazily resolved value so that equality, hashing and string form all go through
 * getValue(null). It also adapts map iteration so that entries holding a LazyField expose the
 * resolved value. LazyIterator wraps an underlying entry iterator and hands out a LazyEntry for
 * each entry whose value is a LazyField, passing other entries through unchanged. LazyEntry
 * resolves the value on each read, and on write replaces the field's message and drops its cached
 * bytes.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import androidx.datastore.preferences.protobuf.MessageLite;

public final class LazyField extends LazyFieldBase {

	@Override
	public final boolean equals(Object obj) {
	// Compares the resolved value with obj directly; obj itself is not unwrapped first.
	return getValue(null).equals(obj);
	}

	@Override
	public final int hashCode() {
		return getValue(null).hashCode();
	}

	@Override
	public final String toString() {
		return getValue(null).toString();
	}

	/** Map entry whose value is resolved from the wrapped {@code LazyField} when read. */
	public static final class LazyEntry<K> implements Map.Entry<K, Object> {
		public Map.Entry<K, LazyField> entry;

		public LazyEntry() {
			throw null;
		}

		public LazyEntry(int i) {}

		@Override
		public final K getKey() {
			return entry.getKey();
		}

		@Override
		public final Object getValue() {
			LazyField field = entry.getValue();
			// A mapping to a null LazyField reads as null instead of failing.
			if (field == null) {
				return null;
			}
			return field.getValue(null);
		}

		@Override
		public final Object setValue(final Object newValue) {
			if (!(newValue instanceof MessageLite)) {
				throw new IllegalArgumentException(
						"LazyField now only used for MessageSet, "
								+ "and the value of MessageSet must be an instance of MessageLite");
			}
			final LazyField field = entry.getValue();
			MessageLite oldValue = field.value;
			// The cached bytes are cleared together with the value so the field does not keep
			// bytes from the previous message; the old message is returned, not a resolved value.
			field.cachedBytes = null;
			field.value = (MessageLite) newValue;
			return oldValue;
		}
	}

	/** Iterator that wraps entries holding a {@code LazyField} in a {@link LazyEntry}. */
	public static final class LazyIterator<K> implements Iterator {
		public final Iterator<Map.Entry<K, Object>> entries;

		public LazyIterator(Iterator<Map.Entry<K, Object>> entries) {
			this.entries = entries;
		}

		@Override
		public final boolean hasNext() {
			return entries.hasNext();
		}

		@Override
		public final Object next() {
			Map.Entry entry = entries.next();
			// Only LazyField values are wrapped; callers see every other entry as is, and remove
			// still acts on the underlying iterator.
			if (entry.getValue() instanceof LazyField) {
				LazyEntry<K> lazyEntry = new LazyEntry<>(0);
				lazyEntry.entry = (Map.Entry<K, LazyField>) entry;
				return lazyEntry;
			}
			return entry;
		}

		@Override
		public final void remove() {
			entries.remove();
		}
	}
}
