/*
 * Suspending callback receiving a ScrollFrame and a float, with Continuation as the trailing
 * parameter.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface FrameCallback {
    Object onFrame(ScrollFrame frame, float value, Continuation continuation);
}
