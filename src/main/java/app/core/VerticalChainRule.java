/*
 * Resolves a guideline's position in the constraint dependency graph. setupDependencies attaches
 * the start node to the parent's horizontal run when orientation is 1, otherwise to the vertical
 * run, and links it to the widget's own run. attach resolves percent-based positions once the
 * parent's end is known, and applyToWidget copies the resolved value to x or y.
 */
package app.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class VerticalChainRule extends GraphNode {
    public VerticalChainRule(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Makes the given node depend on this run's start: it lands in start's dependents and gains
     * start as a target.
     */
    public final void linkTo(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.start;
        dependencyNode2.dependents.add(dependencyNode);
        dependencyNode.targets.add(dependencyNode2);
    }

    @Override
    public final void attach(Attachable attachable) {
        DependencyNode dependencyNode = this.start;
        // Only a delegated, percent-based start reaches this path resolved-free once ready. Its
        // first target is the parent's end, and the value is rounded to the nearest int: parent
        // end 1000 at percent 0.3333 gives 333.3 + 0.5, truncated to 333.
        if (dependencyNode.ready && !dependencyNode.resolved) {
            DependencyNode dependencyNode2 = (DependencyNode) dependencyNode.targets.get(0);
            GuidelineWidget guidelineWidget = (GuidelineWidget) this.widget;
            dependencyNode.resolve((int) ((dependencyNode2.value * guidelineWidget.guidePercent) + 0.5f));
        }
    }

    @Override
    public final void setupDependencies() {
        GuidelineWidget guidelineWidget = (GuidelineWidget) this.widget;
        int i = guidelineWidget.guideBegin;
        int i2 = guidelineWidget.guideEnd;
        int i3 = guidelineWidget.orientation;
        DependencyNode dependencyNode3 = this.start;
        // -1 marks an unset begin or end. A begin offset counts from the parent's start with
        // margin guideBegin. Otherwise an end offset counts back from the parent's end with a
        // negative margin, e.g. guideEnd 40 gives margin -40. Otherwise the start is delegated to
        // the percent computation in attach.
        if (i3 == 1) {
            if (i != -1) {
                dependencyNode3.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(dependencyNode3);
                dependencyNode3.margin = i;
            } else if (i2 != -1) {
                dependencyNode3.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(dependencyNode3);
                dependencyNode3.margin = -i2;
            } else {
                dependencyNode3.delegated = true;
                dependencyNode3.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(dependencyNode3);
            }
            // Both ends of the guideline's own run follow its start, giving the guideline zero
            // extent.
            linkTo(this.widget.horizontalRun.start);
            linkTo(this.widget.horizontalRun.end);
        } else {
            if (i != -1) {
                dependencyNode3.targets.add(this.widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependents.add(dependencyNode3);
                dependencyNode3.margin = i;
            } else if (i2 != -1) {
                dependencyNode3.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(dependencyNode3);
                dependencyNode3.margin = -i2;
            } else {
                dependencyNode3.delegated = true;
                dependencyNode3.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(dependencyNode3);
            }
            linkTo(this.widget.verticalRun.start);
            linkTo(this.widget.verticalRun.end);
        }
    }

    @Override
    public final void applyToWidget() {
        int i = ((GuidelineWidget) this.widget).orientation;
        DependencyNode dependencyNode = this.start;
        // Orientation 1 writes the resolved value to x, so the guideline is placed horizontally;
        // any other orientation writes y.
        if (i == 1) {
            this.widget.x = dependencyNode.value;
        } else {
            this.widget.y = dependencyNode.value;
        }
    }

    @Override
    public final void clear() {
        this.start.clear();
    }

    @Override
    public final boolean supportsWrap() {
        // Guidelines never take part in wrap-content sizing.
        return false;
    }
}
