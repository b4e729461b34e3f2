/*
 * Anything that can report the LocationPoint where it sits.
 */
package app.core;

public interface PositionedItem {
    LocationPoint getPoint();
}
