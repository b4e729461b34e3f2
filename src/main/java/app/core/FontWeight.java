/*
 * Numeric font weight limited to 1 through 1000, with nine standard weights from 100 to 900 built
 * once at class load. Values are equal, hashed and ordered purely by their number. Several named
 * constants are aliases that share the same instances.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable<FontWeight> {
    public static final FontWeight W400;
    public static final FontWeight W500;
    public static final FontWeight SemiBold;
    public static final FontWeight W700;
    public static final FontWeight Light;
    public static final FontWeight Normal;
    public static final FontWeight Medium;
    public static final FontWeight Bold;
    public static final FontWeight ExtraBold;
    public static final List<FontWeight> AllWeights;
    /**
     * Always in the range 1 to 1000, because the constructor rejects anything else.
     */
    public final int weight;

    static {
        // AllWeights ends up holding nine entries from 100 to 900 in ascending steps of 100; the
        // 100, 200 and 900 instances are reachable only through this list.
        FontWeight[] fontWeightArr = new FontWeight[9];
        fontWeightArr[0] = new FontWeight(100);
        fontWeightArr[1] = new FontWeight(200);
        FontWeight light = new FontWeight(300);
        W400 = new FontWeight(400);
        W500 = new FontWeight(500);
        SemiBold = new FontWeight(600);
        W700 = new FontWeight(700);
        FontWeight extraBold = new FontWeight(800);
        FontWeight black = new FontWeight(900);
        Light = light;
        // Normal is the same instance as W400, Medium as W500 and Bold as W700, so == holds
        // between each pair.
        Normal = W400;
        Medium = W500;
        Bold = W700;
        ExtraBold = extraBold;
        fontWeightArr[2] = Light;
        fontWeightArr[3] = Normal;
        fontWeightArr[4] = Medium;
        fontWeightArr[5] = SemiBold;
        fontWeightArr[6] = Bold;
        fontWeightArr[7] = ExtraBold;
        fontWeightArr[8] = black;
        // The list wraps the array rather than copying it, so it cannot grow or shrink.
        AllWeights = kotlin.collections.ArraysKt.asList(fontWeightArr);
    }

    public FontWeight(int i) {
        this.weight = i;
        // 0 and 1001 throw, while 1 and 1000 are accepted.
        if (1 > i || i >= 1001) {
            throw new IllegalArgumentException(("Font weight can be in range [1, 1000]. Current value: " + i).toString());
        }
    }

    @Override
    public final int hashCode() {
        // Returning the weight keeps hashCode consistent with equals, which compares only the
        // weight.
        return this.weight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) obj).weight;
    }

    @Override
    public final int compareTo(FontWeight fontWeight) {
        FontWeight fontWeight2 = fontWeight;
        Intrinsics.checkNotNullParameter(fontWeight2, "other");
        // Ordering follows the number; e.g. W400.compareTo(Bold) compares 400 with 700 and returns
        // a negative value.
        return Intrinsics.compare(this.weight, fontWeight2.weight);
    }

    @Override
    public final String toString() {
        return "FontWeight(weight=" + this.weight + ')';
    }
}
