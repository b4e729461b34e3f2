/*
 * Box-scoped composable content that draws one icon from the error-border drawable resource
 * through painterResource, using ComposeInterop.modifierSize with 16 and a null second argument.
 * It is the body of subtitleSlot, which SubtitleWrapper places in a container given the theme
 * background color and White.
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

final class ErrorBorderContent extends Lambda implements Function3 {
    public static final ErrorBorderContent INSTANCE = new ErrorBorderContent();

    public ErrorBorderContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.BoxScope eosUiTicketScope = (androidx.compose.foundation.layout.BoxScope) o;
        Composer stateMachine = (Composer) o1;
        int i = ((Number) o2).intValue();
        // The receiver is null-checked first, so a null scope throws before anything is drawn.
        Intrinsics.checkNotNullParameter(eosUiTicketScope, "$this$EosUiAvatar");
        // When the masked flags equal 16 and the composer is skipping, the earlier icon is reused
        // and painterResource is not called.
        if ((i & 81) == 16 && stateMachine.getSkipping()) {
            stateMachine.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean keys = ComposerKt.isTraceInProgress();
        ComposeInterop.icon(PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_error_border, stateMachine, 0), null,
                ComposeInterop.modifierSize(androidx.compose.ui.Modifier.Companion, 16), 0L, stateMachine, 440, 8);
        return Unit.INSTANCE;
    }
}
