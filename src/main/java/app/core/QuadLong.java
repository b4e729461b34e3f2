/*
 * Immutable holder of four long values. equals compares each pair with Color2.isSameValue, first
 * to fourth, and stops at the first mismatch. hashCode starts with the first value's hash times
 * 31, folds the second and third values in through HashCombiner.combine with factor 31, and adds
 * the fourth value's hash last.
 */
package app.core;

public final class QuadLong {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public QuadLong(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof QuadLong)) {
                return false;
            }
            QuadLong quadLong = (QuadLong) obj;
            if (!Color2.isSameValue(this.first, quadLong.first) || !Color2.isSameValue(this.second, quadLong.second) || !Color2.isSameValue(this.third, quadLong.third) || !Color2.isSameValue(this.fourth, quadLong.fourth)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = Color2.stable;
        int firstHash = Long.hashCode(this.first) * 31;
        int secondHash = HashCombiner.combine(this.second, firstHash, 31);
        int thirdHash = HashCombiner.combine(this.third, secondHash, 31);
        return Long.hashCode(this.fourth) + thirdHash;
    }
}
