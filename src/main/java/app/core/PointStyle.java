package app.core;

/**
 * How a location point is drawn; points have the default style unless a subclass says otherwise.
 */
public enum PointStyle {
    DEFAULT
}
