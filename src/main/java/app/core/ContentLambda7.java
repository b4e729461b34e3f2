/*
 * Compose restart lambda that draws the price-card preview for subscriptions. invoke opens a
 * restart group and renders only when the changed flags are set or the composer is not skipping;
 * otherwise it skips to the end of the group. When the group closes, it stores a new
 * ContentLambda7 with the same flags in the scope, so this content can be recomposed later.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class ContentLambda7 extends Lambda implements Function2 {
    public final int flags;

    public ContentLambda7(int v) {
        super(2);
        this.flags = v;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Number)arg2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposerImpl composerImpl = composer.getItem(-900727219);
        if(changedFlags != 0 || !composerImpl.isSkipping()) {
            ModifierDefaults.Companion companion = ModifierDefaults.COMPANION;
            SubscriptionPreviewComposables.INSTANCE.getClass();
            CompositionAdapterImpl.render(null, SubscriptionPreviewComposables.priceCardLambda, composerImpl, 0x30, 1);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if(recomposeScope != null) {
            recomposeScope.block = new ContentLambda7(changedFlags);
        }
        return Unit.INSTANCE;
    }
}
