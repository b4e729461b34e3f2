/*
 * Packs color-space identifiers into longs and maps them back to display names.
 */
package app.core;

public final class ColorSpaces {
  public static final int UNSPECIFIED;
  public static final long RGB;
  public static final long XYZ;
  public static final long LAB;
  public static final long CMYK;

  // Each value keeps the component count in the high 32 bits and the model id in the low 32 bits.
  static {
    UNSPECIFIED = 0;
    long componentCount = 3;
    // Three components shifted into the high half give 12884901888, so XYZ is 12884901888 | 1 =
    // 12884901889.
    long shiftedCount = componentCount << 32;
    RGB = 0 & 0xffffffffL | shiftedCount;
    XYZ = 1 & 0xffffffffL | shiftedCount;
    LAB = shiftedCount | 2 & 0xffffffffL;
    // CMYK keeps four components in the high half and id 3 in the low half, giving 17179869184 + 3
    // = 17179869187.
    CMYK = componentCount & 0xffffffffL | (long) 4 << 32;
  }

  public static final boolean isSameSpace(long space1, long space2) {
    return space1 == space2;
  }

  /**
   * Matches by exact long equality, so UNSPECIFIED (0) and any unlisted value return "Unknown".
   */
  public static String toName(long space) {
    if (isSameSpace(space, RGB)) {
      return "Rgb";
    } else if (isSameSpace(space, XYZ)) {
      return "Xyz";
    } else if (isSameSpace(space, LAB)) {
      return "Lab";
    } else if (isSameSpace(space, CMYK)) {
      return "Cmyk";
    }
    return "Unknown";
  }
}
