/*
 * Declares a final subclass of FloatUtils with no members of its own.
 */
package app.core;

public final class PlaceholderSubclass extends FloatUtils {
}
