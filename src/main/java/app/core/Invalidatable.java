/*
 * Single-method callback for objects that can be told to invalidate themselves.
 */
package app.core;

public interface Invalidatable {
    void invalidate();
}
