/*
 * Compose preview that draws a two-color horizontal gradient row filling the available space.
 * invoke opens a restart group and either skips drawing, when the flags are zero and the composer
 * is skipping, or renders the row. After closing the group it registers a fresh instance carrying
 * the updated flags, so Compose can run this preview again on recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.collections.CollectionsKt;

final class ColorGradientPreview extends Lambda implements Function2 {
    public final int $$changed;

    public ColorGradientPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit before normalizing through updateChangedFlags; the result decides
        // the skip test below and is also stored in the replacement instance.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposerImpl composerImpl = composer.startRestartGroup(-2002612929);
        if (iUpdateChangedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean unused = ComposerKt.isTraceInProgress();
            long color = AsLiveDataKt.toColor(4290974770L);
            long color2 = AsLiveDataKt.toColor(4280552246L);
            // The two colors go into the list in this order, so the first color is drawn first
            // along the horizontal axis.
            GradientRow.render(new GradientUi(CollectionsKt.listOf((Object[]) new Color2[]{new Color2(color), new Color2(color2)}), GradientBrush.GradientOrientation.HORIZONTAL, 1, androidx.compose.foundation.layout.e.a()), androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), composerImpl, 56, 0);
        }
        RecomposeScopeImpl recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup can return null, so a restart block is attached only when a scope
        // exists.
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ColorGradientPreview(iUpdateChangedFlags);
        }
        return Unit.INSTANCE;
    }
}
