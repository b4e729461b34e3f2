/*
 * Declares an empty interface, so implementing it adds no behaviour.
 */
package app.core;

public interface Marker33 {
}
