/*
 * A ScrollableDelegate that is told when it has been dismissed.
 */
package app.core;

public interface Dismissible extends ScrollableDelegate {
    void onDismissed();
}
