/*
 * Modifier node provider receiving events with a cn1 scope; onUpdate defaults to nothing.
 */
package app.core;

public interface EventListener3 extends ModifierNodeProvider {
    void onEvent(cn1 scope);

    default void onUpdate() {
    }
}
