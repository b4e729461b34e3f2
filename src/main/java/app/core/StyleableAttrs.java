/*
 * Three public static int arrays holding four, five and one values, which callers index by
 * position.
 */
package app.core;

public final class StyleableAttrs {
    public static final int[] ATTRS_GROUP_A = {2130970496, 2130970497, 2130970499, 2130970502};
    public static final int[] ATTRS_GROUP_B = {2130970498, 2130970500, 2130970503, 2130970504, 2130970505};
    public static final int[] ATTRS_GROUP_C = {2130970501};
}
