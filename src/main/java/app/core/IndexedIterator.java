/*
 * Iterator over an IndexedSequence whose size is read once at construction, so hasNext compares
 * the current index with that snapshot.
 */
package app.core;

public final class IndexedIterator extends IndexedSequence.BaseIterator {

    public final IndexedSequence source;

    public int index;

    public final int size;

    public IndexedIterator(IndexedSequence source) {
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
