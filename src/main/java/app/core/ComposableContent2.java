/*
 * Compose content lambda that wraps content so that LocalTheme provides theme, unless the composer
 * can skip this group.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ComposableContent2 extends Lambda implements Function2 {
	public final ThemeData theme;
	public final Function2<Composer, Integer, Unit> content;
	public final int flags;

	public ComposableContent2(ThemeData theme, Function2<? super Composer, ? super Integer, Unit> content, int flags) {
		super(2);
		this.theme = theme;
		this.content = (Function2<Composer, Integer, Unit>) content;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object receiver, Object apply) {
		Composer composer = (Composer) receiver;
		int changed = ((Number) apply).intValue();
		// The skip path is taken only when changed has bits 0, 1 and 3 equal to 2 and
		// composer.getSkipping() is true. Otherwise the theme is provided to content.
		if ((changed & 11) != 2 || !composer.getSkipping()) {
			boolean locals = ComposerKt.isTraceInProgress();
			CompositionLocalValue[] values = new CompositionLocalValue[]{ComposeHelpers2.LocalTheme.provides(this.theme)};
			// Moves bits 19 to 21 of flags down to bits 4 to 6 and sets bit 3. Flags 0 gives 8,
			// and flags with only bit 19 set (524288) gives 16 | 8 = 24.
			int changedFlags = this.flags >> 15 & 112 | 8;
			CompositionHelpers2.provideValues(values, this.content, composer, changedFlags);
		} else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
