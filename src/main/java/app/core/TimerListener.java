/*
 * Callback set for timer start, stop, pause and resume events.
 */
package app.core;

public interface TimerListener {
    void onPause();

    void onResume();

    void onStart(long time);

    void onStop(long time);
}
