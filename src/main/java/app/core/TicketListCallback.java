package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for loaded ticket lists and for removed work entries.
 */
public interface TicketListCallback {
    void onTicketsLoaded(ArrayList tickets);

    void onTicketsRemoved(List<WorkSpecInfo> list);
}
