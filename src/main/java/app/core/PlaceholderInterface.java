/*
 * Declares an interface that extends ModifierNodeProvider and adds no members of its own.
 */
package app.core;

public interface PlaceholderInterface extends ModifierNodeProvider {
}
