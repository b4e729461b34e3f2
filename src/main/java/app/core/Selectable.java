/*
 * Modifier node provider that decides whether a rotary scroll event may select or remove.
 */
package app.core;

public interface Selectable extends ModifierNodeProvider {
    boolean canRemove(RotaryScrollEvent rotaryScrollEvent);

    boolean canSelect(RotaryScrollEvent rotaryScrollEvent);
}
