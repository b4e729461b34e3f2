package app.core;

public interface LayoutFactory
{
    /**
     * Builds the ActionListener for one node spec, using the given services.
     */
    ActionListener createLayout(NodeSpec node, StateMachineApi services);
}
