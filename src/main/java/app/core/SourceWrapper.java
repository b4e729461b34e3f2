/*
 * Holds one DataSource for code that accepts MarkerInterface5.
 */
package app.core;

public final class SourceWrapper implements MarkerInterface5 {
    public final DataSource source;

    public SourceWrapper(DataSource source) {
        this.source = source;
    }
}
