package app.core;

/**
 * Kind of activity the platform's activity recognition reports. ActivityTypeMap gives each its
 * stored code by declaration order, so the order must stay as it is.
 */
public enum DetectedActivityType {
    STILL,
    TILTING,
    ON_FOOT,
    WALKING,
    ON_BICYCLE,
    RUNNING,
    IN_VEHICLE,
    UNKNOWN
}
