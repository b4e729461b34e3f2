/*
 * Listener that must handle each event; the list-change callback does nothing unless overridden.
 */
package app.core;

import java.util.List;

public interface ItemEventListener {
    void onEvent(ListenerEvent event);

    default void onItemsChanged(List<MapPoint> list) {
    }
}
