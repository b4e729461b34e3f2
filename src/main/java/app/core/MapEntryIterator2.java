/*
 * Walks a flat buffer of alternating keys and values, turning each pair into a MutableMapEntry
 * tied to the MapEntriesIterator passed in.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MapEntryIterator2<K, V> extends ArrayIteratorBase
{
	public final MapEntriesIterator<K, V> parentMap;

	public MapEntryIterator2(final MapEntriesIterator<K, V> parentIterator)
	{
		Intrinsics.checkNotNull(parentIterator, "parentIterator");
		parentMap = parentIterator;
	}

	@Override
	public final Object next()
	{
		// Keys and values are stored in adjacent slots of the buffer.
		final int current = index;
		// Stepping by two makes each call consume one whole pair.
		index = current + 2;
		final K key = (K) buffer[current];
		final V value = (V) buffer[current + 1];
		return new MutableMapEntry<>(parentMap, key, value);
	}
}
