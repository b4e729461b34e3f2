/*
 * A constraint widget that owns child widgets. reset empties the child list, solver-variable
 * resets are passed on to every child, and layout recurses into nested composites.
 */
package app.core;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class CompositeWidget extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(CollectionHolder collectionHolder) {
        // The widget resets its own variables first, then passes the same holder to each child in
        // list order.
        super.resetSolverVariables(collectionHolder);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).resetSolverVariables(collectionHolder);
        }
    }

    /**
     * Only children that are themselves CompositeWidget receive a call here; other children are
     * skipped. The null check matters because the list field is public and can be reassigned.
     */
    public void layout() {
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            if (constraintWidget instanceof CompositeWidget) {
                ((CompositeWidget) constraintWidget).layout();
            }
        }
    }
}
