/*
 * Immutable set of four int insets with value equality, a shared ZERO instance and a readable
 * toString. equals, hashCode and toString each visit left, top, right and bottom in that order.
 */
package app.core;

public final class Padding {
    public static final Companion Companion = new Companion();
    public static final Padding ZERO = new Padding(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Arguments go left, top, right, bottom, unlike the field declaration order, so new Padding(1,
     * 2, 3, 4) has left 1, top 2, right 3 and bottom 4.
     */
    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Padding)) {
            return false;
        }
        Padding padding = (Padding) obj;
        if (this.left != padding.left) {
            return false;
        }
        if (this.top != padding.top) {
            return false;
        }
        if (this.right != padding.right) {
            return false;
        }
        if (this.bottom != padding.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds left, then top, then right through hashInt with 31 and adds the hash of bottom
        // last, over the same fields that equals compares.
        return Integer.hashCode(this.bottom) + TextInputHelper.hashInt(this.right, TextInputHelper.hashInt(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Padding(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        // bottom and ')' are passed to the helper, whose return value is the finished string.
        return ComposeHelpers.appendIntAndChar(sb, this.bottom, ')');
    }
}
