/*
 * A ModifierNodeProvider that also takes NodeEvent values through onEvent.
 */
package app.core;

public interface NodeEventListener extends ModifierNodeProvider {
    void onEvent(NodeEvent value);
}
