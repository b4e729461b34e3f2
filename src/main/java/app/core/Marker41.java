/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package app.core;

public interface Marker41 {
}
