/*
 * Empty marker interface; implementing types gain no methods from it.
 */
package app.core;

public interface ReservedMarkerB {
}
