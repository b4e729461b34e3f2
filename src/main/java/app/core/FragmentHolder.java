/*
 * Zero-argument function that returns the fragment captured at construction each time it is
 * invoked.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class FragmentHolder extends Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentHolder(androidx.fragment.app.Fragment fVar) {
        super(0);
        this.fragment = fVar;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
