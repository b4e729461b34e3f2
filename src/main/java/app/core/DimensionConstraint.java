/*
 * A dependency node whose type is set at construction from whether its run is horizontal. Its
 * resolve stores a value once and then tells each dependent to update.
 */
package app.core;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;

public class DimensionConstraint extends DependencyNode {
    public int wrappedValue;

    public DimensionConstraint(GraphNode graphNode) {
        super(graphNode);
        if (graphNode instanceof HorizontalRun) {
            this.e = a.HORIZONTAL_DIMENSION;
        } else {
            this.e = a.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int value) {
        // Later calls see j already set and return, so the first value wins.
        if (!this.j) {
            this.j = true;
            this.g = value;
            for (DependencyTarget target : (ArrayList<DependencyTarget>) this.k) {
                target.update(target);
            }
        }
    }
}
