package app.core;

public interface FrameCallback {
    Object onFrame(ScrollFrame frame, float value, Continuation continuation);
}
