/*
 * Resolves a barrier's position in a dependency graph of layout points from the points of the
 * widgets it references. computeBarrierTargets runs first: it picks one edge per child, either the
 * start or end of its horizontal or vertical run as chosen by barrierType, and links each to this
 * run's start point. It then makes the barrier's own run points depend on that start point.
 * applyToWidget later reduces the linked values to a minimum or maximum plus the margin and
 * resolves the start point, and updateBarrierSize copies the result into x or y.
 */
package app.core;

import java.util.ArrayList;

public final class BarrierRun extends GraphNode {
    public BarrierRun(LayoutWidget layoutWidget) {
        super(layoutWidget);
    }

    @Override
    public final void applyToWidget(Attachable attachable) {
        BarrierWidget barrier = (BarrierWidget) this.widget;
        int type = barrier.barrierType;
        DependencyPoint node = this.start;
        int max = 0;
        // min starts at -1 as a no-value marker and max at 0, so with no targets the barrier
        // resolves to margin - 1 or to margin, and max never drops below 0.
        int min = -1;
        for (DependencyPoint target : (ArrayList<DependencyPoint>) node.targets) {
            int value = target.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 (LEFT) and 2 (TOP) take the smallest target value, types 1 and 3 the largest.
        // Example: targets 10, 40 and 25 with margin 5 resolve to 15 for LEFT or TOP and to 45 for
        // RIGHT or BOTTOM.
        if (type == 0 || type == 2) {
            node.resolve(min + barrier.margin);
        } else {
            node.resolve(max + barrier.margin);
        }
    }

    @Override
    public final void computeBarrierTargets() {
        LayoutWidget layoutWidget = this.widget;
        if (layoutWidget instanceof BarrierWidget) {
            DependencyPoint node = this.start;
            // The start point is marked delegated before the type is checked; for a barrierType
            // outside 0..3 no kind or targets are set and the method ends after this.
            node.delegated = true;
            BarrierWidget barrier = (BarrierWidget) layoutWidget;
            int type = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidget;
            int i2 = 0;
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            node.kind = DependencyPoint.Kind.BOTTOM;
                            while (i2 < barrier.widgetCount) {
                                LayoutWidget child = barrier.widgets[i2];
                                // Children whose visibility equals 8 are linked only when
                                // allowsGoneWidget is set; the same filter applies in every
                                // branch.
                                if (allowsGoneWidget || child.visibility != 8) {
                                    DependencyPoint target = child.verticalRun.end;
                                    // Links go both ways: the child's point lists this node as a
                                    // dependent, and this node lists the child's point as a
                                    // target, which is the list applyToWidget later scans.
                                    target.dependents.add(node);
                                    node.targets.add(target);
                                }
                                i2++;
                            }
                            // The barrier's own run endpoints are made to depend on the start
                            // point, here in the vertical run and for types 0 and 1 in the
                            // horizontal run.
                            addBarrierDependency(this.widget.verticalRun.start);
                            addBarrierDependency(this.widget.verticalRun.end);
                            return;
                        }
                        return;
                    }
                    node.kind = DependencyPoint.Kind.TOP;
                    while (i2 < barrier.widgetCount) {
                        LayoutWidget child = barrier.widgets[i2];
                        if (allowsGoneWidget || child.visibility != 8) {
                            DependencyPoint target = child.verticalRun.start;
                            target.dependents.add(node);
                            node.targets.add(target);
                        }
                        i2++;
                    }
                    addBarrierDependency(this.widget.verticalRun.start);
                    addBarrierDependency(this.widget.verticalRun.end);
                    return;
                }
                node.kind = DependencyPoint.Kind.RIGHT;
                while (i2 < barrier.widgetCount) {
                    LayoutWidget child = barrier.widgets[i2];
                    if (allowsGoneWidget || child.visibility != 8) {
                        DependencyPoint target = child.horizontalRun.end;
                        target.dependents.add(node);
                        node.targets.add(target);
                    }
                    i2++;
                }
                addBarrierDependency(this.widget.horizontalRun.start);
                addBarrierDependency(this.widget.horizontalRun.end);
                return;
            }
            node.kind = DependencyPoint.Kind.LEFT;
            while (i2 < barrier.widgetCount) {
                LayoutWidget child = barrier.widgets[i2];
                if (allowsGoneWidget || child.visibility != 8) {
                    DependencyPoint target = child.horizontalRun.start;
                    target.dependents.add(node);
                    node.targets.add(target);
                }
                i2++;
            }
            addBarrierDependency(this.widget.horizontalRun.start);
            addBarrierDependency(this.widget.horizontalRun.end);
        }
    }

    @Override
    public final void reset() {
        // Only the group and the start point are reset; the end point and the links added to the
        // barrier's own runs are left as they are.
        this.group = null;
        this.start.clear();
    }

    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }

    /**
     * Makes the given point depend on this run's start point in both directions: start lists it as
     * a dependent and it lists start as a target.
     */
    public final void addBarrierDependency(DependencyPoint dependencyPoint) {
        DependencyPoint node = this.start;
        node.dependents.add(dependencyPoint);
        dependencyPoint.targets.add(node);
    }

    @Override
    public final void updateBarrierSize() {
        LayoutWidget layoutWidget = this.widget;
        if (layoutWidget instanceof BarrierWidget) {
            int type = ((BarrierWidget) layoutWidget).barrierType;
            DependencyPoint node = this.start;
            // Types 0 and 1 are the horizontal kinds (LEFT, RIGHT), so the resolved value becomes
            // x; types 2 and 3 set y.
            if (type == 0 || type == 1) {
                layoutWidget.x = node.value;
            } else {
                layoutWidget.y = node.value;
            }
        }
    }
}
