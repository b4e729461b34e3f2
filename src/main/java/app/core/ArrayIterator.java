/*
 * Iterates a ByteSequence by position; hasNext compares the index, which starts at 0, with the
 * size read once at construction.
 */
package app.core;

public final class ArrayIterator extends ByteSequence.BaseIterator {
    public final ByteSequence array;
    public int index;
    public final int length;

    public ArrayIterator(ByteSequence array) {
        this.array = array;
        this.index = 0;
        this.length = array.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.length;
    }
}
