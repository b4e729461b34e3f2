/*
 * Restartable composable that draws PreviewSurface.Preview with PreviewTheme.content inside a
 * restart group, and skips drawing when the updated flags are zero and the composer allows
 * skipping.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class ComponentPreview extends Lambda implements Function2 {
	public final int changed;


	public ComponentPreview(final int changed) {
		super(2);
		this.changed = changed;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final Composer composer = (Composer) o;
		((Number) o2).intValue();
		// ORs in bit 0x1 before updateChangedFlags, and this updated value, not the original, goes
		// to the next instance.
		final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
		final Composer composerImpl = composer.startRestartGroup(1001938993);
		if (updatedChanged == 0 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			final Composer.Companion keys = Composer.Companion;
			PreviewTheme.INSTANCE.getClass();
			PreviewSurface.Preview(null, PreviewTheme.content, composerImpl, 48, 1);
		}
		final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			// Registers a new instance as the restart lambda, so a later recomposition of this
			// scope runs invoke again with updatedChanged.
			endRestartGroup.updateScope(new ComponentPreview(updatedChanged));
		}
		return Unit.INSTANCE;
	}
}
