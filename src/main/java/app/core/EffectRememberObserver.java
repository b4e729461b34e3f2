/*
 * Ties a disposable effect to a Compose remember lifetime. onRemembered runs the effect with the
 * shared EffectScopes.internalScope and keeps the Cancellable2 it returns, and onForgotten cancels
 * that handle. onAbandoned does nothing, because an abandoned observer never had its effect
 * started.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EffectRememberObserver implements RememberObserver {
    public final Function1<DisposableEffectScope, Cancellable2> effect;
    public Cancellable2 job;

    public EffectRememberObserver(final Function1<? super DisposableEffectScope, ? extends Cancellable2> effect) {
        Intrinsics.checkNotNullParameter(effect, "effect");
        this.effect = (Function1<DisposableEffectScope, Cancellable2>) effect;
    }

    @Override
    public void onRemembered() {
        final DisposableEffectScope scope = EffectScopes.internalScope;
        this.job = effect.invoke(scope);
    }

    @Override
    public void onForgotten() {
        final Cancellable2 d = job;
        if (d != null) {
            d.cancel();
        }
        // Clearing the handle makes a repeated onForgotten a no-op instead of a second cancel.
        this.job = null;
    }

    @Override
    public void onAbandoned() {}
}
