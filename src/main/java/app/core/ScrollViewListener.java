package app.core;

/**
 * Is told when an ObservableHScrollView scrolls horizontally (the GraphicTimetableView that holds
 * it).
 */
public interface ScrollViewListener {
}
