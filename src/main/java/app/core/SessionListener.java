package app.core;

/**
 * Only keeps the controller and node. It declares no callbacks of its own.
 */
public final class SessionListener implements SelectionTracker.SelectionListener {
    public final SurroundingViewController controller;
    public final TreeNode node;

    public SessionListener(DefaultSurroundingViewController controller, TreeNode node) {
        this.controller = controller;
        this.node = node;
    }
}
