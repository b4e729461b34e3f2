/*
 * Holds one shared array, ATTRS, of twelve int constants in a fixed order.
 */
package app.core;

public final class ThemeAttrs {
    public static final int[] ATTRS = {16842948, 16842987, 16842993, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969784, 2130970137, 2130970204, 2130970219};
}
