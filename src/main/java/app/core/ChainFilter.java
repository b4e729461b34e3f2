/*
 * Decides whether a Switchable is accepted and supplies its Continuation stages.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class ChainFilter<F> {
    public abstract boolean accepts(Switchable switchable);

    public abstract Continuation[] getStages(Switchable switchable);
}
