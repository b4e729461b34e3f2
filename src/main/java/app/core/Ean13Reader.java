/*
 * Reads six left-hand digits, derives the leading thirteenth digit from their parity, then reads
 * six right-hand digits, and returns the row position after the last one.
 */
package app.core;

public final class Ean13Reader extends oaa {
    public final int[] digitWidths = new int[4];
    /**
     * Indexed by leading digit; each entry is a six-bit mask the left-hand loop must produce. For
     * example, a mask of 0 matches index 0, and '0' is inserted at the front.
     */
    public static final int[] PARITY_PATTERNS = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};

    @Override
    public final kz p() {
        return kz.EAN_13;
    }

    @Override
    public final int l(com.google.zxing.common.BitArray row, int[] rowOffset, StringBuilder stringBuilder) throws InvalidBoundsException {
        int[] counters = this.digitWidths;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int length = row.b;
        int i = rowOffset[1];
        int parity = 0;
        for (int x = 0; x < 6 && i < length; x++) {
            int digit = oaa.j(row, counters, i, oaa.g);
            stringBuilder.append((char) ((digit % 10) + 48));
            for (int width : counters) {
                i += width;
            }
            // A value of 10 or more sets bit 5 - x, so the first digit owns the highest bit; only
            // digit % 10 was appended above.
            if (digit >= 10) {
                parity |= 1 << (5 - x);
            }
        }
        for (int first = 0; first < 10; first++) {
            if (parity == PARITY_PATTERNS[first]) {
                stringBuilder.insert(0, (char) (first + 48));
                int[] guardRange = oaa.n(row, i, true, oaa.e, new int[5]);
                int end = guardRange[1];
                for (int x = 0; x < 6 && end < length; x++) {
                    stringBuilder.append((char) (oaa.j(row, counters, end, oaa.f) + 48));
                    for (int width : counters) {
                        end += width;
                    }
                }
                return end;
            }
        }
        // No entry matched the collected mask, so the row is rejected as EAN-13.
        throw InvalidBoundsException.INSTANCE;
    }
}
