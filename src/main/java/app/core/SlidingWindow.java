package app.core;

import java.util.List;

/**
 * One step of an expiring window: the items it holds, the newest item taken in (empty when there
 * was none), and for each item of the previous window whether it was still fresh.
 */
public final class SlidingWindow {
    public final List current;
    public final List added;
    public final List fresh;

    public SlidingWindow(List current, List added, List fresh) {
        this.current = current;
        this.added = added;
        this.fresh = fresh;
    }
}
