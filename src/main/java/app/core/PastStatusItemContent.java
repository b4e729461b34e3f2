/*
 * Lazy-list item content for the past-subscriptions header. It resolves the past-status string
 * resource and draws it with StatusHeader, adding a padding modifier that the active header does
 * not pass. TicketListComposables wraps the single INSTANCE for the Compose runtime.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PastStatusItemContent extends Lambda implements Function3 {
    public static final PastStatusItemContent INSTANCE = new PastStatusItemContent();

    public PastStatusItemContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
        Composer stateMachineApi = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The header is emitted unless the changed flags match the unchanged pattern while the
        // composer is skipping. In that case the group's previous output is reused.
        if ((intValue & 81) != 16 || !stateMachineApi.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            StatusHeaderKt.StatusHeader(androidx.compose.ui.res.StringResources_androidKt.stringResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__list_status_past, stateMachineApi, 0), ComposeInterop.modifierPadding(androidx.compose.ui.Modifier.Companion, 0.0f, 20, 0.0f, 0.0f), stateMachineApi, 48, 0);
        } else {
            stateMachineApi.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
