/*
 * Observer whose onChanged always throws, as throwing null raises NullPointerException.
 */
package app.core;

public final class ThrowingConsumer3 implements Observer2<OnboardingFragment> {
    @Override
    public final void onChanged(OnboardingFragment fragment) {
        throw null;
    }
}
