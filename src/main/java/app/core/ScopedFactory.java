/*
 * Zero-argument function that builds a ScrollState from the stored index.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopedFactory extends Lambda implements Function0 {
    public final int index;

    public ScopedFactory(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every invoke returns a new ScrollState, never a cached one.
        return new ScrollState(this.index);
    }
}
