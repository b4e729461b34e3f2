/*
 * A two-argument Compose content lambda that decides which content to emit from the composer. It
 * chooses between a fallback and an optional primary content, using the captured $changed flags
 * and crossfade setting. With no primary, only the fallback is shown. Otherwise both contents go
 * to ContentSwitcher, either crossfaded or switched.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ConditionalContentLambda extends Lambda implements Function2 {
	public final Function2<Composer, Integer, Unit> $primaryContent;
	public final Function2<Composer, Integer, Unit> $fallbackContent;
	public final int $changed;
	public final boolean $crossfade;

	public ConditionalContentLambda(Function2<? super Composer, ? super Integer, Unit> primaryContent,
			Function2<? super Composer, ? super Integer, Unit> fallbackContent, int changed, boolean crossfade) {
		super(2);
		this.$primaryContent = (Function2<Composer, Integer, Unit>) primaryContent;
		this.$fallbackContent = (Function2<Composer, Integer, Unit>) fallbackContent;
		this.$changed = changed;
		this.$crossfade = crossfade;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		// Skips the whole body and jumps to the group end when the low bits of the incoming flag,
		// masked with 0xB, equal 2 and the composer reports it may skip.
		if ((((Number) changedArg).intValue() & 0xB) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			boolean composeKeys = ComposerKt.isTraceInProgress();
			int changedFlags = this.$changed;
			Function2<Composer, Integer, Unit> fallbackContent = this.$fallbackContent;
			Function2<Composer, Integer, Unit> primaryContent = this.$primaryContent;
			// Each branch has its own replaceable group with a distinct key, so switching branches
			// across recompositions replaces the group instead of reusing the previous slots.
			if (primaryContent == null) {
				composer.startReplaceableGroup(59708346);
				// Passes bits 21 and up of $changed as the flags: for example 0x01C00000 shifted
				// right by 21 gives 0xE, and masking with 0xe keeps 0xE.
				ContentSwitcher.singleContent(fallbackContent, composer, changedFlags >> 21 & 0xe);
				composer.endReplaceableGroup();
			} else if (this.$crossfade) {
				composer.startReplaceableGroup(59708411);
				// The combined flags keep the 0x70 bits of $changed and add the shifted bits:
				// 0x01C00070 yields 0x70 | 0xE = 0x7E.
				ContentSwitcher.crossfadeContents(fallbackContent, primaryContent, composer, changedFlags & 0x70 | changedFlags >> 21 & 0xe);
				composer.endReplaceableGroup();
			} else {
				composer.startReplaceableGroup(59708478);
				ContentSwitcher.switchContents(fallbackContent, primaryContent, composer, changedFlags & 0x70 | changedFlags >> 21 & 0xe);
				composer.endReplaceableGroup();
			}
		}
		return Unit.INSTANCE;
	}
}
