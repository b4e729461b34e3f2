/*
 * Public class that declares no fields, methods or explicit constructors.
 */
package app.core;

public class EmptyMarker28 {
}
