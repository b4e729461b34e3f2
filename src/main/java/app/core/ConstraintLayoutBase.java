/*
 * Base for widget groups measured through a ConstraintMeasurer. resolveChild finds a measurer,
 * loads the child's dimension behaviours and sizes into one reused MeasureState, lets the measurer
 * fill in results, and copies width, height and baseline back onto the child. run flags every
 * present child as updated, and onLayoutChild is an empty hook for subclasses.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutBase extends ComponentGroup {

    public int spacingTop = 0;

    public int spacingBottom = 0;

    public int spacingLeft = 0;

    public int spacingRight = 0;

    public int spacingStart = 0;

    public int spacingEnd = 0;
    public boolean active = false;
    public int resultWidth = 0;
    public int resultHeight = 0;
    /**
     * One state object shared by every resolveChild call, so its contents are only valid until the
     * next measurement.
     */
    public final ConstraintMeasurer.MeasureState measureState = new ConstraintMeasurer.MeasureState();

    /**
     * Null until set directly or copied from the parent inside resolveChild.
     */
    public ConstraintMeasurer.Measurer measurer = null;

    public void onLayoutChild(int horizontalMode, int horizontalSize, int verticalMode, int verticalSize) {
    }

    public final void resolveChild(ConstraintWidget constraintWidget, ConstraintWidget.DimensionBehaviour horizontalBehaviour, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehaviour, int verticalDimension) {
        ConstraintMeasurer.Measurer measurer;
        // Borrow the measurer from the nearest ancestor that has one
        while (true) {
            // After the first copy from the parent, the measurer stays cached in this field and
            // later calls leave the loop at this check.
            measurer = this.measurer;
            if (measurer != null) {
                break;
            }
            ConstraintWidget parent = this.parent;
            if (parent == null) {
                break;
            }
            this.measurer = ((ConstraintContainer) parent).measurer;
        }
        // Inputs are written into the shared state right before measuring, so values from the
        // previous child are overwritten.
        ConstraintMeasurer.MeasureState measureState = this.measureState;
        measureState.horizontalBehavior = horizontalBehaviour;
        measureState.verticalBehavior = verticalBehaviour;
        measureState.horizontalDimension = horizontalDimension;
        measureState.verticalDimension = verticalDimension;
        ((ConstraintLayout.b) measurer).b(constraintWidget, measureState);
        // Results are copied out at once, because the next resolveChild call reuses and overwrites
        // measureState.
        constraintWidget.setWidth(measureState.measuredWidth);
        constraintWidget.setHeight(measureState.measuredHeight);
        constraintWidget.hasBaseline = measureState.hasBaseline;
        constraintWidget.setBaselineDistance(measureState.baseline);
    }

    @Override
    public final void run() {
        // Only slots 0 to childCount-1 are visited, and null slots are skipped.
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget constraintWidget = this.children[i];
            if (constraintWidget != null) {
                constraintWidget.updated = true;
            }
        }
    }
}
