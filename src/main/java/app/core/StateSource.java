/*
 * Anything that can report its current state of type S.
 */
package app.core;

public interface StateSource<S> {

    S getState();
}
