/*
 * Exposes an item's index and size as two int getters and nothing more.
 */
package app.core;

public interface IndexedItem {
    int getIndex();

    int getSize();
}
