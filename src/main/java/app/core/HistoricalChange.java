/*
 * Immutable pair of an uptime timestamp in milliseconds and a position stored as a long; toString
 * formats the position through Offset.toDisplayString rather than printing the raw number.
 */
package app.core;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;

    public HistoricalChange(long uptimeMillis, long position) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
    }

    @Override // java.lang.Object
    public String toString() {
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + Offset.toDisplayString(this.position) + ")";
    }
}
