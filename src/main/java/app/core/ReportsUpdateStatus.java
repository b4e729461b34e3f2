/*
 * Result of one reports update: the time it was saved, and how many report keys appeared and
 * disappeared.
 */
package app.core;

public final class ReportsUpdateStatus {
    public final long timestamp;
    public final int addedCount;
    public final int changedCount;

    public ReportsUpdateStatus(long timestamp, int addedCount, int changedCount) {
        this.timestamp = timestamp;
        this.addedCount = addedCount;
        this.changedCount = changedCount;
    }
}
