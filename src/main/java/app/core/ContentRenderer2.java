/*
 * Single-method callback that renders using a TransportProvider, a ParcelableBase3 and an int.
 */
package app.core;

public interface ContentRenderer2 {
    void render(TransportProvider transportProvider, ParcelableBase3 parcelableBase3, int i);
}
