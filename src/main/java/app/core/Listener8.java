/*
 * Callback that receives periodic tick timestamps and individual items of type T.
 */
package app.core;

public interface Listener8<T> {
    void onTick(long tickTimestamp);
    void onItem(T item);
}
