/*
 * An interface that declares nothing beyond ExtendedMarker; implementing it means implementing
 * ExtendedMarker only.
 */
package app.core;

public interface MarkerContract extends ExtendedMarker {
}
