/*
 * Final class with no members of its own that implements Marker13.
 */
package app.core;

public final class EmptyStorage implements Marker13 {
}
