/*
 * Read-only view of a snapshot: a timestamp, its items and first item, several counts, a status,
 * and a width and height.
 */
package app.core;

import java.util.List;

public interface Snapshot2 {

    public long getTimestamp();

    public List<IndexedItem> getItems();

    public int getQuantity();

    public int getTotal();

    public int getCount2();

    public SnapshotState getStatus();
    public int getWidth();
    public int getHeight();

    public IndexedItem getFirst();
}
