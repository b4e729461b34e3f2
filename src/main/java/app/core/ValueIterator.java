package app.core;

public final class ValueIterator<K, V> extends ArrayIteratorBase<K, V, V> {

	@Override
	public final V next() {
		// For example, index 4 returns table[5] and moves on to 6.
		int i = this.index;
		// keys and values alternate in the table, so step over each pair
		this.index = i + 2;
		return (V) this.table[i + 1];
	}
}
