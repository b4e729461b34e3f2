/*
 * Restartable composable lambda that draws a fixed sample text. The text is red and 14sp with a
 * shadow, has a padding of 2 on every side, and sits in a full-width element of height 64 padded
 * by 6, drawn by TextComposables3.Element. Each run computes flags from its stored value and
 * registers a new copy of itself carrying those flags for the next recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

final class SampleTextLambda extends Lambda implements Function2 {
    public final int changed;

    public SampleTextLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed value with bit 0 set is passed through updateChangedFlags, and the
        // result decides both skipping and the flags of the next restart.
        int flags = FareFormatter.updateChangedFlags(this.changed | 1);
        ComposerImpl composerImpl = composer.startRestartGroup(648707493);
        // The body is skipped only when the computed flags are 0 and the composer is currently
        // skipping.
        if (flags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            float padding;
            TextUi textUi;
            // The padding variable is assigned 2 inside the first argument and then reused for the
            // other three sides.
            TextComposables3.Element(textUi = new TextUi("This is an example text",
                    new TextStyle(Color2.Red, TextUnitKt.getSp(14), true, true, 1, ((TextStyleOptions.TextLineHeight.Companion) null).NONE, new TextStyleOptions.TextShadow.TextShadowValue(4278255360L, 5)), 1,
                    new PaddingValues(padding = 2, padding, padding, padding)),
                    ComposeInterop.modifierPadding(ComposeInterop.modifierHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 64), 6), composerImpl, 56, 0);
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block is a new instance that carries the computed flags, so
            // recomposition re-enters invoke with them.
            recomposeScope.block = new SampleTextLambda(flags);
        }
        return Unit.INSTANCE;
    }
}
