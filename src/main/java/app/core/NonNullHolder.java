/*
 * Wraps one ObjectWrapper and throws NullPointerException at construction for null, so value is
 * never null.
 */
package app.core;

public final class NonNullHolder {

    public final ObjectWrapper value;

    public NonNullHolder(ObjectWrapper objectWrapper) {
        if (objectWrapper == null) {
            throw new NullPointerException("null reference");
        }
        this.value = objectWrapper;
    }
}
