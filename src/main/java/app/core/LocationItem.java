package app.core;

/**
 * Combines ItemIdentity and FloatRangeControl and adds access to the item's location point.
 */
public interface LocationItem extends ItemIdentity, FloatRangeControl {
    LocationPoint getLocationPoint();
}
