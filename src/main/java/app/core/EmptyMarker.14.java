/*
 * Declares a final class with no fields, methods or constructors written out.
 */
package app.core;

public final class EmptyMarker {
}
