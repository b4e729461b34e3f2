package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;

/**
 * Builds measure policies for horizontal rows. The default start arrangement with start alignment
 * shares one policy built once at class load.
 */
public final class RowMeasurePolicies {
    public static final RowColumnPolicy defaultRowPolicy;

    static {
        LayoutOrientation layoutOrientation = LayoutOrientation.Horizontal;
        StartArrangement start = Arrangement.Start;
        int mode = RowLayoutConfig.mode;
        Alignment.Vertical alignment = ((Alignments.Companion) null).Start;
        RowLayoutConfig.Placement placement = new RowLayoutConfig.Placement(alignment);
        // The default policy uses zero spacing, as the start arrangement adds none.
        defaultRowPolicy = StateFlowFactory.create(layoutOrientation, RowPlacementLambda.instance, 0, placement);
    }

    public static final MeasurePolicy rememberRowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, StateMachineApi stateMachine) {
        Intrinsics.checkNotNullParameter(horizontalArrangement, "horizontalArrangement");
        stateMachine.setIndex(-837807694);
        boolean keys = ComposerKt.isTraceInProgress();
        MeasurePolicy measurePolicy;
        // The default arrangement and alignment return the shared policy without opening the
        // cached slot group.
        if (Intrinsics.areEqual(horizontalArrangement, Arrangement.Start) && Intrinsics.areEqual(verticalAlignment, ((Alignments.Companion) null).Start)) {
            measurePolicy = defaultRowPolicy;
        } else {
            stateMachine.setIndex(511388516);
            // both checks are always evaluated
            boolean changed = stateMachine.isEnabled(horizontalArrangement) | stateMachine.isEnabled(verticalAlignment);
            Object cached = stateMachine.getValue();
            // The policy is rebuilt only when an input changed or the slot is still empty on first
            // composition. Otherwise the stored policy is reused.
            if (changed || cached == StateMachineApi.EmptyHolder.EMPTY) {
                LayoutOrientation layoutOrientation = LayoutOrientation.Horizontal;
                float spacing = horizontalArrangement.getSpacing();
                int mode = RowLayoutConfig.mode;
                cached = StateFlowFactory.create(layoutOrientation, new RowPlacementFunction(horizontalArrangement), spacing, new RowLayoutConfig.Placement(verticalAlignment));
                stateMachine.setValue(cached);
            }
            // This closes the group opened with key 511388516. The outer group is closed below on
            // both paths.
            stateMachine.onStop();
            measurePolicy = (MeasurePolicy) cached;
        }
        stateMachine.onStop();
        return measurePolicy;
    }
}
