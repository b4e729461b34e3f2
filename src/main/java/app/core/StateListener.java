/*
 * Callback pair: onShown when something is shown, onDismissed when it is dismissed.
 */
package app.core;

public interface StateListener {

    void onShown();

    void onDismissed();
}
