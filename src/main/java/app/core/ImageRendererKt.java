/*
 * Draws an ImageData as a composable image scaled to fit, with no content description. renderImage
 * opens a restart group, remembers a painter for the data and draws it. When the group closes, it
 * registers a lambda that calls renderImage again with the same data, the resolved modifier and
 * the same defaults mask.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ImageRendererKt {

    public static final void renderImage(final ImageData imageData, androidx.compose.ui.Modifier modifier, final Composer composer, final int defaultMask, final int mask) {
        Intrinsics.checkNotNullParameter(imageData, "imageData");
        final Composer impl = composer.startRestartGroup(2103296918);
        // Bit 2 of mask marks the modifier as left out, so the empty Modifier.Companion is used.
        if ((mask & 2) != 0) {
            modifier = androidx.compose.ui.Modifier.Companion;
        }
        boolean keys = ComposerKt.isTraceInProgress();
        androidx.compose.ui.graphics.painter.Painter imagePainter = ImageUtilsKt.rememberImagePainter(imageData, impl);
        // The caller's flags, shifted left by three and masked with 0x380, land in the slot for
        // Image's modifier.
        androidx.compose.foundation.ImageKt.Image(imagePainter, null, modifier, null, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0f, null, impl, defaultMask << 3 & 0x380 | 0x38 | 0x6000, 104);
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            final androidx.compose.ui.Modifier modifierCopy = modifier;
            final class ImageContent extends Lambda implements Function2 {

                ImageContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    final Composer innerComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Sets bit 0 of the saved flags before passing them through updateChangedFlags
                    // for the rerun.
                    final int changed = RecomposeScopeImplKt.updateChangedFlags(defaultMask | 1);
                    ImageRendererKt.renderImage(imageData, modifierCopy, innerComposer, changed, mask);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ImageContent());
        }
    }
}
