/*
 * Interface declaring nothing, used only as a marker on implementing types.
 */
package app.core;

public interface ReservedMarkerD {
}
