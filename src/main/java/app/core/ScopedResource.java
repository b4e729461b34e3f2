/*
 * A TreeNode that also exposes a TransportProvider through getState.
 */
package app.core;

public interface ScopedResource extends TreeNode {
    TransportProvider getState();
}
