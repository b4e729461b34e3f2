/*
 * Lazy-list item content that draws a status header titled with the active-subscriptions string
 * resource. TicketListComposables wraps the single shared INSTANCE, and the Compose runtime calls
 * invoke with the item scope, the Composer and the changed flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ActiveStatusItemContent extends Lambda implements Function3 {
    public static final ActiveStatusItemContent INSTANCE = new ActiveStatusItemContent();

    public ActiveStatusItemContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
        Composer stateMachineApi = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The header is emitted unless the masked changed flags match the no-change pattern while
        // the composer is skipping. Only when both hold is the group skipped and its earlier
        // output kept.
        if ((intValue & 81) != 16 || !stateMachineApi.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            StatusHeaderKt.StatusHeader(androidx.compose.ui.res.StringResources_androidKt.stringResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__list_status_active, stateMachineApi, 0), null, stateMachineApi, 0, 2);
        } else {
            stateMachineApi.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
