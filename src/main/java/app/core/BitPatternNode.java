/*
 * A PatternNode that holds a fixed bit value and width, narrowed to shorts, and appends exactly
 * those bits to a BitBuffer when written, ignoring the text argument.
 */
package app.core;

public final class BitPatternNode extends PatternNode {
  public final short bits;
  public final short width;

  public BitPatternNode(PatternNode previous, int bits2, int width2) {
    super(previous);
    this.bits = (short) bits2;
    this.width = (short) width2;
  }

  @Override
  public final void writeTo(BitBuffer bitBuffer, byte[] text) {
    bitBuffer.appendBits(this.bits, this.width);
  }

  @Override
  public final String toString() {
    // With width 3 and bits 5: mask is 7, value is (7 & 5) | 8 = 13, binary "1101", and the
    // printed string is <101>.
    int mask = (1 << this.width) - 1;
    int bitValue = this.bits;
    int bitCount = this.width;
    int value = (mask & bitValue) | (1 << bitCount);
    // The extra leading bit keeps leading zeros; it is cut off again below
    String binaryString = Integer.toBinaryString((1 << bitCount) | value);
    return "<" + binaryString.substring(1) + ">";
  }
}
