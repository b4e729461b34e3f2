package app.core;

/**
 * Colour roles of the EosUi design tokens.
 */
public enum EosUiColor implements Marker24 {
    EosUiColorPrimary,
    EosUiColorOnPrimary,
    EosUiColorPrimary100
}
