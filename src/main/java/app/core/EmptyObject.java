/*
 * Holds no state; its static initialiser creates one instance and discards it.
 */
package app.core;

public final class EmptyObject {

    static {
        new EmptyObject();
    }
}
