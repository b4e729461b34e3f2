/*
 * Box-scoped composable content that makes one ComposeInterop.text call with an empty string. It
 * is the body of avatarTextSlot, which AvatarTextWrapper places inside a background container.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class AvatarTextContent extends Lambda implements Function3 {
    public static final AvatarTextContent INSTANCE = new AvatarTextContent();

    public AvatarTextContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.BoxScope eosUiTicketScope = (androidx.compose.foundation.layout.BoxScope) o;
        Composer stateMachine = (Composer) o1;
        int i = ((Number) o2).intValue();
        // A null receiver throws from checkNotNullParameter before any text is emitted.
        Intrinsics.checkNotNullParameter(eosUiTicketScope, "$this$EosUiAvatar");
        // When the flags masked with 81 equal 16 and the composer is skipping, nothing is emitted
        // again and the earlier output stays.
        if ((i & 81) == 16 && stateMachine.getSkipping()) {
            stateMachine.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean keys = ComposerKt.isTraceInProgress();
        ComposeInterop.text("", null, 0L, null, stateMachine, 6, 14);
        return Unit.INSTANCE;
    }
}
