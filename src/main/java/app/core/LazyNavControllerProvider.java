/*
 * A zero-argument function that reads the lazy value, casts it to a NavHost and returns that
 * host's NavController. The lazy value is first read on invoke, not at construction, and the cast
 * fails if it holds anything else.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LazyNavControllerProvider extends Lambda implements Function0 {

    public LazyNavControllerProvider(LazyValue lazy) {
        super(0);
        this.lazyNavController = lazy;
    }

    public final LazyValue lazyNavController;

    @Override
    public final Object invoke() {
        return ((androidx.navigation.NavHost) this.lazyNavController.getValue()).getNavController();
    }
}
