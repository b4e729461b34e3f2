/*
 * Declares a final MarkerInterface implementation that adds no members.
 */
package app.core;

public final class EmptyMarker implements MarkerInterface
{
}
