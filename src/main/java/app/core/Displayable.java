package app.core;

/**
 * Something shown to the user by a display text.
 */
public interface Displayable {
    boolean hasDisplayText();
}
