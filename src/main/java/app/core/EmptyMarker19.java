/*
 * Empty SaveListener implementation that adds no fields or methods.
 */
package app.core;

public final class EmptyMarker19 implements SaveListener {

}
