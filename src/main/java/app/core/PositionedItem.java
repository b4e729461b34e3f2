package app.core;

/**
 * A map entry placed at a location point; the point is what the detail views bind.
 */
public interface PositionedItem {
    LocationPoint getPoint();
}
