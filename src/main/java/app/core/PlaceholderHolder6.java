/*
 * Empty final class with no members or behaviour; it only defines a type.
 */
package app.core;

public final class PlaceholderHolder6 {
}
