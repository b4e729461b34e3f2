/*
 * Compose content lambda that lists two alarm cards through LegalMenuList, one card without an
 * icon and one with the alarm drawable. It applies padding of 8, 32, 8, 8 and passes a licence
 * dialog action and a licence toast action, both built from the captured context.
 */
package app.core;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.ComposerKt;

final class AlarmCardsContent extends Lambda implements Function2 {
    public final Context $context;

    AlarmCardsContent(Context context) {
        super(2);
        this.$context = context;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When the change bits show nothing changed and the composer may skip, the group is
        // skipped and nothing is recomposed.
        if ((((Number) o1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean companion = ComposerKt.isTraceInProgress();
            List list = CollectionsKt.listOf(new AlarmCard[]{new AlarmCard(null), new AlarmCard(eos.uptrade.ui_components.R.drawable.eos_ui_ic_alarm)});
            LegalMenuKt.LegalMenuList(list, ComposeInterop.modifierPadding(androidx.compose.ui.Modifier.Companion, 8, 32, 8, 8), new LicenceDialogAction(this.$context), new LicenceToastAction(this.$context), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
