/*
 * Composable wrapper held by previewSlot. It renders subtitleSlot, the error-border icon from
 * ErrorBorderContent, inside ContainerKt.BackgroundContainer. Unlike the other wrappers, it passes
 * the theme background color and White explicitly rather than 0L.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class SubtitleWrapper extends Lambda implements Function2 {
    public static final SubtitleWrapper INSTANCE = new SubtitleWrapper();

    public SubtitleWrapper() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer stateMachine = (Composer) o;
        if ((((Number) o1).intValue() & 11) == 2 && stateMachine.getSkipping()) {
            stateMachine.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean keys = ComposerKt.isTraceInProgress();
        AppTheme.INSTANCE.getClass();
        // The background is read from AppTheme.getColors with the current composer on each run
        // that is not skipped.
        long background = AppTheme.INSTANCE.getColors(stateMachine, 0).background;
        long white = Color2.White;
        AvatarComposables.INSTANCE.getClass();
        ContainerKt.BackgroundContainer(null, background, white, AvatarComposables.subtitleSlot, stateMachine, 3456, 1);
        return Unit.INSTANCE;
    }
}
