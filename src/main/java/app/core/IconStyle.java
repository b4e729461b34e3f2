package app.core;

/**
 * The look an IconHelper draws a line icon in.
 */
public enum IconStyle {
    DEFAULT,
    LINE
}
