/*
 * Box-scoped composable content for avatarPersonButtonSlot. It draws a person icon from a drawable
 * resource, then overlays an ErrorCard aligned to the box's bottom-end corner. The card's content
 * is avatarIconSlot, which runs BadgeTextContent and shows the text "+3".
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

final class AvatarIconContent extends Lambda implements Function3 {
    public static final AvatarIconContent INSTANCE = new AvatarIconContent();

    public AvatarIconContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.BoxScope eosUiTicketScope = (androidx.compose.foundation.layout.BoxScope) o;
        Composer stateMachine = (Composer) o1;
        int i = ((Number) o2).intValue();
        int i2;
        Intrinsics.checkNotNullParameter(eosUiTicketScope, "$this$EosUiAvatar");
        // When the caller's flags carry nothing about the scope argument, the composer is asked
        // whether the scope changed. The answer is folded in as 4 for changed or 2 for unchanged.
        if ((i & 14) == 0) {
            i2 = i | (stateMachine.changed(eosUiTicketScope) ? 4 : 2);
        } else {
            i2 = i;
        }
        // Skipping happens only when the scope is known to be unchanged and the composer is in
        // skipping mode; the earlier icon and card then stay as they were.
        if ((i2 & 91) == 18 && stateMachine.getSkipping()) {
            stateMachine.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean keys = ComposerKt.isTraceInProgress();
        ComposeInterop.icon(PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_person_fill, stateMachine, 0), null,
                ComposeInterop.modifierSize(androidx.compose.ui.Modifier.Companion, 16), 0L, stateMachine, 440, 8);
        // The alignment comes from the BoxScope receiver, which is why this content takes the
        // scope as its first argument.
        androidx.compose.ui.Modifier modifier = eosUiTicketScope.align(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.Alignment.Companion.getBottomEnd());
        AvatarComposables.INSTANCE.getClass();
        ErrorCardKt.ErrorCard(modifier, 0L, 0L, (kotlin.jvm.functions.Function3) AvatarComposables.avatarIconSlot, stateMachine, 3072, 6);
        return Unit.INSTANCE;
    }
}
