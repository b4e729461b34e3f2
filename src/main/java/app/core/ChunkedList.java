package app.core;

/**
 * Appends elements to linked chunks of five slots; the last slot of a full chunk holds the next chunk.
 */
public final class ChunkedList<T> {
    public final Object[] head;
    public Object[] tail;
    /**
     * Counts the elements in the tail chunk only (0 to 4), not in the whole list.
     */
    public int size;

    public ChunkedList() {
        Object[] dataLinked = new Object[5];
        this.head = dataLinked;
        this.tail = dataLinked;
    }

    public final void add(final T element) {
        int pos = this.size;
        Object[] curr = this.tail;
        // A chunk stores four elements. When it is full, slot 4 links to a new chunk and counting
        // restarts at 0.
        if (pos == 4) {
            final Object[] next = new Object[5];
            curr[4] = next;
            this.tail = next;
            this.size = 0;
            pos = 0;
            curr = next;
        }
        curr[pos] = element;
        this.size = pos + 1;
    }

}
