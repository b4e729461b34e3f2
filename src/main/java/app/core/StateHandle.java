/*
 * Empty marker interface; implementing types declare nothing through it.
 */
package app.core;

public interface StateHandle {
}
