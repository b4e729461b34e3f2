/*
 * Callback that receives a LocationModel each time onData is called.
 */
package app.core;

public interface DataListener {
    void onData(LocationModel locationModel);
}
