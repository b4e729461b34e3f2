/*
 * Composable lambda that draws a fixed sample ticket header: one box layout arranges an image, two
 * texts, a filled element with a current-time source and a fixed zone, and a color element, all
 * built from constants. When recomposition may be skipped it jumps to the group end; otherwise it
 * rebuilds the layout. It then registers a fresh copy of itself as the restart lambda.
 */
package app.core;

import java.time.ZoneId;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

final class TicketHeaderContent extends Lambda implements Function2 {
    /**
     * Change flags from the caller, which are updated before use and passed on to the restart
     * copy.
     */
    public final int changedFlags;

    public TicketHeaderContent(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer startRestartGroup = ((Composer) obj).startRestartGroup(-1881936014);
        // Skips only when no flag remains after the update and the composer allows skipping;
        // otherwise the whole layout is rebuilt.
        if (updateChangedFlags == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            // Every value here is a constant, so each composition builds an equal layout.
            LoadingIndicator.BoxLayout boxLayout = new LoadingIndicator.BoxLayout(new StaticImageUi(new ImageData.Resource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_paperplane), 1, ComposeInterop.paddingValues(0F, 0F, 0F, 0F)), new TextUi("Demo Text for Ticket Header One", new TextProperties(Color2.Black, TextUnitKt.getSp(14), true, false, 1, TextEffects.TextLineHeight.TextLineHeightNone.INSTANCE, TextEffects.TextShadow.TextShadowNone.INSTANCE), 1, ComposeInterop.paddingValues(0F, 0F, 0F, 0F)), new ColorFillUi(Color2.White, new TimeSource(NowProvider.instance, 1), ZoneId.of("Europe/Berlin"), 1, ComposeInterop.paddingValues(0F, 0F, 0F, 0F)), new TextUi("Einzelkarte", new TextProperties(Color2.Black, TextUnitKt.getSp(12), true, false, 1, TextEffects.TextLineHeight.TextLineHeightNone.INSTANCE, TextEffects.TextShadow.TextShadowNone.INSTANCE), 1, ComposeInterop.paddingValues(0F, 0F, 0F, 0F)), new ColorUi(1, ColorKt.Color(4292795648L), ComposeInterop.paddingValues(0F, 0F, 0F, 0F)));
            BoxLayouts.boxLayout(boxLayout, null, startRestartGroup, 0, 2);
        }
        // endRestartGroup returns null when no restart is needed, and then nothing is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The copy carries the updated flags, so a later recomposition replays this same body.
            endRestartGroup.updateScope(new TicketHeaderContent(updateChangedFlags));
        }
        return Unit.INSTANCE;
    }
}
