/*
 * Decodes one row of a Code 93 barcode from a BitArray. decodeRow slides a window of six run
 * widths over alternating bar and space runs until toPattern matches the asterisk encoding. It
 * then reads characters one at a time with OneDReader.recordPattern, mapping each pattern to
 * ALPHABET by its index in ENCODINGS, until a second asterisk appears. The two trailing check
 * characters are verified by checkChecksum and removed, shift pairs are expanded to full ASCII,
 * and a Result with two points on the row is returned. The counters and result buffers are
 * instance fields reset on each call, so one instance should decode one row at a time.
 */
package app.core;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.oned.OneDReader;

public final class Code93Reader extends OneDReader {
    /**
     * Parallel to ENCODINGS: the pattern ENCODINGS[i] stands for ALPHABET[i]. Both hold 48
     * entries, and the last character is '*'.
     */
    public static final char[] ALPHABET;
    public static final int[] ENCODINGS = {276, 328, 324, 322, 296, 292, 290, 336, 274, 266, 424, 420, 418, 404, 402, 394, 360, 356, 354, 308, 282, 344, 332, 326, 300, 278, 436, 434, 428, 422, 406, 410, 364, 358, 310, 314, 302, 468, 466, 458, 366, 374, 430, 294, 474, 470, 306, 350};
    /**
     * Assigned in the static block from the final ENCODINGS entry.
     */
    public static final int ASTERISK_ENCODING;
    public final StringBuilder result;
    /**
     * Six cells, because each character is three bars and three spaces.
     */
    public final int[] counters;

    public Code93Reader() {
        this.result = new StringBuilder(20);
        this.counters = new int[6];
    }

    @Override
    public final Result decodeRow(int row, BitArray image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        int end = image.size;
        // Starts at the first set bit, so the first run counted is a bar; isWhite false below
        // means a bar is being counted.
        int start = image.getNextSet(0);
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        int patternLength = counters.length;
        boolean isWhite = false;
        int counterPosition = 0;
        int patternStart = start;
        // Scan for the leading asterisk pattern before decoding the characters
        for (; start < end; start++) {
            // A pixel of the expected color lengthens the current run.
            if (image.get(start) != isWhite) {
                counters[counterPosition]++;
            } else {
                // All six runs are filled, so the window can be tested as a start pattern.
                if (counterPosition == patternLength - 1) {
                    if (toPattern(counters) == ASTERISK_ENCODING) {
                        // Holds the start pattern's first pixel and the pixel just after it.
                        int[] startRange = {patternStart, start};
                        // Skips the white gap after the start pattern to reach the first
                        // character's bar.
                        int nextStart = image.getNextSet(startRange[1]);
                        int end2 = image.size;
                        Arrays.fill(counters, 0);
                        StringBuilder result = this.result;
                        result.setLength(0);
                        while (true) {
                            // Fills counters with the six run widths starting at nextStart. The
                            // library call throws NotFoundException if the row ends first.
                            OneDReader.recordPattern(nextStart, image, counters);
                            int pattern = toPattern(counters);
                            // A negative pattern means some width scaled outside 1 to 4 modules.
                            if (pattern < 0) {
                                throw NotFoundException.INSTANCE;
                            }
                            int i = 0;
                            while (true) {
                                // Linear search of the table; a pattern that matches no entry
                                // means the row holds no valid symbol.
                                if (i >= ENCODINGS.length) {
                                    throw NotFoundException.INSTANCE;
                                }
                                if (ENCODINGS[i] != pattern) {
                                    i++;
                                } else {
                                    char decodedChar = ALPHABET[i];
                                    result.append(decodedChar);
                                    // Advances past the whole character by adding its six widths,
                                    // then skips white space to the next bar.
                                    int nextStart2 = nextStart;
                                    for (int counter : counters) {
                                        nextStart2 += counter;
                                    }
                                    int nextStart3 = image.getNextSet(nextStart2);
                                    // A second asterisk is the stop pattern and ends the symbol.
                                    if (decodedChar == '*') {
                                        // Drops the '*' so only data and the two check characters
                                        // remain.
                                        result.deleteCharAt(result.length() - 1);
                                        int lastPatternSize = 0;
                                        for (int counter2 : counters) {
                                            lastPatternSize += counter2;
                                        }
                                        // Requires a bar right after the stop pattern; reaching
                                        // the row end or a space there rejects the row.
                                        if (nextStart3 == end2 || !image.get(nextStart3)) {
                                            throw NotFoundException.INSTANCE;
                                        }
                                        // Fewer than two characters cannot hold both check
                                        // characters.
                                        if (result.length() < 2) {
                                            throw NotFoundException.INSTANCE;
                                        }
                                        int length = result.length();
                                        // The first check character covers all data, with weights
                                        // cycling 1 to 20. The second covers the data plus the
                                        // first check character, with weights 1 to 15. Both must
                                        // pass.
                                        checkChecksum(length - 2, 20, result);
                                        checkChecksum(length - 1, 15, result);
                                        // Strips the two check characters; only data is expanded
                                        // below.
                                        result.setLength(result.length() - 2);
                                        int resultLength = result.length();
                                        StringBuilder resultString = new StringBuilder(resultLength);
                                        int i2 = 0;
                                        while (i2 < resultLength) {
                                            char c = result.charAt(i2);
                                            char lowerCaseChar = 0;
                                            // The characters 'a' to 'd' are shift markers. Each
                                            // combines with the next character into one full-ASCII
                                            // character; any other character passes through.
                                            switch (c) {
                                                // 'a' followed by 'A' to 'Z' gives codes 1 to 26;
                                                // e.g. 'a','M' gives 77 − 64 = 13.
                                                case 97:
                                                    if (i2 < resultLength - 1) {
                                                        int nextChar = result.charAt(i2 + 1);
                                                        if (nextChar >= 65 && nextChar <= 90) {
                                                            lowerCaseChar = (char) (nextChar - 64);
                                                            // Consumes the pair's second character. Together
                                                            // with the increment after the switch, this moves
                                                            // two positions.
                                                            i2++;
                                                            break;
                                                        } else {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                    } else {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                // 'b' followed by a letter maps to punctuation and
                                                // control codes. A letter outside 'A' to 'Z' throws
                                                // FormatException.
                                                case 98:
                                                    if (i2 < resultLength - 1) {
                                                        int nextChar2 = result.charAt(i2 + 1);
                                                        if (nextChar2 < 65 || nextChar2 > 69) {
                                                            if (nextChar2 >= 70 && nextChar2 <= 74) {
                                                                // 'F' to 'J' give ';' to '?', e.g. 'F' (70) − 11 =
                                                                // 59.
                                                                lowerCaseChar = (char) (nextChar2 - 11);
                                                                i2++;
                                                                break;
                                                            } else if (nextChar2 < 75 || nextChar2 > 79) {
                                                                if (nextChar2 >= 80 && nextChar2 <= 84) {
                                                                    // 'P' to 'T' give codes 123 to 127, e.g. 'P' (80) +
                                                                    // 43 = 123, which is '{'.
                                                                    lowerCaseChar = (char) (nextChar2 + 43);
                                                                    i2++;
                                                                    break;
                                                                } else if (nextChar2 == 85) {
                                                                    // 'U' gives code 0.
                                                                    lowerCaseChar = 0;
                                                                    i2++;
                                                                    break;
                                                                } else if (nextChar2 == 86) {
                                                                    lowerCaseChar = '@';
                                                                    i2++;
                                                                    break;
                                                                } else if (nextChar2 == 87) {
                                                                    lowerCaseChar = '`';
                                                                    i2++;
                                                                    break;
                                                                } else if (nextChar2 < 88 || nextChar2 > 90) {
                                                                    throw FormatException.getFormatInstance();
                                                                } else {
                                                                    // 'X', 'Y' and 'Z' all give 127.
                                                                    lowerCaseChar = 127;
                                                                    i2++;
                                                                    break;
                                                                }
                                                            } else {
                                                                // 'K' to 'O' give '[' to '_', e.g. 'K' (75) + 16 =
                                                                // 91.
                                                                lowerCaseChar = (char) (nextChar2 + 16);
                                                                i2++;
                                                                break;
                                                            }
                                                        } else {
                                                            // 'A' to 'E' give codes 27 to 31, e.g. 'A' (65) − 38
                                                            // = 27.
                                                            lowerCaseChar = (char) (nextChar2 - 38);
                                                            i2++;
                                                            break;
                                                        }
                                                    } else {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                // 'c' followed by 'A' to 'O' gives '!' to '/' (33 to
                                                // 47), and 'c','Z' gives ':'. Any other follower
                                                // throws.
                                                case 99:
                                                    if (i2 < resultLength - 1) {
                                                        int nextChar3 = result.charAt(i2 + 1);
                                                        if (nextChar3 >= 65 && nextChar3 <= 79) {
                                                            lowerCaseChar = (char) (nextChar3 - 32);
                                                            i2++;
                                                            break;
                                                        } else if (nextChar3 == 90) {
                                                            lowerCaseChar = ':';
                                                            i2++;
                                                            break;
                                                        } else {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                    } else {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                // 'd' followed by an uppercase letter gives the
                                                // lowercase letter, e.g. 'd','Q' gives 'q'.
                                                case 100:
                                                    if (i2 < resultLength - 1) {
                                                        int nextChar4 = result.charAt(i2 + 1);
                                                        if (nextChar4 >= 65 && nextChar4 <= 90) {
                                                            lowerCaseChar = (char) (nextChar4 + 32);
                                                            i2++;
                                                            break;
                                                        } else {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                    } else {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                // An ordinary character is copied unchanged.
                                                default:
                                                    lowerCaseChar = c;
                                                    break;
                                            }
                                            resultString.append(lowerCaseChar);
                                            i2++;
                                        }
                                        String resultString2 = resultString.toString();
                                        // left is the midpoint of the start pattern. right is the
                                        // start of the stop pattern plus half its width, e.g. a
                                        // stop pattern at 120 that is 9 pixels wide gives 124.5.
                                        float left = ((float) (startRange[1] + startRange[0])) / 2.0f;
                                        float right = ((float) nextStart) + (((float) lastPatternSize) / 2.0f);
                                        float y = row;
                                        return new Result(resultString2, null, new ResultPoint[]{new ResultPoint(left, y), new ResultPoint(right, y)}, BarcodeFormat.CODE_93);
                                    }
                                    nextStart = nextStart3;
                                    break;
                                }
                            }
                        }
                    }
                    // The window did not match, so the first bar and space are dropped and
                    // scanning continues with four runs. patternStart moves past their widths.
                    patternStart += counters[0] + counters[1];
                    int shifted = counterPosition - 1;
                    // Shifts counters[2..5] into counters[0..3], then zeroes the last two cells.
                    // counterPosition becomes 4, and the next line restarts cell 4 at 1.
                    System.arraycopy(counters, 2, counters, 0, shifted);
                    counters[shifted] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    // Moves on to the next run while the window is still filling.
                    counterPosition++;
                }
                // The pixel that ended the previous run is the first pixel of the new run.
                counters[counterPosition] = 1;
                isWhite ^= true;
            }
        }
        // The whole row was scanned without finding a start pattern.
        throw NotFoundException.INSTANCE;
    }

    /**
     * Weights are applied right to left, starting at 1 next to the check position and wrapping
     * back to 1 after maxWeight. The weighted sum mod 47 must index the character found at
     * checkPosition. Example: for data "AB" with the check at position 2, total = 11·1 + 10·2 =
     * 31, so ALPHABET[31], 'V', must follow. Because the index is 0 to 46, it never selects '*'.
     */
    public static void checkChecksum(int checkPosition, int maxWeight, StringBuilder result) throws ChecksumException {
        int total = 0;
        int weight = 1;
        for (int i = checkPosition - 1; i >= 0; i--) {
            // Values come from the same string as ALPHABET, so the shift markers 'a' to 'd' count
            // as 43 to 46.
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(i)) * weight;
            weight++;
            if (weight > maxWeight) {
                weight = 1;
            }
        }
        if (result.charAt(checkPosition) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * Scales six run widths so they total nine modules and packs them into bits: bars become 1s
     * and spaces become 0s. For example, {2,2,2,2,2,8} has sum 18 and scales to 1,1,1,1,1,4,
     * giving 101010000 = 336. An all-zero array yields NaN, which rounds to 0 and returns −1.
     */
    public static int toPattern(int[] counters) {
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int pattern = 0;
        int max = counters.length;
        for (int i = 0; i < max; i++) {
            int scaledShifted = Math.round((((float) counters[i]) * 9.0f) / ((float) sum));
            // Each element must span 1 to 4 modules, or the run widths are not a character.
            if (scaledShifted <= 0 || scaledShifted > 4) {
                return -1;
            }
            // Even indexes are bars and odd indexes are spaces.
            if ((i & 1) == 0) {
                for (int bit = 0; bit < scaledShifted; bit++) {
                    pattern = (pattern << 1) | 1;
                }
            } else {
                pattern <<= scaledShifted;
            }
        }
        return pattern;
    }

    static {
        // ENCODINGS is initialized earlier in textual order, so its last entry is already set when
        // read here.
        String alphabetString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*";
        ALPHABET = alphabetString.toCharArray();
        ASTERISK_ENCODING = ENCODINGS[47];
    }
}
