/*
 * A zero-argument function that checks whether the onboarding session is active and only then
 * launches a PagerBackwardPagingCoroutine for that session in the held scope, with an empty
 * context and default start. It returns the active flag as a Boolean, so true means a launch was
 * started.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalLaunchTask extends Lambda implements Function0 {
    public final OnboardingViewModel session;
    public final CoroutineScopeHolder scope;

    public ConditionalLaunchTask(OnboardingViewModel onboardingViewModel, CoroutineScopeHolder coroutineScopeHolder) {
        super(0);
        this.session = onboardingViewModel;
        this.scope = coroutineScopeHolder;
    }

    @Override
    public final Object invoke() {
        boolean active = this.session.isActive();
        if (active) {
            PagerBackwardPagingCoroutine pagingCoroutine = new PagerBackwardPagingCoroutine(this.session, null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, pagingCoroutine);
        }
        return Boolean.valueOf(active);
    }
}
