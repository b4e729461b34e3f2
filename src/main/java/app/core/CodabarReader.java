/*
 * Reads one Codabar symbol from a single image row. decodeRow turns the row into alternating bar
 * and space run lengths in counters. It then scans bar positions for a start/end character that
 * has enough space before it, and decodes characters seven runs at a time through decodePattern
 * until it meets a closing start/end character or runs out of runs. Next it checks every run width
 * against narrow and wide ranges averaged over the symbol, maps the pattern indexes to ALPHABET
 * and returns the text with its left and right positions. counters, counterLength and
 * decodeRowResult are instance state that each call resets first, so decodePattern reads only what
 * the current decodeRow filled in.
 */
package app.core;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.oned.OneDReader;

/**
 * <p>Decodes Codabar barcodes from a single row of an image.</p>
 */
public final class CodabarReader extends OneDReader {

  /**
   * Each ALPHABET position matches the same index in CHARACTER_ENCODINGS, and decodePattern
   * returns that index; the last four letters are the start/end characters.
   */
  public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();

  // These represent the encodings of characters, as patterns of wide and narrow bars. The 7 least significant bits of
  // each int correspond to the pattern of wide and narrow, with 1s representing "wide" and 0s representing narrow.
  public static final int[] CHARACTER_ENCODINGS = {
      0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048,
      0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E,
  };

  public static final char[] STARTEND_ENCODINGS = {'A', 'B', 'C', 'D'};

  public final StringBuilder decodeRowResult;
  /**
   * Run lengths of the row, with bars at odd indexes and spaces at even indexes; index 0 holds the
   * space before the first bar. The array doubles in size when it fills.
   */
  public int[] counters;
  public int counterLength;

  /**
   * Creates a reader that can be used to find Codabar barcodes.
   */
  public CodabarReader() {
    decodeRowResult = new StringBuilder(20);
    counters = new int[80];
    counterLength = 0;
  }

  /**
   * Linear search; a null array yields false.
   */
  public static boolean contains(char[] array, char key) {
    if (array != null) {
      for (char c : array) {
        if (c == key) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
      throws NotFoundException {

    // Clearing the shared buffers keeps each call independent of the row decoded before it.
    Arrays.fill(counters, 0);
    counterLength = 0;

    // Record the run lengths of the alternating bars and spaces of the row
    int i = row.getNextSet(0);
    int end = row.size;
    if (i >= end) {
      throw NotFoundException.INSTANCE;
    }
    // The first pixel is a bar, so the first pass takes the else branch, stores a zero-length
    // space at index 0 and switches to counting bars; this keeps bars at odd indexes.
    boolean isWhite = true;
    int count = 0;
    for (; i < end; i++) {
      if (row.get(i) != isWhite) {
        count++;
      } else {
        counters[counterLength] = count;
        counterLength++;
        if (counterLength >= counters.length) {
          // Doubles the buffer as soon as the next write would fall past its end, so the write
          // after the loop always has room.
          int[] temp = new int[counterLength << 1];
          System.arraycopy(counters, 0, temp, 0, counterLength);
          counters = temp;
        }
        isWhite = !isWhite;
        count = 1;
      }
    }
    // Stores the final run, which the loop ends without recording.
    counters[counterLength] = count;
    counterLength++;
    if (counterLength >= counters.length) {
      int[] temp = new int[counterLength << 1];
      System.arraycopy(counters, 0, temp, 0, counterLength);
      counters = temp;
    }

    // Only odd offsets start with a bar, so the scan steps by two.
    for (int startOffset = 1; startOffset < counterLength; startOffset += 2) {
      int charOffset = decodePattern(startOffset);
      if (charOffset != -1 && contains(STARTEND_ENCODINGS, ALPHABET[charOffset])) {
        int patternSize = 0;
        for (int j = startOffset; j < startOffset + 7; j++) {
          patternSize += counters[j];
        }
        // The start character needs enough white space in front of it
        if (startOffset == 1 || counters[startOffset - 1] >= patternSize / 2) {
          decodeRowResult.setLength(0);
          int nextStart = startOffset;
          while (true) {
            int decodedValue = decodePattern(nextStart);
            if (decodedValue == -1) {
              // Once a start character is accepted, an undecodable pattern rejects the whole row
              // instead of trying a later start offset.
              throw NotFoundException.INSTANCE;
            }
            // Holds the pattern index as a char for now; it is mapped to ALPHABET only after
            // validation.
            decodeRowResult.append((char) decodedValue);
            // Each character takes seven runs plus one separating space, so the next character
            // begins eight runs on.
            int afterChar = nextStart + 8;
            if (decodeRowResult.length() > 1 && contains(STARTEND_ENCODINGS, ALPHABET[decodedValue])
                || afterChar >= counterLength) {
              // nextStart now indexes the space after the last character, and lastPatternSize sums
              // that character's seven runs, from afterChar minus 8 to afterChar minus 2.
              nextStart += 7;
              int trailingWhitespace = counters[nextStart];
              int lastPatternSize = 0;
              for (int j = -8; j < -1; j++) {
                lastPatternSize += counters[afterChar + j];
              }

              // If 2X the size of the end is more than the size of last bar to the end, it is not a real end
              if (afterChar < counterLength && trailingWhitespace < lastPatternSize / 2) {
                throw NotFoundException.INSTANCE;
              }

              // Average the narrow and wide bar and space widths
              int[] sizes = {0, 0, 0, 0};
              int[] counts = {0, 0, 0, 0};
              int lastIndex = decodeRowResult.length() - 1;
              int pos = startOffset;
              int index = 0;
              while (true) {
                int pattern = CHARACTER_ENCODINGS[decodeRowResult.charAt(index)];
                for (int j = 6; j >= 0; j--) {
                  // Category 0 is a narrow bar, 1 a narrow space, 2 a wide bar and 3 a wide space:
                  // an even j is a bar, and the pattern's low bit marks a wide run. j counts down
                  // from 6 because the lowest pattern bit belongs to the last run.
                  int category = (j & 1) + ((pattern & 1) << 1);
                  sizes[category] += counters[pos + j];
                  counts[category]++;
                  pattern >>= 1;
                }
                if (index >= lastIndex) {
                  break;
                }
                pos += 8;
                index++;
              }

              float[] maxes = new float[4];
              float[] mins = new float[4];
              for (int j = 0; j < 2; j++) {
                mins[j] = 0.0f;
                float narrowAverage = (float) sizes[j] / counts[j];
                float wideSize = sizes[j + 2];
                float wideCount = counts[j + 2];
                // A narrow run may be any width up to the midpoint between the narrow and wide
                // averages, which is also the wide minimum; the wide maximum is about twice the
                // wide average. Example: narrow bars totalling 20 over 10 runs and wide bars
                // totalling 24 over 4 give a limit of (6 + 2) / 2 = 4 and a wide maximum of (48 +
                // 1.5) / 4 = 12.375.
                maxes[j] = mins[j + 2] = (wideSize / wideCount + narrowAverage) / 2.0f;
                maxes[j + 2] = (wideSize * 2.0f + 1.5f) / wideCount;
              }

              // Every element has to lie within the allowed range of its category
              pos = startOffset;
              index = 0;
              while (true) {
                int pattern = CHARACTER_ENCODINGS[decodeRowResult.charAt(index)];
                for (int j = 6; j >= 0; j--) {
                  int category = (j & 1) + ((pattern & 1) << 1);
                  float size = counters[pos + j];
                  if (size < mins[category] || size > maxes[category]) {
                    throw NotFoundException.INSTANCE;
                  }
                  pattern >>= 1;
                }
                if (index >= lastIndex) {
                  break;
                }
                pos += 8;
                index++;
              }

              // Replaces each stored index with its ALPHABET character.
              for (int j = 0; j < decodeRowResult.length(); j++) {
                decodeRowResult.setCharAt(j, ALPHABET[decodeRowResult.charAt(j)]);
              }
              if (!contains(STARTEND_ENCODINGS, decodeRowResult.charAt(0))) {
                throw NotFoundException.INSTANCE;
              }
              if (!contains(STARTEND_ENCODINGS, decodeRowResult.charAt(decodeRowResult.length() - 1))) {
                throw NotFoundException.INSTANCE;
              }
              // Requires at least two characters between the start and end characters.
              if (decodeRowResult.length() <= 3) {
                throw NotFoundException.INSTANCE;
              }

              // Without the hint, the start and end characters are dropped from the returned text.
              if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                decodeRowResult.deleteCharAt(decodeRowResult.length() - 1);
                decodeRowResult.deleteCharAt(0);
              }

              int runningCount = 0;
              for (int j = 0; j < startOffset; j++) {
                runningCount += counters[j];
              }
              // left is the summed width of every run before the start character. runningCount
              // then adds the runs up to, but not including, the trailing space, which gives the
              // right edge; both are counted from the first bar, where run recording began.
              float left = runningCount;
              for (; startOffset < nextStart; startOffset++) {
                runningCount += counters[startOffset];
              }
              String text = decodeRowResult.toString();
              ResultPoint[] resultPoints = new ResultPoint[2];
              float y = rowNumber;
              resultPoints[0] = new ResultPoint(left, y);
              resultPoints[1] = new ResultPoint(runningCount, y);
              return new Result(text, null, resultPoints, BarcodeFormat.CODABAR);
            }
            nextStart = afterChar;
          }
        }
      }
    }
    // No bar offset produced an accepted start character.
    throw NotFoundException.INSTANCE;
  }

  // Returns the index in CHARACTER_ENCODINGS of the wide/narrow pattern of the seven counters
  // starting at from, or -1 if there is none.
  public int decodePattern( int from) {
    // Needs the character's seven runs plus the run that follows them.
    if (from + 7 >= this.counterLength) {
      return -1;
    }

    final int[] counters = this.counters;

    int minBar = Integer.MAX_VALUE;
    int maxBar = 0;
    int minSpace = Integer.MAX_VALUE;
    int maxSpace = 0;

    for (int i = from; i < from + 7; i += 2) {
      int counter = counters[i];
      if (counter < minBar) {
        minBar = counter;
      }
      if (counter > maxBar) {
        maxBar = counter;
      }
    }

    for (int i = from + 1; i < from + 7; i += 2) {
      int counter = counters[i];
      if (counter < minSpace) {
        minSpace = counter;
      }
      if (counter > maxSpace) {
        maxSpace = counter;
      }
    }

    // Bars and spaces get separate midpoint thresholds; bars of 2, 6, 2 and 2 give (2 + 6) / 2 =
    // 4, so only the 6 counts as wide.
    int thresholdBar = (minBar + maxBar) / 2;
    int thresholdSpace = (minSpace + maxSpace) / 2;

    // The mask is shifted before each use, so the first run sets bit 6 and the seventh sets bit 0,
    // matching the 7-bit layout of CHARACTER_ENCODINGS.
    int bitmask = 1 << 7;  // MSB of 8-bit pattern
    int pattern = 0;
    for (int i = 0; i < 7; i++) {
      int threshold = (i & 1) == 0 ? thresholdBar : thresholdSpace;
      bitmask >>= 1;
      if (counters[from + i] > threshold) {
        pattern |= bitmask;
      }
    }

    for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
      if (CHARACTER_ENCODINGS[i] == pattern) {
        return i;
      }
    }
    return -1;
  }

}
