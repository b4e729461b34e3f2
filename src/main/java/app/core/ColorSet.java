/*
 * Holds four corner colors as longs, ordered clockwise from the top left. Equality compares each
 * corner through Color2.isSameValue, while hashCode mixes the raw long values.
 */
package app.core;

public final class ColorSet {

    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public ColorSet(long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet otherColorSet = (ColorSet) obj;

        // Corners are compared in constructor order and the first mismatch returns false.
        if (!Color2.isSameValue(this.topLeft, otherColorSet.topLeft)) {
            return false;
        }
        if (!Color2.isSameValue(this.topRight, otherColorSet.topRight)) {
            return false;
        }
        if (!Color2.isSameValue(this.bottomRight, otherColorSet.bottomRight)) {
            return false;
        }
        if (!Color2.isSameValue(this.bottomLeft, otherColorSet.bottomLeft)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int base = Color2.stable;
        // The hash starts from topLeft's hash times 31, folds in topRight and bottomRight through
        // CommonUtils.combineHash with 31, then adds bottomLeft's hash without a multiplier.
        int total = Long.hashCode(this.topLeft) * 31;

        total = CommonUtils.combineHash(this.topRight, total, 31);
        total = CommonUtils.combineHash(this.bottomRight, total, 31);
        total = Long.hashCode(this.bottomLeft) + total;
        return total;
    }
}
