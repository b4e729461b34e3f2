/*
 * Contract for a store of item entries: look up or remove by generational id, list, add, and clear
 * by a string id.
 */
package app.core;

import java.util.ArrayList;

public interface ItemStore4 {
    ItemEntry findItem(WorkGenerationalId workGenerationalId);

    ArrayList getItems();

    void removeItem(WorkGenerationalId workGenerationalId);

    void addItem(ItemEntry workSpecId);

    void clearItems(String workSpecId);
}
