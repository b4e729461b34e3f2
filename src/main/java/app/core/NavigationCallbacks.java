/*
 * Callback interface with three no-argument hooks: onBack, onNext and onReset.
 */
package app.core;

public interface NavigationCallbacks {
    void onBack();
    void onNext();
    void onReset();
}
