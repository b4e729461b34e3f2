/*
 * Composes the signed-out account headline by passing HeadlineComponents.HeadlineWithAvatar a
 * fixed title and call-to-action subtitle, the shared person icon as avatar, the chevron as
 * trailing content and a singleton action object.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class AnonymousUserLambda extends Lambda implements Function2 {
    public static final AnonymousUserLambda INSTANCE = new AnonymousUserLambda();

    public AnonymousUserLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        Composer composer = (Composer) v;
        // The whole body is skipped when the change mask masked with 11 equals 2 and the composer
        // reports that it may skip, so the earlier output stays in place.
        if ((((Number) v1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean composeConstants = ComposerKt.isTraceInProgress();
            AccountComposables.INSTANCE.getClass();
            String title = "Anonymous user";
            String subtitle = "Log-in now";
            ComposableLambda avatarContent = AccountComposables.personIconContent;
            AnonymousUserAction action = AnonymousUserAction.INSTANCE;
            ComposableLambda trailingContent = AccountComposables.chevronIconContent;
            int changedFlags = 1576374;

            // Null goes in the modifier slot here, where the signed-in row passes a full-width
            // modifier.
            HeadlineComponents.HeadlineWithAvatar(title, subtitle, avatarContent, action, null, false, trailingContent, composer, changedFlags, 48);
        }
        return Unit.INSTANCE;
    }
}
