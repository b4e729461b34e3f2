/*
 * Callback for a clicked location, given the location and its list position.
 */
package app.core;

public interface SearchCallbacks {
    void onLocationClicked(LocationModel location, int position);
}
