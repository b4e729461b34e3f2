/*
 * Scroll callback interface. onFinish and stop both fall back to onCancel, canScroll defaults to
 * false, and onStop does nothing by default.
 */
package app.core;

public interface ScrollableDelegate extends ModifierNodeProvider {
    void onDrag(ScrollSource scrollSource, ScrollPhase scrollPhase, long j);

    default boolean canScroll() {
        return false;
    }

    default void onFinish() {
        onCancel();
    }

    void onCancel();

    default void onStop() {}

    default void stop() {
        onCancel();
    }
}
