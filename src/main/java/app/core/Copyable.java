/*
 * Base type requiring subclasses to supply copy() plus their own equals and hashCode.
 */
package app.core;

public abstract class Copyable<T> {
    public abstract Copyable<T> copy();

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}
