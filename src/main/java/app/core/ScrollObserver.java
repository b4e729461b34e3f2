package app.core;

/**
 * Is told when a SyncedScrollView scrolls vertically (the GraphicTimetableView that holds it).
 */
public interface ScrollObserver {
}
