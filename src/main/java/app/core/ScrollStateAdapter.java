/*
 * Adapts the onboarding view model to the ProgressController interface. It forwards enablement,
 * scrolling and animation to the view model and reports the view model's offset as a float. The
 * reverse flag only swaps the direction pair returned by getAnimatable.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollStateAdapter implements ProgressController {
    public final OnboardingViewModel viewModel;
    public final boolean reverse;

    public ScrollStateAdapter(OnboardingViewModel onboardingViewModel, boolean z) {
        this.viewModel = onboardingViewModel;
        this.reverse = z;
    }

    @Override // app.core.ProgressController
    public boolean isEnabled() {
        return this.viewModel.isEnabled();
    }

    @Override // app.core.ProgressController
    public IntPair getAnimatable() {
        return this.reverse ? new IntPair(-1, 1) : new IntPair(1, -1);
    }

    @Override // app.core.ProgressController
    public Object scrollTo(int position, Continuation<? super Unit> continuation) {
        Object scrollTo = OnboardingViewModel.scrollTo(this.viewModel, position, continuation);
        // The suspended marker is passed through so the caller suspends; any other result is
        // replaced by Unit and the value from scrollTo is dropped.
        if (scrollTo == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return scrollTo;
        }
        return Unit.INSTANCE;
    }

    @Override // app.core.ProgressController
    public float getValue() {
        OnboardingViewModel onboardingViewModel = this.viewModel;
        // The offset is held as an integer part plus a fraction in hundred-thousandths. For
        // example, integer 2 and fraction 50000 give 2.5.
        return onboardingViewModel.offset.integerPart.getValue() + (((float) onboardingViewModel.offset.fractionPart.getValue()) / 100000.0f);
    }

    @Override // app.core.ProgressController
    public Object animateValueTo(float value, Continuation<? super Unit> continuation) {
        Object animateTo = ScrollAnimator.animateTo(this.viewModel, value, continuation);
        // As with scrollTo, only the suspended marker is passed on; any other result becomes Unit.
        if (animateTo == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return animateTo;
        }
        return Unit.INSTANCE;
    }
}
