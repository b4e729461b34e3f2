/*
 * Tree node that can report a GeoPoint through getNavigationHost.
 */
package app.core;

public interface Navigable extends TreeNode {
    GeoPoint getNavigationHost();
}
