package app.core;

import java.util.List;

/**
 * Receives the full list of Ticket3 items in one call.
 */
public interface ItemsListener {
    void onItems(List<Ticket3> list);
}
