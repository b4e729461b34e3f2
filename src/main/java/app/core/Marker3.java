/*
 * Declares no members; implementing it only tags a type with this interface.
 */
package app.core;

public interface Marker3 {
}
