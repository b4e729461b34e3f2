/*
 * Four contributor kinds, with ordinals 0 to 3 in declaration order.
 */
package app.core;

public enum ContributorType {
    GeoPosition,
    KeyValue,
    Beacon,
    IBeacon
}
