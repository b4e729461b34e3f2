/*
 * Declares no members of its own and adds nothing beyond the TrackingFlag type.
 */
package app.core;

public final class NoOpImplementation implements TrackingFlag {
}
