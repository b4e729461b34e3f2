/*
 * Decodes a Code 39 barcode from one row of a binary image. decodeInternal slides across the row
 * to find the nine-element start pattern (value 148, treated as '*') behind a quiet zone. It then
 * reads one nine-element character at a time with recordPattern and toPattern, looks each bit
 * pattern up in CHARACTER_PATTERNS and maps its index into ALPHABET_STRING, stopping at the
 * closing '*'. The counters and decodedText are instance state reused on every call, so one reader
 * must not decode two rows at once. With usingChecksum set, the last character must match a
 * modulo-43 check and is then removed.
 */
package app.core;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.BarcodeFormat;

public final class Code39Reader extends AbstractBarcodeReader {
    /**
     * Nine run widths, one for each bar or space of a character; refilled at each scan step.
     */
    public final int[] counters;
    public final StringBuilder decodedText;
    public final boolean usingChecksum;
    /**
     * Bit patterns kept in the same order as ALPHABET_STRING: 43 entries for 43 characters, which
     * is also why the lookup loop stops at 43 and the checksum uses modulo 43.
     */
    public static final int[] CHARACTER_PATTERNS;
    private static final String ALPHABET_STRING;

    static {
        CHARACTER_PATTERNS = new int[]{52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138, 42};
        ALPHABET_STRING = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
    }

    public Code39Reader(boolean usingChecksum) {
        this.usingChecksum = usingChecksum;
        this.decodedText = new StringBuilder(20);
        this.counters = new int[9];
    }

    // Returns the wide/narrow bit pattern of the counters, or -1 unless exactly three are wide.
    public static int toPattern(int[] counters) {
        int n = counters.length;
        int maximumWidth = 0;
        // Raises a threshold step by step: each pass takes the smallest width above the previous
        // threshold and counts every wider element as wide.
        while(true) {
            // Starts above any real width so that the first qualifying counter replaces it.
            int minimumWidth = 0x7FFFFFFF;
            for(int i3 = 0; i3 < n; ++i3) {
                int counter = counters[i3];
                if(counter < minimumWidth && counter > maximumWidth) {
                    minimumWidth = counter;
                }
            }

            int wideCount = 0;
            int totalWideCountWidth = 0;
            int pattern = 0;
            for(int i4 = 0; i4 < n; ++i4) {
                int counter2 = counters[i4];
                if(counter2 > minimumWidth) {
                    // Element i sets bit n-1-i, so the first counter is the most significant bit;
                    // for nine elements, wide ones at positions 0, 4 and 8 give 256+16+1 = 273.
                    pattern |= 1 << n - 1 - i4;
                    ++wideCount;
                    totalWideCountWidth += counter2;
                }
            }

            switch(wideCount) {
                case 3: {
                    // Even with exactly three wide elements, the pattern fails when one of them is
                    // at least half their total width; for example, widths 2, 2 and 4 (total 8,
                    // and 4*2 >= 8) return -1.
                    for(int i5 = 0; i5 < n && wideCount > 0; ++i5) {
                        int counter3 = counters[i5];
                        if(counter3 > minimumWidth) {
                            --wideCount;
                            if(counter3 * 2 >= totalWideCountWidth) {
                                return -1;
                            }
                        }
                    }
                    return pattern;
                }
                default: {
                    // More than three wide elements means the threshold is too low, so it moves up
                    // to the current narrowest width and the loop tries again; fewer than three
                    // cannot be fixed.
                    if(wideCount > 3) {
                        maximumWidth = minimumWidth;
                        continue;
                    }
                    return -1;
                }
                case 0:
                case 1: 
                case 2: 
            }

            return -1;
        }
    }

    @Override
    public final com.google.zxing.Result decodeInternal(int y, BinaryBitmap row, Map<DecodeHint, ?> hints) throws InvalidBoundsException, CachedException {
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder decodedText = this.decodedText;
        decodedText.setLength(0);
        // Skips leading white so counting starts on the first dark module.
        int rowStart = row.getNextSet(0);
        int width = row.width;
        boolean isWhite = false;
        int counterPosition = 0;
        int patternStart = rowStart;
        int i = rowStart;
        while(i < width) {
            // A pixel with the current run's colour makes that run longer.
            if(row.get(i) != isWhite) {
                ++counters[counterPosition];
            }
            else {
                // All nine runs are full: test them as a start pattern, or else slide the window
                // along by one bar-and-space pair.
                if(counterPosition == counters.length - 1) {
                    // start pattern '*' preceded by a quiet zone
                    if(Code39Reader.toPattern(counters) == 148 && row.isRange(Math.max(0, patternStart - (i - patternStart) / 2), patternStart)) {
                        // Holds the first and past-the-end pixel of the start pattern, used later
                        // for the first result point.
                        int[] start = new int[]{patternStart, i};
                        int nextStart = row.getNextSet(start[1]);
                        int end = row.width;
                        while(true) {
                            // recordPattern refills counters with the nine runs that begin at
                            // nextStart.
                            AbstractBarcodeReader.recordPattern(nextStart, row, counters);
                            int pattern = Code39Reader.toPattern(counters);
                            if(pattern < 0) {
                                throw InvalidBoundsException.NOT_FOUND;
                            }
                            int index = 0;
                            char decodedChar;
                            while(true) {
                                // No table entry matched; only the delimiter pattern 148 is
                                // accepted here, as '*'.
                                if(index >= 43) {
                                    if(pattern != 148) {
                                        throw InvalidBoundsException.NOT_FOUND;
                                    }
                                    decodedChar = '*';
                                    break;
                                }
                                if(Code39Reader.CHARACTER_PATTERNS[index] == pattern) {
                                    decodedChar = Code39Reader.ALPHABET_STRING.charAt(index);
                                    break;
                                }
                                ++index;
                            }

                            decodedText.append(decodedChar);
                            // patternEnd is nextStart plus the nine run widths, the first pixel
                            // after this character.
                            int patternEnd = nextStart;
                            for(int counter: counters) {
                                patternEnd += counter;
                            }

                            int followingStart = row.getNextSet(patternEnd);
                            // A second '*' ends the symbol, and the '*' just appended is cut from
                            // the text.
                            if(decodedChar == '*') {
                                decodedText.setLength(decodedText.length() - 1);
                                int lastPatternSize = 0;
                                for(int counter: counters) {
                                    lastPatternSize += counter;
                                }

                                // Unless no dark pixel follows, the white gap after the stop
                                // pattern must be at least half the pattern's width; a 40-pixel
                                // pattern needs a gap of 20 or more.
                                if(followingStart != end && (followingStart - nextStart - lastPatternSize << 1) < lastPatternSize) {
                                    throw InvalidBoundsException.NOT_FOUND;
                                }
                                if(this.usingChecksum) {
                                    // max is the index of the check character, and the sum covers
                                    // each character before it; for "ABL", A=10 and B=11 give 21,
                                    // and 21 % 43 = 21 selects 'L', so the check passes.
                                    int max = decodedText.length() - 1;
                                    int total = 0;
                                    for(int j = 0; j < max; ++j) {
                                        total += Code39Reader.ALPHABET_STRING.indexOf(decodedText.charAt(j));
                                    }

                                    if(decodedText.charAt(max) != Code39Reader.ALPHABET_STRING.charAt(total % 0x2B)) {
                                        throw CachedException.getInstance();
                                    }
                                    // Drops the verified check character so only the data is
                                    // returned.
                                    decodedText.setLength(max);
                                }
                                // A symbol with no data left, such as "**", is rejected.
                                if(decodedText.length() == 0) {
                                    throw InvalidBoundsException.NOT_FOUND;
                                }
                                String resultString = decodedText.toString();
                                Point2D[] resultPoint = new Point2D[2];
                                // The points are the middles of the start pattern and of the stop
                                // pattern, both on row y.
                                resultPoint[0] = new Point2D((start[1] + start[0]) / 2.0f, ((float)y));
                                resultPoint[1] = new Point2D(lastPatternSize / 2.0f + ((float)nextStart), ((float)y));
                                return new com.google.zxing.Result(resultString, null, resultPoint, BarcodeFormat.CODE_39);
                            }
                            // Characters are separated by white, so the next one begins at the
                            // next dark pixel.
                            nextStart = followingStart;
                        }
                    }

                    // Not a start pattern: drop the first bar and space, shift the other seven
                    // runs left, and go on counting in the eighth slot.
                    patternStart += counters[0] + counters[1];
                    int lastIndex = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, lastIndex);
                    counters[lastIndex] = 0;
                    counters[counterPosition] = 0;
                    --counterPosition;
                }
                else {
                    ++counterPosition;
                }

                // The pixel that changed colour is the first pixel of the new run.
                counters[counterPosition] = 1;
                isWhite ^= true;
            }

            ++i;
        }
        // The row ended without a complete match from start to stop.
        throw InvalidBoundsException.NOT_FOUND;
    }
}
