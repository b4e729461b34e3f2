/*
 * Five constant int tables named for attribute sets; nothing in this class reads them.
 */
package app.core;

public final class StyleableAttrs {

    /**
     * Element order and length are fixed by these literals, and any code using positions in an
     * array depends on that order.
     */
    public static final int[] colorStateListItemAttrs = new int[]{
            16843173, 16843551, 16844359, 2130968629, 2130969769
    };

    public static final int[] fontFamilyAttrs = new int[]{
            2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662
    };

    public static final int[] fontFamilyFontAttrs = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969654, 2130969663, 2130969664,
            2130969665, 2130970446
    };

    public static final int[] gradientColorAttrs = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };

    public static final int[] gradientColorItemAttrs = new int[]{
            16843173, 16844052
    };
}
