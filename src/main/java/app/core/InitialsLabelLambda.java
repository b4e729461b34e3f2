/*
 * Composes the two-letter initials text that the signed-in headline uses as its avatar; it
 * receives a scope, the composer and a change mask, and emits only the text.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class InitialsLabelLambda extends Lambda implements Function3 {
    public static final InitialsLabelLambda INSTANCE = new InitialsLabelLambda();

    public InitialsLabelLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object v, Object v1, Object v2) {
        EosUiTicketScope eosUiUserCard = (EosUiTicketScope) v;
        Composer composer = (Composer) v1;
        int i = ((Number) v2).intValue();
        // Because this lambda takes three parameters, the skip test checks the mask against 81 and
        // 16 instead of the 11 and 2 used by the two-parameter lambdas.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean composeConstants = ComposerKt.isTraceInProgress();
            ComposeInterop.text("AK", null, 0L, null, composer, 6, 14);
        }
        return Unit.INSTANCE;
    }
}
