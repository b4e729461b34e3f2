package app.core;

/**
 * How the search options list draws its entries.
 */
public enum DisplayStyle {
    DEFAULT
}
