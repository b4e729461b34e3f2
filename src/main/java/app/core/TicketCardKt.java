/*
 * Draws a ticket card in Compose. A bordered card with a rounded shape holds an outer column. The
 * column's first row shows a 40 by 62 icon next to a headline and an optional subtitle, and the
 * row is followed by a divider and a caller-supplied composable. TicketCard opens a restart group,
 * resolves the modifier from the defaults mask, builds the CardContent lambda and hands it to
 * SubscriptionListInterop.card. Each of the three layout nodes follows the same order: replaceable
 * group, measure policy, node create or reuse, setters, content lambda, then end calls. At the end
 * a Recompose lambda is registered that calls TicketCard again.
 */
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
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

public final class TicketCardKt {
	/**
	 * changed and defaults are Compose argument masks that are passed unchanged to the restart
	 * lambda. Shifted slices of changed, masked with 0xe, become the flags for the card and for
	 * cardAdditionComposable. subtitle and modifier are not null-checked; a null subtitle only
	 * skips its text.
	 */
	public static final void TicketCard(final Spannable2 headline, final Spannable2 subtitle, final IconProvider image, androidx.compose.ui.Modifier modifier, final kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> cardAdditionComposable, Composer composer, final int changed, final int defaults) {
		Intrinsics.checkNotNullParameter(headline, "headline");
		Intrinsics.checkNotNullParameter(image, "image");
		Intrinsics.checkNotNullParameter(cardAdditionComposable, "cardAdditionComposable");
		// The key is fixed for this function so the runtime finds this group's stored state across
		// compositions; endRestartGroup below closes it.
		Composer composerImpl = composer.startRestartGroup(423856211);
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
		long colorsFor = SubscriptionListInterop.colorSchemeOnTertiaryContainer(composerImpl, 0);
		// The border is 1 wide and takes the same color, MaterialTheme.INSTANCE.getColorScheme(..., 0).m, that the divider below
		// uses.
		BorderStroke borderStroke = SubscriptionListInterop.borderStroke(1, colorsFor);
		// Card body lambda receiving the column scope, the card's composer and its changed mask.
		// It captures headline, subtitle, image, changed and cardAdditionComposable, so each
		// TicketCard call builds a new instance.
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
				// Masks contentChanged with 0x51 and skips only on 16 while the composer allows
				// it. For example, 0x10 and 0x12 can skip, while 0x11 and 0x50 draw. Skipping
				// leaves the previous card content in place.
				if ((contentChanged & 0x51) == 16 && cardComposer.getSkipping()) {
					cardComposer.skipToGroupEnd();
				} else {
					Composer.Companion innerKeys = Composer.Companion;
					androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
					// The value 16 is the first padding value of the outer column, the row's item
					// gap and the divider's second padding value, so changing it moves all three.
					float spacing = 16;
					// Fraction 1.0 makes the outer column fill the card's full width.
					androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeInterop.modifierPadding(companion, spacing, 12), 1.0F);
					cardComposer.startReplaceableGroup(-483455358);
					androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
					androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
					// Top arrangement with start alignment; the same two values are reused for the
					// text column further down.
					MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, cardComposer, 0);
					cardComposer.startReplaceableGroup(-1323940314);
					// Compound key hash and local map are read before the node starts and are
					// written into it by the setters after creation or reuse.
					int compoundKey = cardComposer.getCompoundKeyHash();
					CompositionLocalMap localMap = cardComposer.getCurrentCompositionLocalMap();
					ComposeUiNode.Companion.getClass();
					// One node factory serves all three nodes: the outer column, the row and the
					// text column.
					kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
					// columnModifier reaches the node only through this wrapper, which
					// invokeContent runs after the setters.
					ComposableLambda columnContent = ComposeLambdas.wrapWithSecondaryContent(columnModifier);
					// A node is emitted only when w() is a vp. Otherwise ComposablesKt.invalidApplier() runs and throw
					// null ends the call.
					if (!(cardComposer.getApplier() instanceof Applier)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					cardComposer.startReusableNode();
					// When l() is true a node is created from nodeFactory, otherwise B() is
					// called. The ComposeInterop.set calls below run on either path.
					if (cardComposer.getInserting()) {
						cardComposer.createNode(nodeFactory);
					} else {
						cardComposer.useNode();
					}
					kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
					ComposeInterop.set(cardComposer, columnPolicy, setMeasurePolicy);
					kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
					ComposeInterop.set(cardComposer, localMap, setLocalMap);
					kotlin.jvm.functions.Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
					// Rebinds the compound key only when inserting or when the remembered value
					// differs from compoundKey, so an unchanged key on recomposition skips
					// bindFragment.
					if (cardComposer.getInserting() || !Intrinsics.areEqual(cardComposer.rememberedValue(), compoundKey)) {
						TextInputHelper.bindFragment(compoundKey, cardComposer, compoundKey, setCompoundKey);
					}
					// Runs the wrapper through a ComposerUpdater on the same composer. Everything
					// emitted after this, up to the matching end calls, is placed inside the outer
					// column.
					ComposeHelpers.invokeContent(0, columnContent, new ComposerUpdater<>(cardComposer), cardComposer, 2058660585);
					// The row sets the icon and the text column side by side, with a gap of
					// spacing and vertical centering.
					androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = ComposeInterop.arrangementSpacedBy(spacing);
					androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
					cardComposer.startReplaceableGroup(693286680);
					MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, cardComposer, 0);
					cardComposer.startReplaceableGroup(-1323940314);
					int rowCompoundKey = cardComposer.getCompoundKeyHash();
					CompositionLocalMap rowLocalMap = cardComposer.getCurrentCompositionLocalMap();
					// The row and the text column get the bare Modifier companion, so only the
					// outer column carries padding and full width.
					ComposableLambda rowContent = ComposeLambdas.wrapWithSecondaryContent(companion);
					if (!(cardComposer.getApplier() instanceof Applier)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					cardComposer.startReusableNode();
					if (cardComposer.getInserting()) {
						cardComposer.createNode(nodeFactory);
					} else {
						cardComposer.useNode();
					}
					ComposeInterop.set(cardComposer, rowPolicy, setMeasurePolicy);
					ComposeInterop.set(cardComposer, rowLocalMap, setLocalMap);
					if (cardComposer.getInserting() || !Intrinsics.areEqual(cardComposer.rememberedValue(), rowCompoundKey)) {
						TextInputHelper.bindFragment(rowCompoundKey, cardComposer, rowCompoundKey, setCompoundKey);
					}
					ComposeHelpers.invokeContent(0, rowContent, new ComposerUpdater<>(cardComposer), cardComposer, 2058660585);
					// Icon area: height 40 is applied first, then width 62.
					androidx.compose.ui.Modifier imageModifier = ComposeInterop.modifierWidth(ComposeInterop.modifierHeight(companion, 40), 62);
					ProvidableCompositionLocal localContext = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
					// The context is read from the composition, and the icon is resolved against
					// it on every pass.
					Context context = (Context) cardComposer.consume(localContext);
					Drawable drawable = image.getIcon(context);
					cardComposer.startReplaceableGroup(1033301570);
					// When the provider returns no drawable, the built-in ticket icon is loaded,
					// reading the context a second time. The surrounding group with its own key
					// keeps this conditional read in a separate slot, so the branch may change
					// between passes.
					if (drawable == null) {
						Context fallbackContext = (Context) cardComposer.consume(localContext);
						Intrinsics.checkNotNullParameter(fallbackContext, "context");
						drawable = ContextCompat.getDrawable(fallbackContext, eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket);
					}
					cardComposer.endReplaceableGroup();
					// The painter is remembered through the composer; contentDescription is null,
					// so the icon carries no accessibility label.
					ImageKt.Image(RectHelper.rememberPainter(drawable, cardComposer, 0), null, imageModifier, null, null, 0.0F, null, cardComposer, 440, 120);
					cardComposer.startReplaceableGroup(-483455358);
					MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, cardComposer, 0);
					cardComposer.startReplaceableGroup(-1323940314);
					int textCompoundKey = cardComposer.getCompoundKeyHash();
					CompositionLocalMap textLocalMap = cardComposer.getCurrentCompositionLocalMap();
					ComposableLambda textColumnContent = ComposeLambdas.wrapWithSecondaryContent(companion);
					if (!(cardComposer.getApplier() instanceof Applier)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					cardComposer.startReusableNode();
					if (cardComposer.getInserting()) {
						cardComposer.createNode(nodeFactory);
					} else {
						cardComposer.useNode();
					}
					ComposeInterop.set(cardComposer, textColumnPolicy, setMeasurePolicy);
					ComposeInterop.set(cardComposer, textLocalMap, setLocalMap);
					if (cardComposer.getInserting() || !Intrinsics.areEqual(cardComposer.rememberedValue(), textCompoundKey)) {
						TextInputHelper.bindFragment(textCompoundKey, cardComposer, textCompoundKey, setCompoundKey);
					}
					ComposeHelpers.invokeContent(0, textColumnContent, new ComposerUpdater<>(cardComposer), cardComposer, 2058660585);
					// The headline is converted with toPlainText and drawn in the headlineLarge
					// style with the onSurface color.
					String plainText = ComposeTextUtils.toPlainText(headline, cardComposer);
					MaterialTheme.INSTANCE.getClass();
					TextStyle headlineStyle = MaterialTheme.INSTANCE.getTypography(cardComposer, 0).getHeadlineLarge();
					ComposeInterop.text(plainText, null, ComposeInterop.colorSchemeOnSurface(cardComposer, 0), headlineStyle,
							cardComposer, 0, 2);
					// The optional subtitle gets its own group so it can appear or vanish between
					// passes; a null subtitle emits nothing inside it.
					cardComposer.startReplaceableGroup(1033302145);
					Spannable2 subtitleText = subtitle;
					if (subtitleText != null) {
						String plainText2 = ComposeTextUtils.toPlainText(subtitleText, cardComposer);
						TextStyle subtitleStyle = MaterialTheme.INSTANCE.getTypography(cardComposer, 0).getTitleMedium();
						// The subtitle uses titleMedium with the surface-variant color, so it
						// renders smaller and in a different color than the headline.
						ComposeInterop.text(plainText2, null, SubscriptionListInterop.colorSchemeSurfaceVariant(cardComposer, 0),
								subtitleStyle, cardComposer, 0, 2);
						Unit unit = Unit.INSTANCE;
					}
					cardComposer.endReplaceableGroup();
					// These end calls close the text column's groups and node, then the row's, so
					// the divider and the addition that follow are placed in the outer column
					// below the row.
					cardComposer.endReplaceableGroup();
					cardComposer.endNode();
					cardComposer.endReplaceableGroup();
					cardComposer.endReplaceableGroup();
					cardComposer.endReplaceableGroup();
					cardComposer.endNode();
					cardComposer.endReplaceableGroup();
					cardComposer.endReplaceableGroup();
					// The value 8 is both the divider's last padding value and the corner radius
					// of its clip shape.
					float smallSpacing = 8;
					// The divider is emitted in the outer column after the row and is clipped to a
					// rounded shape of smallSpacing.
					SubscriptionListInterop.horizontalDivider(ClipKt.clip(ComposeInterop.modifierPadding(companion, 0.0F, spacing, 0.0F, smallSpacing), RoundedCornerShapeKt.RoundedCornerShape(smallSpacing)), 4,
							SubscriptionListInterop.colorSchemeOnTertiaryContainer(cardComposer, 0), cardComposer, 48);
					// Shifts changed right by 12 and masks with 0xe to get the addition's flags;
					// for example, changed 0x6000 gives 6 & 0xe = 6.
					Integer additionChanged = changed >> 12 & 0xe;
					// The caller's composable runs last in the outer column, below the divider.
					cardAdditionComposable.invoke(cardComposer, additionChanged);
					// Closes the outer column's groups and node; the last two ends close the
					// groups opened at the start of the outer column.
					cardComposer.endReplaceableGroup();
					cardComposer.endNode();
					cardComposer.endReplaceableGroup();
					cardComposer.endReplaceableGroup();
				}
				return Unit.INSTANCE;
			}
		}
		// The content lambda is remembered under a fixed key with tracking on. The card's flags
		// are changed shifted right by 9 and masked with 0xe; for example, 0xC00 gives 6.
		SubscriptionListInterop.card(resolvedModifier, cardShape, composerImpl.consume(ContentColor2.LocalEosUiColors).surface, borderStroke, (Function3) ComposableLambdaKt.rememberComposableLambda(-210293343, true, new CardContent(), composerImpl, 0), composerImpl,
				changed >> 9 & 0xe);
		// endRestartGroup returns null when nothing read in this scope can trigger recomposition,
		// and then no restart lambda is registered.
		ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			// The resolved modifier is captured rather than the raw argument. defaults is passed
			// unchanged, so when its 8 bit is set the restart resolves to Modifier.Companion
			// again.
			final androidx.compose.ui.Modifier capturedModifier = resolvedModifier;
			final class Recompose extends Lambda implements Function2 {
				public Recompose() {
					super(2);
				}

				@Override
				public final Object invoke(Object arg1, Object arg2) {
					Composer recomposer = (Composer) arg1;
					((Number) arg2).intValue();
					// ORs 1 into changed before updateChangedFlags and calls TicketCard again with
					// the original arguments.
					TicketCardKt.TicketCard(headline, subtitle, image, capturedModifier, cardAdditionComposable, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.updateScope(new Recompose());
		}
	}
}
