package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;

final class ContentLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;

    public ContentLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int d0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Composer composerImpl = composer.p(25010731);
        // Renders the ticket selector preview unless d0 is 0 and u() is true. In that case x()
        // runs instead.
        if (d0 != 0 || !composerImpl.u()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            TicketSelectorComposables.INSTANCE.getClass();
            PreviewRenderer.render(TicketSelectorComposables.ticketSelectorPreview, composerImpl, 6);
        } else {
            composerImpl.x();
        }
        // When Z() returns a scope, a new ContentLambda carrying the same d0 is stored in its d
        // field. When Z() returns null, nothing is stored.
        RecomposeScopeImpl scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new ContentLambda(d0);
        }
        return Unit.INSTANCE;
    }
}
