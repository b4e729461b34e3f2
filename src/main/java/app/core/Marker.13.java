/*
 * An empty interface used only as a type tag.
 */
package app.core;

public interface Marker {
}
