/*
 * Final marker class with no fields, constructors or methods of its own.
 */
package app.core;

public final class EmptyMarker {
}
