package app.core;

/**
 * A selection waiting for its node's map target: only keeps the controller and node. It declares
 * no callbacks of its own; SelectionTracker.register serves it.
 */
public final class PendingSelection implements SelectionTracker.SelectionListener {
    public final SurroundingViewController controller;
    public final TreeNode node;

    public PendingSelection(SurroundingViewController controller, TreeNode node) {
        this.controller = controller;
        this.node = node;
    }
}
