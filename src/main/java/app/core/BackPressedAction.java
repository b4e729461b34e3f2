package app.core;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Each invocation forwards to the captured back-pressed dispatcher and returns Unit.
 */
public final class BackPressedAction extends Lambda implements Function0 {
    public final OnBackPressedDispatcher $dispatcher;

    public BackPressedAction(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.$dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        this.$dispatcher.c();
        return Unit.INSTANCE;
    }
}
