/*
 * Single-method contract in which each implementer decides what its release() call does.
 */
package app.core;

public interface Releasable {
    void release();
}
