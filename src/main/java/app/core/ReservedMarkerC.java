/*
 * Marker interface with no members, adding no behavior to implementing types.
 */
package app.core;

public interface ReservedMarkerC {
}
