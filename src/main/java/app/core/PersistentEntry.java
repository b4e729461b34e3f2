/*
 * Immutable pair of two objects; the no-argument constructor fills both with
 * SerializationException.EMPTY.
 */
package app.core;

public final class PersistentEntry {

    public final Object first;

    public final Object second;

    public PersistentEntry(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public PersistentEntry() {
        this(SerializationException.EMPTY, SerializationException.EMPTY);
    }
}
