/*
 * Immutable record of four positions with total precomputed as offset plus length. For example,
 * offset 4 and length 3 give 7.
 */
package app.core;

public final class Span {
    public final int end;
    public final int length;
    public final int offset;
    public final int start;
    public final int total;

    /**
     * The argument order is start, offset, length, end.
     */
    public Span(int start, int offset, int length, int end) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.length = length;
        this.total = offset + length;
    }
}
