package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

public final class CharRange extends CharProgressionBase implements ClosedRange {
    static {
        new CharRange('\u0001', (char) 0);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Character.valueOf(this.end);
    }

    public CharRange(char c, char c2) {
        super(c, c2);
    }

    @Override
    public final Comparable getStart() {
        return Character.valueOf(this.start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CharRange)) {
            return false;
        }
        if (!isEmpty() || !((CharRange) obj).isEmpty()) {
            CharRange charRange = (CharRange) obj;
            if (this.start == charRange.start && this.end == charRange.end) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final boolean contains(char c) {
        return Intrinsics.compare(this.start, c) <= 0 && Intrinsics.compare(c, this.end) <= 0;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.start * 31) + this.end;
    }

    @Override
    public final boolean isEmpty() {
        return Intrinsics.compare(this.start, this.end) > 0;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
