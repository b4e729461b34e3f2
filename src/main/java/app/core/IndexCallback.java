/*
 * Callback that receives the int index of a selected item.
 */
package app.core;

public interface IndexCallback {
    void onIndexSelected(int index);
}
