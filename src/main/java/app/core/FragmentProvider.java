/*
 * Wraps a fixed Fragment in a zero-argument Kotlin function, so code expecting a Function0
 * supplier gets the same instance back on every invoke.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final androidx.fragment.app.Fragment invoke() {
        return this.fragment;
    }
}
