/*
 * Keeps one ConstraintAnchor for a guideline and feeds its placement into a LinearSystem. The
 * constructor and setOrientation make that anchor the only entry of T and fill every slot of S
 * with it; orientation 1 selects K and any other value selects L. addToSolver checks guideBegin,
 * guideEnd and guidePercent in that order, with -1 meaning unset, and uses only the first one that
 * is set. updateFromSolver copies the anchor's solved position back into b0 or c0. setPosition
 * sets the dirty flag, which together with the anchor's c flag sends the next addToSolver down a
 * shorter path that clears it again.
 */
package app.core;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public final class GuidelineWidget extends ConstraintWidget {

    public int orientation;
    /**
     * The value -1 (and -1.0f for guidePercent) marks an unset mode; addToSolver tests for exactly
     * these values.
     */
    public int guideBegin = -1;
    public int guideEnd = -1;
    public float guidePercent = -1.0f;
    public boolean dirty;
    public ConstraintAnchor anchor = this.L;

    public GuidelineWidget() {
        this.orientation = 0;
        this.T.clear();
        this.T.add(this.anchor);
        for (int i = 0, length = this.S.length; i < length; i++) {
            this.S[i] = this.anchor;
        }
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintWidgetContainer p = (ConstraintWidgetContainer) this.W;
        // With no W there are no container anchors to relate to, so nothing is added to the
        // system.
        if (p == null) {
            return;
        }
        ConstraintAnchor left = p.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = p.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget parent = this.W;
        ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // For orientations other than 0, the container's LEFT and RIGHT anchors are used and V[0]
        // of W is compared with WRAP_CONTENT. Orientation 0 switches to TOP and BOTTOM and
        // compares V[1] instead.
        boolean anchorsToContent = parent != null && parent.V[0] == wrapContent;
        if (this.orientation == 0) {
            left = p.getAnchor(ConstraintAnchor.Type.TOP);
            right = p.getAnchor(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget parent2 = this.W;
            anchorsToContent = parent2 != null && parent2.V[1] == wrapContent;
        }
        // This shortcut passes the anchor's own d() value to d, adds f calls only when the
        // WRAP_CONTENT test held, clears dirty and returns. The offset and percent branches below
        // are therefore skipped on this pass.
        if (this.dirty && this.anchor.c) {
            SolverVariable k = system.k(this.anchor);
            system.d(k, this.anchor.d());
            if (this.guideBegin != -1) {
                if (anchorsToContent) {
                    system.f(system.k(right), k, 0, 5);
                }
            } else if (this.guideEnd != -1 && anchorsToContent) {
                SolverVariable right2 = system.k(right);
                SolverVariable left2 = system.k(left);
                system.f(k, left2, 0, 5);
                system.f(right2, k, 0, 5);
            }
            this.dirty = false;
            return;
        }
        if (this.guideBegin != -1) {
            SolverVariable k2 = system.k(this.anchor);
            SolverVariable left3 = system.k(left);
            // guideBegin is passed as the offset from the start-side variable (left or top).
            system.e(k2, left3, this.guideBegin, 8);
            if (anchorsToContent) {
                system.f(system.k(right), k2, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SolverVariable k3 = system.k(this.anchor);
            SolverVariable right3 = system.k(right);
            // guideEnd is negated against the end-side variable, so guideEnd 20 gives -20 relative
            // to the right or bottom anchor.
            system.e(k3, right3, -this.guideEnd, 8);
            if (anchorsToContent) {
                system.f(k3, system.k(left), 0, 5);
                system.f(right3, k3, 0, 5);
            }
        } else if (this.guidePercent != -1.0f) {
            SolverVariable k4 = system.k(this.anchor);
            SolverVariable right4 = system.k(right);
            float f = this.guidePercent;
            // The row gets coefficient -1 on the guideline variable and guidePercent on the
            // end-side variable. For example, a guidePercent of 0.25 gives -1·guide + 0.25·end.
            ArrayRow row = system.l();
            row.d.b(k4, -1.0f);
            row.d.b(right4, f);
            system.c(row);
        }
    }

    @Override
    public final boolean B() {
        return this.dirty;
    }

    @Override
    public final boolean C() {
        return this.dirty;
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final void updateFromSolver(LinearSystem system, boolean optimize) {
        if (this.W == null) {
            return;
        }
        ConstraintAnchor anchor = this.anchor;
        int position = LinearSystem.n(anchor);
        // Orientation 1 stores the solved position in b0 with c0 = 0; any other orientation stores
        // it in c0 with b0 = 0.
        if (this.orientation == 1) {
            this.b0 = position;
            this.c0 = 0;
            M(this.W.l());
            P(0);
            return;
        }
        this.b0 = 0;
        this.c0 = position;
        P(this.W.r());
        M(0);
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type anchor) {
        // Ordinals 1 and 3 return the anchor only for orientation 1, and ordinals 2 and 4 only for
        // orientation 0; every other type returns null.
        int i = anchor.ordinal();
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return null;
                    }
                } else if (this.orientation == 1) {
                    return this.anchor;
                } else {
                    return null;
                }
            }
            if (this.orientation == 0) {
                return this.anchor;
            }
            return null;
        } else if (this.orientation == 1) {
            return this.anchor;
        } else {
            return null;
        }
    }

    public final void setPosition(int position) {
        this.anchor.l(position);
        // Marks the widget so the next addToSolver takes the shortcut path if the anchor's c flag
        // also holds.
        this.dirty = true;
    }

    public final void setOrientation(int orientation2) {
        // An unchanged orientation returns early, leaving T and S as they are.
        if (this.orientation == orientation2) {
            return;
        }
        this.orientation = orientation2;
        this.T.clear();
        if (this.orientation == 1) {
            this.anchor = this.K;
        } else {
            this.anchor = this.L;
        }
        this.T.add(this.anchor);
        ConstraintAnchor[] constraintAnchorArr = this.S;
        for (int i = 0, length = constraintAnchorArr.length; i < length; i++) {
            constraintAnchorArr[i] = this.anchor;
        }
    }
}
