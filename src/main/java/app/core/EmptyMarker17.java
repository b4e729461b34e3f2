/*
 * Final class with no members. It holds no state and defines no behavior.
 */
package app.core;

public final class EmptyMarker17 {
}
