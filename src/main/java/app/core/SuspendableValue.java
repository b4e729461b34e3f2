package app.core;

import app.core.io1;
import app.core.ol4;

/**
 * awaitValue takes a continuation, so it is the suspending read. getValue returns directly.
 */
public interface SuspendableValue<T> extends ol4 {

  Object awaitValue(io1<? super T> continuation);

  T getValue();
}
