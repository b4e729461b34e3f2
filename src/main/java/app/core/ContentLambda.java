package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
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
        Composer composerImpl = composer.startRestartGroup(25010731);
        // Renders the ticket selector preview unless d0 is 0 and getSkipping() is true. In that case skipToGroupEnd()
        // runs instead.
        if (d0 != 0 || !composerImpl.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            TicketSelectorComposables.INSTANCE.getClass();
            PreviewRenderer.render(TicketSelectorComposables.ticketSelectorPreview, composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When endRestartGroup() returns a scope, a new ContentLambda carrying the same d0 is set as its
        // block. When it returns null, nothing is stored.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(d0));
        }
        return Unit.INSTANCE;
    }
}
