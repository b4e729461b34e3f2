/*
 * Object with two modes chosen by constructor: kind 0 when built from an mz and a jh0, and kind 1
 * otherwise, where the untyped fields hold a Set, an EnumMap and a String. For kind 0, columns is
 * an array of stateCount + 2 columns with stateCount taken from trellis.a. processState then
 * cleans one column of codewords in place, nulling those whose e value does not fit the row
 * sequence, and toString prints every column as a table of e|d pairs. processState casts trellis
 * to mz, so it only works on kind 0 objects.
 */
package app.core;

import java.util.EnumMap;
import java.util.Formatter;
import java.util.Set;

public final class TrellisDecoder implements b62 {
    public final int kind;

    /**
     * For kind 0 this holds an mz; for kind 1 it holds a Set.
     */
    public Object trellis;
    public Object columns;
    public Object metrics;
    public int stateCount;

    public TrellisDecoder() {
        this.kind = 1;
    }

    public TrellisDecoder(Set trellis, EnumMap columns, String metrics, int stateCount) {
        this.kind = 1;
        this.trellis = trellis;
        this.columns = columns;
        this.metrics = metrics;
        this.stateCount = stateCount;
    }

    public TrellisDecoder(mz trellis, jh0 metrics) {
        this.kind = 0;
        this.trellis = trellis;
        this.stateCount = trellis.a;
        this.metrics = metrics;
        // Two slots beyond stateCount: toString treats index 0 and index stateCount + 1 as the
        // outer columns and falls back from the first to the last.
        this.columns = new un[this.stateCount + 2];
    }

    public final void processState(un column) {
        // A null column is skipped without any change.
        if (column != null) {
            yb2 scanLine = (yb2) column;
            final mz trellis = (mz) this.trellis;
            p61[] allowedCodeWords = (p61[]) scanLine.c;
            // Every non-null codeword has b() called before scanLine.n receives the array and the
            // trellis.
            for (p61 codeWord : allowedCodeWords) {
                if (codeWord != null) {
                    codeWord.b();
                }
            }
            scanLine.n(allowedCodeWords, trellis);
            jh0 boundingBox = (jh0) scanLine.b;
            sy7 leftCorner;
            sy7 rightCorner;
            // scanLine.d picks corners b and c of scanLine.b when true, and corners d and e
            // otherwise; their b coordinates, mapped through scanLine.d(int), bound the rows
            // scanned (end row excluded).
            if (scanLine.d) {
                leftCorner = boundingBox.b;
                rightCorner = boundingBox.c;
            } else {
                leftCorner = boundingBox.d;
                rightCorner = boundingBox.e;
            }
            // sequenceLength holds the longest run of rows sharing one e value seen so far (at
            // least 1). minimum counts the current run, and lastMinimum is the last accepted e,
            // starting at -1 so that a first codeword with e 0 is accepted.
            int sequenceLength = 1;
            int minimum = 0;
            int lastMinimum = -1;
            int currentScanLine = scanLine.d((int) leftCorner.b);
            int weightScanLine = scanLine.d((int) rightCorner.b);
            for (; currentScanLine < weightScanLine; currentScanLine++) {
                p61 codeWord = allowedCodeWords[currentScanLine];
                if (codeWord != null) {
                    int checkDistance;
                    boolean correct = true;
                    int weight = 0;
                    int midpointCurrentRow = codeWord.e - lastMinimum;
                    // Same e as the last accepted codeword: the current run grows by one.
                    if (midpointCurrentRow == 0) {
                        minimum++;
                    } else {
                        // A step of exactly one is accepted: the finished run may raise
                        // sequenceLength and a new run starts at 1.
                        if (midpointCurrentRow == 1) {
                            sequenceLength = Math.max(sequenceLength, minimum);
                            lastMinimum = codeWord.e;
                        } else if (midpointCurrentRow < 0 || codeWord.e >= trellis.e || midpointCurrentRow > currentScanLine) {
                            allowedCodeWords[currentScanLine] = null;
                            continue;
                        } else {
                            // Allowed look-back for a jump of two or more: with sequenceLength 4
                            // and a jump of 2, checkDistance is 2*(4-2) = 4.
                            if (sequenceLength > 2) {
                                checkDistance = midpointCurrentRow * (sequenceLength - 2);
                            } else {
                                checkDistance = midpointCurrentRow;
                            }
                            // If checkDistance reaches back to row 0 or beyond, correct stays true
                            // and the codeword is dropped. Otherwise the loop below checks rows
                            // current-1 down to current-checkDistance, which always stay at index
                            // 1 or higher, and the codeword is dropped if any of them holds a
                            // codeword. At row 10 with distance 4, rows 9 to 6 are checked.
                            if (checkDistance < currentScanLine) {
                                correct = false;
                            }
                            // look back for an earlier codeword within the allowed distance
                            while (weight < checkDistance && !correct) {
                                weight++;
                                correct = allowedCodeWords[currentScanLine - weight] != null;
                            }
                            if (correct) {
                                allowedCodeWords[currentScanLine] = null;
                                continue;
                            }
                            // Only a jump preceded by empty rows is accepted, becoming the new
                            // lastMinimum with a fresh run of 1.
                            lastMinimum = codeWord.e;
                        }
                        minimum = 1;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 prints the table; kind 1 uses Object's toString.
        switch (this.kind) {
            case 0: {
                un[] scanLines = (un[]) this.columns;
                un firstColumn = scanLines[0];
                // Column 0 or column stateCount + 1 must be set, because the row count comes from
                // whichever of them is present.
                if (firstColumn == null) {
                    firstColumn = scanLines[stateCount + 1];
                }
                // Formatter is closed by try-with-resources, but its text is read before the
                // close.
                try (Formatter formatter = new Formatter()) {
                    for (int currentLine = 0;
                         currentLine < ((p61[]) firstColumn.c).length;
                         currentLine++) {
                        formatter.format("CW %3d:", currentLine);
                        for (int columnIndex = 0;
                             columnIndex < stateCount + 2;
                             columnIndex++) {
                            if (scanLines[columnIndex] == null) {
                                formatter.format("    |   ");
                            } else {
                                p61 codeWord = ((p61[]) scanLines[columnIndex].c)[currentLine];
                                if (codeWord == null) {
                                    formatter.format("    |   ");
                                } else {
                                    // A codeword with e 5 and d 12 prints as "   5| 12"; empty
                                    // slots print as blank cells of the same width.
                                    formatter.format(" %3d|%3d", codeWord.e, codeWord.d);
                                }
                            }
                        }
                        formatter.format("%n");
                    }
                    return formatter.toString();
                }
            }
            default:
                return super.toString();
        }
    }
}
