package app.core;

public final class Span {
    public final int end;
    public final int length;
    public final int offset;
    public final int start;
    public final int total;

    /**
     * Argument order is start, offset, length, end; total = offset + length, e.g. 3 + 4 = 7.
     */
    public Span(int i, int i2, int i3, int i4) {
        this.start = i;
        this.end = i4;
        this.offset = i2;
        this.length = i3;
        this.total = i2 + i3;
    }
}
