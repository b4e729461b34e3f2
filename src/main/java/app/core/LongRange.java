/*
 * Inclusive range of longs from first to last, which is empty when first exceeds last. Every empty
 * range equals every other and hashes to -1, whatever its bounds, so 5..3 equals 1..0. Non-empty
 * ranges compare and hash on both ends, and 1..3 contains 1, 2 and 3.
 */
package app.core;

public final class LongRange extends LongRangeBase implements ClosedRangeMarker {

  static {
    new LongRange(1L, 0L);
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof LongRange)) {
      return false;
    } else if (!this.isEmpty() || !((LongRange)other).isEmpty()) {
      LongRangeBase range = (LongRange)other;
      if (this.first != range.first) {
        return false;
      } else if (this.last != range.last) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // For 1..3 the hash is 31 * 1 + 3 = 34, since shifting small values right by 32 gives 0.
    return this.isEmpty() ? -1 : (int)(31L * (this.first ^ this.first >>> 32) + (this.last ^ this.last >>> 32));
  }

  @Override
  public final boolean isEmpty() {
    return this.first > this.last;
  }

  @Override
  public final Comparable getStart() {
    return this.first;
  }

  @Override
  public final Comparable getEndInclusive() {
    return this.last;
  }

  public final boolean contains(long value) {
    return first <= value && value <= last;
  }

  @Override
  public final String toString() {
    return first + ".." + last;
  }

  public LongRange(long start, long endInclusive) {
    super(start, endInclusive);
  }
}
