/*
 * Wraps an int code and names it in toString: 1 is Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5
 * ContentOrRtl, and any other value Invalid. Equality and hashing use only the int, and isEqual is
 * a plain int comparison used for that mapping.
 */
package app.core;

public final class LayoutDirection {
    public final int value;

    public LayoutDirection(int i) {
        this.value = i;
    }

    public static final boolean isEqual(int i, int j) {
        return i == j;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and other types are unequal; comparing values already covers the this == obj case.
        if (!(obj instanceof LayoutDirection)) {
            return false;
        }
        if (value == ((LayoutDirection) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        int i = value;
        String text;
        // For example, 0 or 6 match no branch and fall through to "Invalid".
        if (isEqual(i, 1)) {
            text="Ltr";
        } else {
            if (isEqual(i, 2)) {
                text="Rtl";
            } else {
                if (isEqual(i, 3)) {
                    text="Content";
                } else {
                    if (isEqual(i, 4)) {
                        text="ContentOrLtr";
                    } else {
                        if (isEqual(i, 5)) {
                            text="ContentOrRtl";
                        } else {
                            text="Invalid";
                        }
                    }
                }
            }
        }
        return text;
    }
}
