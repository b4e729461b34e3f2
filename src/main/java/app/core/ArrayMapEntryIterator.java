package app.core;

public final class ArrayMapEntryIterator<K, V> extends f5a {
    @Override
    public final Object next() {
        Object[] buffer = this.a;
        int index = this.c;
        // Keys and values are stored interleaved: key at index, value at index + 1.
        rk5 kvPair = new rk5(buffer[index], buffer[index + 1]);
        // Step by two so the next call starts at the following key, not at this pair's value.
        this.c += 2;
        return kvPair;
    }
}
