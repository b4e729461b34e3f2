/*
 * Implements MarkerInterface5 without adding fields or methods.
 */
package app.core;

public final class FallbackMarker implements MarkerInterface5 {
}
