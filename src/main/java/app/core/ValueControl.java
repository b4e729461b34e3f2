package app.core;

/**
 * A tree node that stands at a point on the map.
 */
public interface ValueControl extends TreeNode {
    GeoPoint getPosition();
}
