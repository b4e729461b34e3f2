/*
 * Holds one Rect2 source, which is fixed at construction.
 */
package app.core;

public final class SourceHolder {
    public final Rect2 source;

    public SourceHolder(Rect2 rect2) {
        this.source = rect2;
    }
}
