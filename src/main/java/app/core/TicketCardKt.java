package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.core.content.ContextCompat;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.LayoutKt;

public final class TicketCardKt {
	/**
	 * Composable card showing headline, an optional subtitle and an icon, with
	 * cardAdditionComposable placed under a divider at the end. headline, image and
	 * cardAdditionComposable must be non-null, and subtitle may be null.
	 */
	public static final void TicketCard(final Spannable2 headline, final Spannable2 subtitle, final IconProvider image, androidx.compose.ui.Modifier modifier, final Function2<? super Composer, ? super Integer, Unit> cardAdditionComposable, Composer composer, final int changed, final int defaults) {
		Intrinsics.checkNotNullParameter(headline, "headline");
		Intrinsics.checkNotNullParameter(image, "image");
		Intrinsics.checkNotNullParameter(cardAdditionComposable, "cardAdditionComposable");
		Composer composerImpl = composer.p(423856211);
		androidx.compose.ui.Modifier resolvedModifier;
		// Bit 8 of defaults means the modifier argument was omitted. The passed value is then
		// ignored and androidx.compose.ui.Modifier.Companion is used.
		if ((defaults & 8) != 0) {
			resolvedModifier = androidx.compose.ui.Modifier.Companion;
		} else {
			resolvedModifier = modifier;
		}
		Composer.Companion keys = Composer.Companion;
		RoundedCornerShape cardShape = RoundedCornerShapeKt.RoundedCornerShape(4);
		MaterialTheme.INSTANCE.getClass();
		long colorsFor = MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0).m;
		// The border is 1 wide and takes the same color, MaterialTheme.INSTANCE.getColorScheme(..., 0).m, that the divider below
		// uses.
		cg0 borderStroke = new cg0(1, new SolidColor(colorsFor));
		final class CardContent extends Lambda implements Function3 {
			public CardContent() {
				super(3);
			}

			@Override
			public final Object invoke(Object arg1, Object arg2, Object arg3) {
				ColumnScope scope = (ColumnScope) arg1;
				Composer cardComposer = (Composer) arg2;
				int contentChanged = ((Number) arg3).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Card");
				// 0x51 masks bits 0, 4 and 6. The body is skipped via x() only when bit 4 (16)
				// alone is set and u() is true.
				if ((contentChanged & 0x51) == 16 && cardComposer.u()) {
					cardComposer.x();
				} else {
					Composer.Companion innerKeys = Composer.Companion;
					androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
					// 16 is reused as the row gap and as the divider's top inset, so changing it
					// moves all three.
					float spacing = 16;
					androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeInterop.modifierPadding(companion, spacing, 12), 1.0F);
					cardComposer.e(-483455358);
					bq$j verticalArrangement = bq.c;
					androidx.compose.ui.Alignment.Horizontal horizontalAlignment = ((yc.a) null).k;
					gp5 columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, cardComposer, 0);
					cardComposer.e(-1323940314);
					int compoundKey = cardComposer.D();
					PersistentCompositionLocalMap localMap = cardComposer.z();
					ComposeUiNode.b0.getClass();
					kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
					ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
					// A node is emitted only when w() is a vp. Otherwise ComposablesKt.invalidApplier() runs and throw
					// null ends the call.
					if (!(cardComposer.w() instanceof vp)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					cardComposer.t();
					// When l() is true a node is created from nodeFactory, otherwise B() is
					// called. The ComposeInterop.set calls below run on either path.
					if (cardComposer.l()) {
						cardComposer.s(nodeFactory);
					} else {
						cardComposer.B();
					}
					de1$a$d setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
					ComposeInterop.set(cardComposer, columnPolicy, setMeasurePolicy);
					de1$a$f setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
					ComposeInterop.set(cardComposer, localMap, setLocalMap);
					de1$a$a setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
					// The compound key is written only for a new node or when the stored f()
					// differs from it.
					if (cardComposer.l() || !Intrinsics.areEqual(cardComposer.f(), compoundKey)) {
						mc3.d(compoundKey, cardComposer, compoundKey, setCompoundKey);
					}
					lk.c(0, columnContent, new cn8<>(cardComposer), cardComposer, 2058660585);
					bq.h rowArrangement = bq.g(spacing);
					androidx.compose.ui.Alignment.Vertical verticalAlignment = ((yc.a) null).i;
					cardComposer.e(693286680);
					gp5 rowPolicy = e28.a(rowArrangement, verticalAlignment, cardComposer);
					cardComposer.e(-1323940314);
					int rowCompoundKey = cardComposer.D();
					PersistentCompositionLocalMap rowLocalMap = cardComposer.z();
					ComposableLambda rowContent = LayoutKt.modifierMaterializerOf(companion);
					if (!(cardComposer.w() instanceof vp)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					cardComposer.t();
					if (cardComposer.l()) {
						cardComposer.s(nodeFactory);
					} else {
						cardComposer.B();
					}
					ComposeInterop.set(cardComposer, rowPolicy, setMeasurePolicy);
					ComposeInterop.set(cardComposer, rowLocalMap, setLocalMap);
					if (cardComposer.l() || !Intrinsics.areEqual(cardComposer.f(), rowCompoundKey)) {
						mc3.d(rowCompoundKey, cardComposer, rowCompoundKey, setCompoundKey);
					}
					lk.c(0, rowContent, new cn8<>(cardComposer), cardComposer, 2058660585);
					androidx.compose.ui.Modifier imageModifier = ComposeInterop.modifierWidth(ComposeInterop.modifierHeight(companion, 40), 62);
					StaticProvidableCompositionLocal localContext = androidx.compose.ui.platform.d.b_3;
					Context context = (Context) cardComposer.m(localContext);
					Drawable drawable = image.getIcon(context);
					// This group brackets the conditional fallback lookup, so both outcomes open
					// and close the same group.
					cardComposer.e(1033301570);
					// A null icon from the provider falls back to eos_ui_ic_ticket, so a drawable
					// is always passed to ti2.a.
					if (drawable == null) {
						Context fallbackContext = (Context) cardComposer.m(localContext);
						Intrinsics.checkNotNullParameter(fallbackContext, "context");
						Object compatState = ao1.a_4;
						drawable = ContextCompat.getDrawable(fallbackContext, eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket);
					}
					cardComposer.G();
					ImageKt.Image(ti2.a(drawable, cardComposer), null, imageModifier, null, null, 0.0F, null, cardComposer, 440, 120);
					cardComposer.e(-483455358);
					gp5 textColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, cardComposer, 0);
					cardComposer.e(-1323940314);
					int textCompoundKey = cardComposer.D();
					PersistentCompositionLocalMap textLocalMap = cardComposer.z();
					ComposableLambda textColumnContent = LayoutKt.modifierMaterializerOf(companion);
					if (!(cardComposer.w() instanceof vp)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					cardComposer.t();
					if (cardComposer.l()) {
						cardComposer.s(nodeFactory);
					} else {
						cardComposer.B();
					}
					ComposeInterop.set(cardComposer, textColumnPolicy, setMeasurePolicy);
					ComposeInterop.set(cardComposer, textLocalMap, setLocalMap);
					if (cardComposer.l() || !Intrinsics.areEqual(cardComposer.f(), textCompoundKey)) {
						mc3.d(textCompoundKey, cardComposer, textCompoundKey, setCompoundKey);
					}
					lk.c(0, textColumnContent, new cn8<>(cardComposer), cardComposer, 2058660585);
					String plainText = ComposeTextUtils.toPlainText(headline, cardComposer);
					MaterialTheme.INSTANCE.getClass();
					TextStyle headlineStyle = MaterialTheme.INSTANCE.getTypography(cardComposer, 0).d;
					kh9.b(plainText, null, MaterialTheme.INSTANCE.getColorScheme(cardComposer, 0).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle,
							cardComposer, 0, 0, 65530);
					cardComposer.e(1033302145);
					Spannable2 subtitleText = subtitle;
					// A null subtitle shows only the headline. The group opened just above still
					// closes at the first G() below.
					if (subtitleText != null) {
						String plainText2 = ComposeTextUtils.toPlainText(subtitleText, cardComposer);
						TextStyle subtitleStyle = MaterialTheme.INSTANCE.getTypography(cardComposer, 0).h;
						kh9.b(plainText2, null, MaterialTheme.INSTANCE.getColorScheme(cardComposer, 0).r, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
								subtitleStyle, cardComposer, 0, 0, 65530);
						Unit unit = Unit.INSTANCE;
					}
					// These calls close the subtitle group, the text column, the row and the outer
					// column in reverse order of opening. Their count must match, or the groups
					// stay unbalanced.
					cardComposer.G();
					cardComposer.G();
					cardComposer.H();
					cardComposer.G();
					cardComposer.G();
					cardComposer.G();
					cardComposer.H();
					cardComposer.G();
					cardComposer.G();
					float smallSpacing = 8;
					ag2.a(ClipKt.clip(ComposeInterop.modifierPadding(companion, 0.0F, spacing, 0.0F, smallSpacing), RoundedCornerShapeKt.RoundedCornerShape(smallSpacing)), 4,
							MaterialTheme.INSTANCE.getColorScheme(cardComposer, 0).m, cardComposer, 48, 0);
					// Example: changed = 0x6000 gives 0x6000 >> 12 = 6, and 6 & 0xe = 6 is passed
					// on.
					Integer additionChanged = changed >> 12 & 0xe;
					cardAdditionComposable.invoke(cardComposer, additionChanged);
					cardComposer.G();
					cardComposer.H();
					cardComposer.G();
					cardComposer.G();
				}
				return Unit.INSTANCE;
			}
		}
		// Example: changed = 0xC00 gives 0xC00 >> 9 = 6, then 6 & 0xe = 6, then 6 | 0x30000 =
		// 0x30006.
		yp0.a(resolvedModifier, cardShape, rg.i(((s71) composerImpl.m(u71.a_4)).b(), composerImpl, 0, 14), null, borderStroke, ComposableLambdaKt.rememberComposableLambda(-210293343, true, new CardContent(), composerImpl, 0), composerImpl,
				changed >> 9 & 0xe | 0x30000, 8);
		// A non-null Z() result gets a lambda that re-runs TicketCard with the same arguments and
		// bit 0 of changed set.
		RecomposeScopeImpl endRestartGroup = composerImpl.Z();
		if (endRestartGroup != null) {
			final androidx.compose.ui.Modifier capturedModifier = resolvedModifier;
			final class Recompose extends Lambda implements Function2 {
				public Recompose() {
					super(2);
				}

				@Override
				public final Object invoke(Object arg1, Object arg2) {
					Composer recomposer = (Composer) arg1;
					((Number) arg2).intValue();
					// defaults is passed unchanged, so with bit 8 set the captured modifier is
					// replaced again.
					TicketCardKt.TicketCard(headline, subtitle, image, capturedModifier, cardAdditionComposable, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.d = new Recompose();
		}
	}
}
