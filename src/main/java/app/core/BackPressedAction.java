/*
 * Zero-argument function object that forwards each call to the dispatcher it was built with, so
 * code expecting a Kotlin function can trigger back navigation and receive Unit.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressedAction extends Lambda implements Function0 {
    public final OnBackPressedDispatcher $dispatcher;

    public BackPressedAction(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.$dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        this.$dispatcher.onBackPressed();
        return Unit.INSTANCE;
    }
}
