/*
 * Callback with a single method that receives a Marker57 result.
 */
package app.core;

public interface ResultCallback16 {
    void onResult(Marker57 result);

}
