/*
 * Composable that draws one step of a permission walkthrough in a column on the theme background:
 * a segmented progress ring, the permission's illustration, headline and body texts, and a next
 * button that calls onNextClick. The $changed bits and the composer's change checks decide whether
 * the whole body can be skipped, and a restart lambda is registered so the composer can rerun the
 * function with the same arguments.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionStepKt
{
	public static final void PermissionStep(final PermissionItem permission, final int counter, final int total, final Function0<Unit> onNextClick, Composer composer, final int $changed)
	{
		Intrinsics.checkNotNullParameter(permission, "permission");
		Intrinsics.checkNotNullParameter(onNextClick, "onNextClick");
		final Composer composerImpl = composer.startRestartGroup(511367661);
		// Each parameter has three bits in $changed starting at bit 1; when the caller left them
		// 0, the composer is asked and 4 (changed) or 2 (unchanged) is stored for permission.
		int i = ($changed & 0xe) == 0? ($changed | (composerImpl.changed(permission) ? 4 : 2)) : $changed;
		// Same for counter in bits 4 to 6, using 32 or 16.
		if (($changed & 0x70) == 0)
			i |= composerImpl.changed(counter) ? 32 : 16;
		if (($changed & 0x380) == 0)
			i |= composerImpl.changed(total) ? 256 : 128;
		// changedInstance compares the lambda by identity; its slot is bits 10 to 12.
		if (($changed & 0x1c00) == 0)
			i |= composerImpl.changedInstance(onNextClick)?2048 : 1024;
		// 1170 is 2 + 16 + 128 + 1024, the unchanged code of all four parameters; the mask 0x16db
		// also covers bit 0, so when that bit is set the body is never skipped.
		if ((i & 0x16db) == 1170 && composerImpl.getSkipping())
		{
			composerImpl.skipToGroupEnd();
		}
		else
		{
			final Composer.Companion colors = Composer.Companion;
			final androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
			// The background colour comes from the LocalEosUiColors composition local, drawn with
			// a rectangle shape.
			final androidx.compose.ui.Modifier background = ComposeInterop.modifierBackground(companion, composerImpl.consume(ContentColor2.LocalEosUiColors).background, RectangleShapeKt.getRectangleShape());
			final float dp = 12;
			final Arrangement.HorizontalOrVertical spacedBy = ComposeInterop.arrangementSpacedBy(dp);

			composerImpl.startReplaceableGroup(-483455358);
			// Children are spaced 12 dp apart and aligned to the start edge.
			final MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Companion.getStart(), composerImpl, 0);
			composerImpl.startReplaceableGroup(-1323940314);
			final int compositeKeyHash = composerImpl.getCompoundKeyHash();
			final CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			ComposeUiNode.Companion.getClass();
			final kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
			final ComposableLambda columnContent = ComposeLambdas.wrapWithSecondaryContent(background);

			// The applier must be a vp; otherwise ComposablesKt.invalidApplier() is called and the method throws.
			if (!(composerImpl.getApplier() instanceof Applier)) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			// On first composition a new node is created from the factory; on later passes the
			// existing node is reused.
			if (composerImpl.getInserting())
			{
				composerImpl.createNode(factory);
			}
			else
			{
				composerImpl.useNode();
			}
			ComposeInterop.set(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
			ComposeInterop.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
			final kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			// The key hash is only written when the node is new or the remembered value differs
			// from it.
			if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash))
			{
				TextInputHelper.bindFragment(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
			}
			columnContent.invoke(new ComposerUpdater<>(composerImpl), composerImpl, 0);
			composerImpl.startReplaceableGroup(2058660585);
			final androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
			final float pad = 16;
			// The top padding adds 24 to the value from statusBarHeight so the ring sits below the
			// status bar.
			final androidx.compose.ui.Modifier indicatorModifier = ComposeInterop.modifierPadding(fillWidth, pad, ComposeInterop.statusBarHeight(composerImpl, 0) + 24, pad, pad);
			// counter is zero-based, so counter 0 of 3 shows step 1 of 3; i >> 3 & 0x70 moves
			// total's bits from 0x380 into the ring's second slot, and the computed first argument
			// gets no flags.
			SegmentedRingKt.SegmentedRing(counter + 1, total, ComposeInterop.modifierHeight(indicatorModifier, 4), composerImpl, i >> 3 & 0x70, 0);
			// The null content description marks the illustration as decorative for accessibility.
			ImageKt.Image(PainterResources_androidKt.painterResource(permission.getIllustrationRes(), composerImpl, 0), null, ComposeInterop.modifierPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 0.0f, 0.0f, pad), null, null, 0.0f, null, composerImpl, 440, 120);
			final androidx.compose.ui.Modifier modifier = ComposeInterop.modifierPadding(companion, pad, 0.0f);
			MaterialTheme.INSTANCE.getClass();
			final TextStyle labelLarge = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getLabelLarge();
			final long onSurface = ComposeInterop.colorSchemeOnSurface(composerImpl, 0);
			ComposeInterop.text(StringResources_androidKt.stringResource(permission.getDescriptionHeadlineRes(), composerImpl, 0), modifier, onSurface, labelLarge, composerImpl, 48, 0);
			final float none = 0;
			final androidx.compose.ui.Modifier modifier2 = ComposeInterop.modifierPadding(companion, pad, none, pad, dp);
			final long onSurface2 = ComposeInterop.colorSchemeOnSurface(composerImpl, 0);
			ComposeInterop.text(StringResources_androidKt.stringResource(permission.getDescriptionBodyRes(), composerImpl, 0), modifier2, onSurface2, null, composerImpl, 48, 8);
			// Weight 1 with fill takes the column's leftover height, pushing the button to the
			// bottom.
			final androidx.compose.ui.Modifier weight = ColumnScopeInstance.INSTANCE.weight(companion, 1.0f, true);
			final float bottom = 20;
			SpacerKt.Spacer(ComposeInterop.modifierHeight(weight, bottom), composerImpl, 0);
			final androidx.compose.ui.Modifier buttonModifier = ComposeInterop.modifierPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), pad, none, pad, bottom);
			ComposableLambdas.nextButtonLambda.getClass();
			// onNextClick's bits move from 0x1c00 down to 0xe, the button's first slot, and 0x1b0
			// sets fixed flags for its next two slots.
			ComposeInterop.filledButton(onNextClick, buttonModifier, (kotlin.jvm.functions.Function2) ComposableLambdas.nextButtonLambda, composerImpl, i >> 9 & 0xe | 0x1b0);
			ComposeGroups.endGroups(composerImpl, false, true, false, false);
		}

		// Registers a restart that reruns this function with the same arguments, passing $changed
		// | 1 through RecomposeScopeImplKt.updateChangedFlags.
		final ScopeUpdateScope scope = composerImpl.endRestartGroup();
		// Only a non-null scope gets the restart lambda, which captures the four arguments and
		// $changed.
		if (scope != null)
		{
			// Re-invokes this composable when the scope is recomposed
			final class Restart extends Lambda implements kotlin.jvm.functions.Function2
			{
				public Restart()
				{
					super(2);
				}

				@Override
				public final Object invoke(final Object o2, final Object o3)
				{
					final Composer restartComposer = (Composer) o2;
					((Number) o3).intValue();
					PermissionStepKt.PermissionStep(permission, counter, total, onNextClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
					return Unit.INSTANCE;
				}
			}
			scope.updateScope(new Restart());
		}
	}
}
