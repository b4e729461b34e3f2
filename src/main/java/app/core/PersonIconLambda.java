/*
 * Composes a filled person icon with a size of 16, which the signed-out headline shows as its
 * avatar.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

final class PersonIconLambda extends Lambda implements Function3 {
    public static final PersonIconLambda INSTANCE = new PersonIconLambda();

    public PersonIconLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object v, Object v1, Object v2) {
        EosUiTicketScope eosUiUserCard = (EosUiTicketScope) v;
        Composer composer = (Composer) v1;
        int i = ((Number) v2).intValue();
        // This is the three-parameter form of the skip test: the body is skipped when the mask
        // masked with 81 equals 16 and the composer may skip.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean composeConstants = ComposerKt.isTraceInProgress();
            // Calls modifierSize with 16, where the chevron and sign-out icons call modifierHeight
            // with 20.
            ComposeInterop.icon(
                    PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_person_fill, composer, 0),
                    null,
                    ComposeInterop.modifierSize(androidx.compose.ui.Modifier.Companion, 16), 0L, composer, 440, 8);
        }
        return Unit.INSTANCE;
    }
}
