/*
 * Declares an empty interface with no methods, used as a type.
 */
package app.core;

public interface Marker {
}
