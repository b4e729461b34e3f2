/*
 * Class with no fields, methods or declared supertype; instances carry no state.
 */
package app.core;

public class EmptyMarker {
}
