/*
 * Same extras lookup as the receipt fragment's extras function, except the lazily produced owner
 * is cast to Provider3 first. An owner of any other type makes invoke throw ClassCastException.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasLambda extends Lambda implements Function0 {
    public final Function0 $extrasOverride;
    public final Lazy $ownerLazy$inlined;

    public ViewModelExtrasLambda(Lazy lazy) {
        super(0);
        // Always null here, so the override branch never runs and the owner always decides.
        this.$extrasOverride = null;
        this.$ownerLazy$inlined = lazy;
    }

    @Override
    public final Object invoke() {
        Function0 override = this.$extrasOverride;
        CreationExtras extras;
        if (override != null) {
            extras = (CreationExtras) override.invoke();
            if (extras != null) {
                return extras;
            }
        }
        Provider3 owner = (Provider3) this.$ownerLazy$inlined.getValue();
        // An owner that is an androidx.lifecycle.HasDefaultViewModelProviderFactory supplies extras through getDefaultViewModelCreationExtras(). Any other owner
        // gets CreationExtras.a.b.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.a.b;
    }
}
