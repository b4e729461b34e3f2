/*
 * Composable lambda that draws the legal menu list with an empty item list, padded by a top inset
 * taken from the theme. When nothing relevant changed and the composer is skipping, it skips its
 * group. Otherwise it resolves eosUiWaveTopInset from the host view's theme and adds it to the top
 * padding. It also wires URL opening and pending-intent handling back to the legal fragment.
 */
package app.core;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class WaveTopInsetContent extends Lambda implements Function2 {
	
	public final ComposeHostView hostView;
	public final LegalFragment topInsetState;
	
	public WaveTopInsetContent(ComposeHostView hostView, LegalFragment topInsetState) {
		super(2);
		this.hostView = hostView;
		this.topInsetState = topInsetState;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int changed = ((Number) p2).intValue();
		// A value of 2 for (changed & 11) marks no relevant change; only then may a skipping
		// composer skip.
		if ((changed & 11) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			boolean keys = ComposerKt.isTraceInProgress();
			
			TypedValue outValue = new TypedValue();
			Context context = this.hostView.getContext();
			Resources.Theme theme = context.getTheme();
			theme.resolveAttribute(R.attr.eosUiWaveTopInset, outValue, true);
			int resId = outValue.data;
			// outValue.data holds a complex dimension; complexToFloat returns its number in the
			// attribute's own unit, without converting to pixels.
			float topInset = TypedValue.complexToFloat(resId);
			
			kotlin.collections.EmptyList items = kotlin.collections.EmptyList.INSTANCE;
			
			androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
			float paddingHorizontal = 4;
			float paddingTop = 8;
			float paddingHorizontal2 = 4;
			float paddingBottom = 8;
			
			LegalFragment fragment = this.topInsetState;
			OpenUrlAction openUrl = new OpenUrlAction(fragment);
			LegalFragmentLambda onIntentPending = new LegalFragmentLambda(fragment);
			
			int contentSlot = 8;
			LegalMenuKt.LegalMenuList(items,
					ComposeInterop.modifierPadding(baseModifier, paddingHorizontal, topInset + paddingTop, paddingHorizontal2, paddingBottom),
					openUrl, onIntentPending, composer, contentSlot);
		}
		return Unit.INSTANCE;
	}
}
