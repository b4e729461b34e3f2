/*
 * Composes the signed-in account headline from a fixed label and a fixed address as title and
 * subtitle, the initials label as avatar, the sign-out icon as trailing content and a do-nothing
 * action, and stretches it to full width.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class LoggedInAsLambda extends Lambda implements Function2 {
    public static final LoggedInAsLambda INSTANCE = new LoggedInAsLambda();

    public LoggedInAsLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        Composer composer = (Composer) v;
        // The body is skipped when the mask masked with 11 equals 2 and the composer may skip.
        if ((((Number) v1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean composeConstants = ComposerKt.isTraceInProgress();
            AccountComposables.INSTANCE.getClass();
            String title = "Logged-in as";
            String subtitle = "alex.kramer@mail.example";

            kotlin.jvm.functions.Function3 avatarContent = AccountComposables.initialsLabelContent;
            NoOpLambda action = NoOpLambda.INSTANCE;

            ComposableLambda trailingContent = AccountComposables.signOutIconContent;
            int changedFlags = 1600950;
            // Unlike the signed-out row, this call passes a fillMaxWidth(1.0f) modifier where that
            // row passes null, and its last argument is 32 rather than 48.
            HeadlineComponents.HeadlineWithAvatar(title, subtitle, avatarContent, action,
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), false, trailingContent,
                    composer, changedFlags, 32);
        }
        return Unit.INSTANCE;
    }
}
