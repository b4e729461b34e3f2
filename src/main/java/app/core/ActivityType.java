/*
 * Whether an activity happens inside a vehicle or outside one.
 */
package app.core;

public enum ActivityType {
    IN_VEHICLE,
    OUT_OF_VEHICLE
}
