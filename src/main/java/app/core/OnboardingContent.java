/*
 * The composable body of the onboarding fragment. It shows OnboardingScreen with the current
 * PageState and a callback that finishes the hosting activity.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class OnboardingContent extends Lambda implements Function2 {
    public final State state;
    public final OnboardingFragment fragment;

    OnboardingContent(State state, OnboardingFragment fragment) {
        super(2);
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the masked change flags equal 2, no input changed; if the composer may skip, the
        // earlier output is kept.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The State is read during composition, so a new page state recomposes this body.
            OnboardingScreenKt.OnboardingScreen((PageState) this.state.getValue(), () -> {
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
            }, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
