package app.core;

/**
 * Which button of a message box was pressed.
 */
public enum BoxSide {
    LEFT,
    RIGHT
}
