package app.core;

/**
 * Weight a formatter gives the text it styles (prices, payment states): plain or bold.
 */
public enum TextStyle {
    NORMAL,
    BOLD
}
