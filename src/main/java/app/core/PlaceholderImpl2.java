/*
 * Empty marker implementation that has no state or behaviour of its own.
 */
package app.core;

public final class PlaceholderImpl2 implements MarkerInterface5 {

}
