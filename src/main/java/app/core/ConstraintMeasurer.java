/*
 * Drives measurement of constraint-layout widgets through one reused MeasureState. measure()
 * copies a widget's behaviours and size into that state, lets the ConstraintLayout.b measurer fill
 * in size and baseline, then writes them back to the widget. collectMatchConstraints() gathers
 * children sized by MATCH_CONSTRAINT, and applyMeasuredSize() sets a container size and runs a
 * layout pass.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintMeasurer {
    public final ConstraintContainer constraintLayout;
    public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();
    /**
     * One instance serves every measure() call, so its values hold only until the next call, and
     * calls must not overlap.
     */
    public final MeasureState measureState = new MeasureState();

    public static final class MeasureState {
        public int baseline;
        public boolean hasBaseline;
        public int horizontalDimension;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int layoutPass;
        public boolean needsLayout;
        public int verticalDimension;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int measuredWidth;
        public int measuredHeight;
    }

    public interface Measurer {
    }

    public ConstraintMeasurer(ConstraintContainer constraintContainer) {
        this.constraintLayout = constraintContainer;
    }

    /**
     * Minimum sizes are cleared while width and height are set, then put back with negatives
     * restored as 0: a saved minWidth of -5 returns as 0, while 12 stays 12. The level goes to
     * this measurer's own constraintLayout, which then runs layout(), whichever container was
     * passed.
     */
    public final void applyMeasuredSize(ConstraintContainer container, int level, int width, int height) {
        int i2 = container.minWidth;
        int i3 = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (i2 < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = i2;
        }
        if (i3 < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = i3;
        }
        this.constraintLayout.optimizationLevel = level;
        this.constraintLayout.layout();
    }

    public final void collectMatchConstraints(ConstraintContainer container) {
        this.matchConstraintWidgets.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = container.children.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviours = widget.dimensionBehaviors;
            ConstraintWidget.DimensionBehaviour horizontal = behaviours[0];
            ConstraintWidget.DimensionBehaviour dimensionBehaviour = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // A widget is kept if either axis is MATCH_CONSTRAINT. Afterwards the dependency graph
            // is flagged needsRebuild.
            if (horizontal == dimensionBehaviour || behaviours[1] == dimensionBehaviour) {
                this.matchConstraintWidgets.add(widget);
            }
        }
        container.dependencyGraph.needsRebuild = true;
    }

    public final boolean measure(int i, ConstraintWidget widget, Measurer measurer) {
        ConstraintWidget.DimensionBehaviour[] dimensionBehaviourArr = widget.dimensionBehaviors;
        this.measureState.horizontalBehavior = dimensionBehaviourArr[0];
        this.measureState.verticalBehavior = dimensionBehaviourArr[1];
        this.measureState.horizontalDimension = widget.getWidth();
        this.measureState.verticalDimension = widget.getHeight();
        this.measureState.needsLayout = false;
        this.measureState.layoutPass = i;
        boolean z = this.measureState.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean z2 = this.measureState.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean z3 = z && widget.dimensionRatio > 0.0f;
        boolean z4 = z2 && widget.dimensionRatio > 0.0f;
        // A MATCH_CONSTRAINT axis with a positive dimensionRatio and a matchConstraintDefaults
        // entry of 4 is reported to the measurer as FIXED. A ratio of 0 leaves it as
        // MATCH_CONSTRAINT.
        if (z3 && widget.matchConstraintDefaults[0] == 4) {
            this.measureState.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (z4 && widget.matchConstraintDefaults[1] == 4) {
            this.measureState.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        // The measurer must be a ConstraintLayout.b, or this cast throws ClassCastException. The
        // values its b() call leaves in the state are copied onto the widget.
        ConstraintLayout.b bVar = (ConstraintLayout.b) measurer;
        bVar.b(widget, this.measureState);
        widget.setWidth(this.measureState.measuredWidth);
        widget.setHeight(this.measureState.measuredHeight);
        widget.hasBaseline = this.measureState.hasBaseline;
        widget.setBaselineDistance(this.measureState.baseline);
        // layoutPass is reset to 0 after each call. The result is whatever needsLayout the
        // measurer left, or false if it did not set it.
        this.measureState.layoutPass = 0;
        return this.measureState.needsLayout;
    }
}
