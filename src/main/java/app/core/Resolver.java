/*
 * Single-method interface that resolves TripColoringInfo from an id and the current color.
 */
package app.core;

public interface Resolver {

    TripColoringInfo resolve(String id, String currentColor);

}
