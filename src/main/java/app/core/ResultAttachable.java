/*
 * Extends ModifierNodeProvider with an attach operation that takes an AttachedNode.
 */
package app.core;

public interface ResultAttachable extends ModifierNodeProvider {
    void attach(AttachedNode node);
}
