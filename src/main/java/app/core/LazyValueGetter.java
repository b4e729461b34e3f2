/*
 * No-argument supplier of ViewModel CreationExtras. A non-null result from the override provider
 * wins; otherwise the extras come from the NavBackStackEntry held in a lazy, which is resolved on
 * first use. The constructor leaves the override null.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyValueGetter extends Lambda implements Function0 {
    public final ValueHolder lazyHolder;
    public final Function0 overrideProvider;

    public LazyValueGetter(SynchronizedLazy lazy) {
        super(0);
        this.overrideProvider = null;
        this.lazyHolder = lazy;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.overrideProvider;
        if (function0 != null) {
            // A null result from the override falls through to the back-stack extras instead of
            // being returned.
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // The lazy's value must be a NavBackStackEntry, otherwise the cast throws
        // ClassCastException.
        return ((NavBackStackEntry) this.lazyHolder.getValue()).getDefaultViewModelCreationExtras();
    }
}
