/*
 * A state source that also exposes a handle and a reset operation returning a Stateful.
 */
package app.core;

public interface Stateful<S> extends StateSource<S> {

    StateHandle getHandle();

    Stateful<S> reset();
}
