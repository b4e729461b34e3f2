/*
 * Composes a preview of two analog clocks for the Europe/Berlin zone, stacked in a column that
 * fills the available size. Both clocks share one InstantFormatter over CurrentInstantProvider and
 * differ only in the color passed to their ClockConfig. The body runs inside a restart group. It
 * is skipped when the normalized change flags are zero and the composer allows skipping; otherwise
 * it emits the column node and its children. Afterwards a new instance carrying the normalized
 * flags is registered with the restart scope, so the runtime can rerun the same body later.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import java.time.ZoneId;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BerlinTimePreview extends Lambda implements Function2 {
    /**
     * Change flags from the caller. Each invoke ORs in the lowest bit and normalizes them through
     * updateChangedFlags before using them.
     */
    public final int changed;

    public BerlinTimePreview(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer stateMachineApi = (Composer) obj;
        ((Number) obj2).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer stateMachine = stateMachineApi.startRestartGroup(-2095703921);
        // With zero flags and a skipping composer the previous output is kept, and control still
        // reaches endRestartGroup below.
        if (updatedFlags == 0 && stateMachine.getSkipping()) {
            stateMachine.skipToGroupEnd();
        } else {
            boolean marker = androidx.compose.runtime.ComposerKt.isTraceInProgress();
            CurrentInstantProvider instantProvider = CurrentInstantProvider.INSTANCE;
            InstantFormatter instantFormatter = new InstantFormatter(instantProvider, 1);
            ZoneId zoneIdOf = ZoneId.of("Europe/Berlin");
            androidx.compose.ui.Modifier.Companion aVar = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(aVar, 1.0f);
            stateMachine.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), stateMachine, 0);
            stateMachine.startReplaceableGroup(-1323940314);
            int compoundKeyHash = stateMachine.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = stateMachine.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 rootNodeProvider = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda content = ComposeLambdas.wrapWithSecondaryContent(modifier);
            // The node can only be built through an Applier; otherwise invalidApplier is called
            // and no node is emitted.
            if (!(stateMachine.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            stateMachine.startReusableNode();
            // On first composition a node is created from the ComposeUiNode constructor; on
            // recomposition the existing node is reused and only its properties are reapplied.
            if (stateMachine.getInserting()) {
                stateMachine.createNode(rootNodeProvider);
            } else {
                stateMachine.useNode();
            }
            ComposeInterop.set(stateMachine, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(stateMachine, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final kotlin.jvm.functions.Function2 viewConfigurationLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is rebound only on insertion or when the remembered value
            // differs, so an unchanged recomposition skips that write.
            if (stateMachine.getInserting() || !Intrinsics.areEqual(stateMachine.rememberedValue(), compoundKeyHash)) {
                TextInputHelper.bindFragment(compoundKeyHash, stateMachine, compoundKeyHash, viewConfigurationLambda);
            }
            // Content is run with a ComposerUpdater before the clocks, so it is composed first
            // inside the column.
            content.invoke(new ComposerUpdater<>(stateMachine), stateMachine, 0);
            stateMachine.startReplaceableGroup(2058660585);
            long white = Color2.White;
            Intrinsics.checkNotNull(zoneIdOf);
            AnalogClockKt.AnalogClock(new ClockConfig(white, instantFormatter, zoneIdOf), androidx.compose.foundation.layout.SizeKt.fillMaxWidth(aVar, 1.0F), stateMachine, 56, 0);
            long black = Color2.Black;
            AnalogClockKt.AnalogClock(new ClockConfig(black, instantFormatter, zoneIdOf), androidx.compose.foundation.layout.SizeKt.fillMaxWidth(aVar, 1.0F), stateMachine, 56, 0);
            ComposeGroups.endGroups(stateMachine, false, true, false, false);
        }
        // A non-null scope receives a fresh instance built from updatedFlags, and a later
        // recomposition invokes that instance; with null nothing is registered.
        ScopeUpdateScope restartScope = stateMachine.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new BerlinTimePreview(updatedFlags));
        }
        return Unit.INSTANCE;
    }
}
