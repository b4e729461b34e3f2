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
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionStepKt
{
	/**
	 * One permission step: a progress ring, icon, title and description. A weighted spacer pushes
	 * the Next button to the bottom.
	 */
	public static final void PermissionStep(final PermissionItem permission, final int counter, final int total, final Function0<Unit> onNextClick, Composer composer, final int $changed)
	{
		Intrinsics.checkNotNullParameter(permission, "permission");
		Intrinsics.checkNotNullParameter(onNextClick, "onNextClick");
		final Composer composerImpl = composer.p(511367661);
		// Each parameter has a 3-bit slot in $changed. If the caller left a slot unset, it is
		// compared with the stored value: 4, 32, 256, 2048 mean changed and 2, 16, 128, 1024 mean
		// unchanged.
		int i = ($changed & 0xe) == 0? ($changed | (composerImpl.I(permission) ? 4 : 2)) : $changed;
		if (($changed & 0x70) == 0)
			i |= composerImpl.h(counter) ? 32 : 16;
		if (($changed & 0x380) == 0)
			i |= composerImpl.h(total) ? 256 : 128;
		if (($changed & 0x1c00) == 0)
			i |= composerImpl.j(onNextClick)?2048 : 1024;
		// 0x16db masks the four slots. 1170 = 2 + 16 + 128 + 1024 means all are unchanged, so the
		// body is skipped if the composer allows it.
		if ((i & 0x16db) == 1170 && composerImpl.u())
		{
			composerImpl.x();
		}
		else
		{
			final Composer.Companion colors = Composer.Companion;
			final androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
			final androidx.compose.ui.Modifier background = cs.X(companion, cs.R(composerImpl));
			final float dp = 12;
			final bq.h spacedBy = bq.g(dp);

			composerImpl.e(-483455358);
			final gp5 columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, ((yc.a) null).k, composerImpl, 0);
			composerImpl.e(-1323940314);
			final int compositeKeyHash = composerImpl.N;
			final PersistentCompositionLocalMap localMap = composerImpl.R();
			ComposeUiNode.b0.getClass();
			final kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
			final ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(background);

			// The applier must be a vp; otherwise ComposablesKt.invalidApplier() is called and the method throws.
			if (!(composerImpl.a instanceof vp)) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.t();
			// Creates the node while inserting and reuses the existing one otherwise.
			if (composerImpl.M)
			{
				composerImpl.s(factory);
			}
			else
			{
				composerImpl.B();
			}
			ComposeInterop.set(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
			ComposeInterop.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
			final ComposeUiNode.Companion.a setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			if (composerImpl.M || !Intrinsics.areEqual(composerImpl.g0(), compositeKeyHash))
			{
				CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
			}
			columnContent.I(new cn8<>(composerImpl), composerImpl, 0);
			composerImpl.e(2058660585);
			final androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
			final float pad = 16;
			// The top inset clears the status bar plus 24 more.
			final androidx.compose.ui.Modifier indicatorModifier = ComposeInterop.modifierPadding(fillWidth, pad, SystemBars.statusBarHeight(composerImpl) + 24, pad, pad);
			// counter is zero-based, so step 0 fills one segment. i >> 3 & 0x70 moves total's slot
			// to the second-parameter position.
			SegmentedRingKt.drawSegmentedRing(counter + 1, total, ComposeInterop.modifierHeight(indicatorModifier, 4), composerImpl, i >> 3 & 0x70, 0);
			ImageKt.Image(PainterResources_androidKt.painterResource(permission.getIconRes(), composerImpl, 0), null, ComposeInterop.modifierPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 0.0f, 0.0f, pad), null, null, 0.0f, null, composerImpl, 440, 120);
			final androidx.compose.ui.Modifier modifier = ComposeInterop.modifierPadding(companion, pad, 0.0f);
			MaterialTheme.INSTANCE.getClass();
			final TextStyle labelLarge = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).c;
			final long onSurface = MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0).q;
			kh9.b(StringResources_androidKt.stringResource(permission.getTitleRes(), composerImpl, 0), modifier, onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composerImpl, 48, 0, 65528);
			final float none = 0;
			final androidx.compose.ui.Modifier modifier2 = ComposeInterop.modifierPadding(companion, pad, none, pad, dp);
			final long onSurface2 = MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0).q;
			kh9.b(StringResources_androidKt.stringResource(permission.getDescriptionRes(), composerImpl, 0), modifier2, onSurface2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 131064);
			final androidx.compose.ui.Modifier weight = p81.a(1.0f);
			final float bottom = 20;
			SpacerKt.Spacer(ComposeInterop.modifierHeight(weight, bottom), composerImpl, 0);
			final androidx.compose.ui.Modifier buttonModifier = ComposeInterop.modifierPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), pad, none, pad, bottom);
			PermissionStepSingletons.INSTANCE.getClass();
			// i >> 9 & 0xe moves onNextClick's slot to the first-parameter position.
			PrimaryButtonKt.PrimaryButton(onNextClick, buttonModifier, false, false, PermissionStepSingletons.nextButtonContent, composerImpl, i >> 9 & 0xe | 0x6030, 12);
			ComposeGroups.endGroups(composerImpl, false, true, false, false);
		}

		// Registers a restart that reruns this function with the same arguments, passing $changed
		// | 1 through RecomposeScopeImplKt.updateChangedFlags.
		final RecomposeScopeImpl scope = composerImpl.Z();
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
			scope.d = new Restart();
		}
	}
}
