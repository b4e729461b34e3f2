/*
 * Renders the body of an AnimatedVisibility block for a subscription detail item. When the
 * captured model carries cancellation info, that styled value is turned into plain text through
 * the current composer and drawn at full width. When it is null, nothing is emitted. The receiver
 * scope is only null-checked, and the third argument is read as a number and dropped.
 */
package app.core;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnimatedContentRenderer extends Lambda implements Function3 {
    public final SubscriptionDetailItem $model;

    public AnimatedContentRenderer(SubscriptionDetailItem subscriptionDetailItem) {
        super(3);
        this.$model = subscriptionDetailItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        boolean keys = ComposerKt.isTraceInProgress();
        Spannable2 label = this.$model.cancellationInfo;
        if (label != null) {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            ComposeInterop.text(ComposeTextUtils.toPlainText(label, composer), modifier, 0L, null, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
