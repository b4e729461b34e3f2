/*
 * Declares a single map method that takes a Continuation and returns Object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ResultMapper3 {
    public abstract Object map(final Continuation response);

}
