/*
 * Compose restart lambda that draws the avatar preview slot through PreviewContainer.show inside a
 * restart group. When the normalised change flags are 0 and the composer can skip, the content is
 * left unchanged. Afterwards it registers a new instance of itself, carrying the same flags, as
 * the group's recompose callback so the content can be redrawn later.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class ComposableContent5 extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int changedBits;

    public ComposableContent5(int changedBits) {
        super(2);
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // ORs in bit 1 before passing the bits through updateChangedFlags. The result decides
        // whether skipping is allowed and is handed to the next instance.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        Composer endRestartGroup = composer.startRestartGroup(2064948583);
        if (intValue == 0 && endRestartGroup.getSkipping()) {
            endRestartGroup.skipToGroupEnd();
        } else {
            boolean companion = ComposerKt.isTraceInProgress();
            AvatarComposables.INSTANCE.getClass();
            PreviewContainer.show(AvatarComposables.previewSlot, endRestartGroup, 6);
        }
        // endRestartGroup returns null when the group needs no restart callback, hence the null
        // check.
        ScopeUpdateScope endRestartGroup2 = endRestartGroup.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new ComposableContent5(intValue));
        }
        return Unit.INSTANCE;
    }
}
