package app.core;

/**
 * Told whether the looked-up item was found (or the purchase succeeded).
 */
public interface ItemCallback {
    void onResult(boolean found);
}
