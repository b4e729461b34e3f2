/*
 * Interface with no members; implementing it only adds a type to check against.
 */
package app.core;

public interface Marker {
}
