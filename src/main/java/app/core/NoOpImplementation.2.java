/*
 * Implements ActionMarker2 and declares no members of its own.
 */
package app.core;

public final class NoOpImplementation implements ActionMarker2 {
}
