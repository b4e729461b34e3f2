/*
 * A TrackingFlag implementation with no state or behaviour of its own.
 */
package app.core;

public final class EmptyFeature implements TrackingFlag {

    public EmptyFeature() {
    }
}
