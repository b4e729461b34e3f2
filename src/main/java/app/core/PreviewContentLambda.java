/*
 * A restartable Compose function body that draws SecurityDotsComposable with a fixed
 * SecurityDotsStyle, using the Color.c and Color.f fills, a one-second duration and zero padding,
 * inside a full-width modifier padded by 8. When its restart group ends, it registers a new copy
 * of itself with the same modifier and flags, so Compose can run it again on recomposition.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Lambda;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class PreviewContentLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public PreviewContentLambda(androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        super(2);
        this.modifier = modifier;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is set before conversion. The body is skipped through skipToGroupEnd() only when the converted
        // bit 0 is clear and getSkipping() holds.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The integer is the group key that identifies this restart group to the composer; it has
        // to stay the same across recompositions.
        Composer restartComposer = composer.startRestartGroup(280142902);
        androidx.compose.ui.Modifier modifier = this.modifier;
        int defaults = this.defaultFlags;
        if ((changed & 1) == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Bit 0 of defaultFlags stands for an omitted modifier, so Modifier.Companion is
            // substituted; for example, defaults = 1 gives Modifier.Companion.
            if ((defaults & 1) != 0) {
                modifier = companion;
            }
            long clrFillEnabled = Color.c;
            long clrFillActive = Color.f;
            long duration = DurationKt.toDuration(1, DurationUnit.SECONDS);
            PaddingValues padding = ComposeInterop.paddingValues(0F, 0F, 0F, 0F);
            // The trailing 48 and 0 go to SecurityDotsComposable as its changed and default flag
            // arguments.
            SecurityDotsKt.SecurityDotsComposable(
                    new SecurityDotsStyle(8, clrFillEnabled, clrFillActive, 12, 16, 20, duration, true, 1, padding),
                    ComposeInterop.modifierPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 8),
                    restartComposer, 48, 0);
        }
        // endRestartGroup gives null when nothing in this group can trigger recomposition, and
        // then no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The copy carries the converted changed flags and the possibly substituted modifier,
            // so a rerun starts from this call's inputs.
            endRestartGroup.updateScope(new PreviewContentLambda(modifier, changed, defaults));
        }
        return Unit.INSTANCE;
    }
}
