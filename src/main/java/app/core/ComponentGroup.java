/*
 * Constraint widget whose first childCount slots of the children array hold its child widgets,
 * which collectChildren hands one by one to jv3.a.
 */
package app.core;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ComponentGroup extends ConstraintWidget implements hy3 {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    /**
     * Every child is registered in nsaVar.a before any jv3.a call, and children already there are
     * skipped. So each child is listed once, and all are present before the per-child pass starts.
     */
    public final void collectChildren(int i, nsa nsaVar, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ConstraintWidget constraintWidget = this.children[i2];
            ArrayList<ConstraintWidget> widgets = nsaVar.a;
            if (!widgets.contains(constraintWidget)) {
                widgets.add(constraintWidget);
            }
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            jv3.a(this.children[i3], i, arrayList, nsaVar);
        }
    }

    @Override
    public void a() {
    }
}
