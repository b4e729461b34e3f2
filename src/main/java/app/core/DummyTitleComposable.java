/*
 * Composable body of arity two that shows an onboarding screen with one placeholder page of
 * literal texts, an image resource and a button label, plus a callback that does nothing.
 * SampleComposables wraps its singleton as a composable lambda.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class DummyTitleComposable extends Lambda implements Function2 {
    public static final DummyTitleComposable INSTANCE = new DummyTitleComposable();

    public DummyTitleComposable() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        // When the masked change flags equal 2 and the composer permits skipping, composition of
        // the body is skipped and the group is closed with skipToGroupEnd; otherwise the screen is
        // composed.
        if ((((Number)changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            // Renders placeholder title content. The trailing 8 is passed on to OnboardingScreen as its
            // changed flags.
            OnboardingScreenKt.OnboardingScreen(new PageState.PagesState(java.util.Collections.singletonList(new OnboardingPage(new LiteralText("Dummy Title 1"), new LiteralText("Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book."), new ResourceImage(eos.uptrade.ui_components.R.drawable.eos_ui_ic_special_island), new LiteralText("Got It")))), () -> Unit.INSTANCE, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
