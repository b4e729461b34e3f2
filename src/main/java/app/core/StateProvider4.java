/*
 * Interface whose single method supplies the current State.
 */
package app.core;

public interface StateProvider4 {
    State getState();
}
