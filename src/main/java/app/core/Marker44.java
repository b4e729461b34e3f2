/*
 * Declares an empty interface; implementing it adds only the type itself.
 */
package app.core;

public interface Marker44 {
}
