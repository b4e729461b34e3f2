/*
 * Callback interface with one method that receives an ActivityEvent result.
 */
package app.core;

public interface ResultCallback4 {
    void onResult(ActivityEvent result);
}
