/*
 * Plain holder for a count, a hash array and a slot array, with no behaviour.
 */
package app.core;

public final class HashArrayStorage<T> {
    public int size;
    public int[] hashes;
    public Slot<T>[] array;
}
