/*
 * A listener with two callbacks, onBegin and onEnd.
 */
package app.core;

public interface StartStopListener {

    void onBegin();

    void onEnd();
}
