/*
 * Static int arrays of attribute resource ids kept as fixed constants; emptyIds holds none.
 */
package app.core;

public final class StyleableIds {
    public static final int[] attrIds = {2130970221};
    public static final int[] attrIdsB = {16842753, 16842960, 2130970142};
    public static final int[] attrsGroupIds = {16842755, 16843245, 2130968646, 2130970037};
    public static final int[] attrsGroupIdsB = {16844014, 2130968578, 2130969965, 2130970457};
    public static final int[] emptyIds = {};
}
