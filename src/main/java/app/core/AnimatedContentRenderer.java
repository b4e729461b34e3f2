package app.core;

import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The body of an AnimatedVisibility block. It draws the section text only when the model has a
 * label and renders nothing otherwise.
 */
final class AnimatedContentRenderer extends Lambda implements TernaryFunction {
    public final SubscriptionDetailItem $model;

    public AnimatedContentRenderer(SubscriptionDetailItem subscriptionDetailItem) {
        super(3);
        this.$model = subscriptionDetailItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VisibilityScope visibilityScope = (VisibilityScope) obj;
        UiComposer composer = (UiComposer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        boolean keys = ComposerKt.isTraceInProgress();
        Label label = this.$model.label;
        if (label != null) {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            SubscriptionSectionComponents.sectionText(LabelResolver.resolve(label, composer), modifier, composer, 48, 0);
        }
        return EmptyResult.INSTANCE;
    }
}
