package app.core;

/**
 * A position returned by getPosition can later be passed to seek to restore that state.
 */
public interface TimedSource {
    DrawingCanvas getSource();

    long getPosition();

    void seek(long position);
}
