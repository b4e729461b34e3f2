/*
 * Indexed iterator over an ImmutableList. It passes the list's size and the given index to
 * IndexedIterator3 and reads each element from source.
 */
package app.core;

public final class SubListView extends IndexedIterator3 {
    public final ImmutableList source;
    public SubListView(ImmutableList source, int index) {
        super(source.size(), index);
        this.source = source;
    }

    @Override
    public final Object elementAt(int index) {
        return this.source.get(index);
    }
}
