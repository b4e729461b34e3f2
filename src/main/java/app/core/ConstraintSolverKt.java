/*
 * Sorts constraint widgets into WidgetGroup objects per orientation, kept in a list that is shared
 * across calls and changed in place. It also decides whether two dimension behaviours call for a
 * solver pass. updateChain finds, merges or creates a widget's group and stores the group's b
 * value on the widget. It then passes the group and the list on through c on several of the
 * widget's members.
 */
package app.core;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class ConstraintSolverKt {

    public static WidgetGroup updateChain(ConstraintWidget widget, int orientation, ArrayList<WidgetGroup> chains, WidgetGroup chain) {
        int oppositeAnchor;
        int anchor = orientation == 0 ? widget.q0 : widget.r0;
        int i = 0;
        // A widget already showing the passed group's b gets that group back untouched; an anchor
        // of -1 skips the search.
        if (anchor == -1 || (chain != null && anchor == chain.b)) {
            if (anchor != -1) {
                return chain;
            }
        } else {
            // A widget naming another group joins that one; a group that was passed in is first
            // given to c together with it and then dropped from the list.
            int j = 0;
            while (j < chains.size()) {
                WidgetGroup c = chains.get(j);
                if (c.b == anchor) {
                    if (chain != null) {
                        chain.c(orientation, c);
                        chains.remove(chain);
                    }
                    chain = c;
                    break;
                }
                j++;
            }
        }
        if (chain == null) {
            // A ComponentGroup without a group borrows the one recorded on its first child whose
            // q0 (orientation 0) or r0 (orientation 1) is not -1, if the list holds a group with
            // that b.
            if (widget instanceof ComponentGroup) {
                ComponentGroup virtual = (ComponentGroup) widget;
                int j = 0;
                while (true) {
                    if (j >= virtual.childCount) {
                        oppositeAnchor = -1;
                        break;
                    }
                    ConstraintWidget widget2 = virtual.children[j];
                    if (orientation == 0) {
                        oppositeAnchor = widget2.q0;
                        if (oppositeAnchor != -1) {
                            break;
                        }
                    }
                    if (orientation == 1) {
                        oppositeAnchor = widget2.r0;
                        if (oppositeAnchor != -1) {
                            break;
                        }
                    }
                    j++;
                }
                if (oppositeAnchor != -1) {
                    for (int k = 0; k < chains.size(); k++) {
                        WidgetGroup c = chains.get(k);
                        if (c.b == oppositeAnchor) {
                            chain = c;
                            break;
                        }
                    }
                }
            }
            if (chain == null) {
                // New group: empty member list, d null, e -1, b taken from f before f is
                // increased, and c set to the orientation.
                chain = new WidgetGroup();
                chain.a = new ArrayList();
                chain.d = null;
                chain.e = -1;
                int i2 = chain.f;
                chain.f = i2 + 1;
                chain.b = i2;
                chain.c = orientation;
            }
            chains.add(chain);
        }
        ArrayList list = chain.a;
        // A widget already listed in the group is returned with the group unchanged.
        if (!list.contains(widget)) {
            list.add(widget);
            if (widget instanceof GuidelineWidget) {
                GuidelineWidget g = (GuidelineWidget) widget;
                // A guideline with orientation 0 gets i = 1, and otherwise 0, for its anchor's c
                // call.
                if (g.orientation == 0) {
                    i = 1;
                }
                g.anchor.c(i, chain, chains);
            }
            int contains = chain.b;
            if (orientation == 0) {
                widget.q0 = contains;
                widget.K.c(orientation, chain, chains);
                widget.M.c(orientation, chain, chains);
            } else {
                widget.r0 = contains;
                widget.L.c(orientation, chain, chains);
                widget.O.c(orientation, chain, chains);
                widget.N.c(orientation, chain, chains);
            }
            widget.R.c(orientation, chain, chains);
        }
        return chain;
    }

    /**
     * True when either axis needs it: that axis's behaviour (third or fourth argument) is FIXED or
     * WRAP_CONTENT, or MATCH_PARENT while the first or second argument for that axis is not
     * WRAP_CONTENT. Horizontal MATCH_PARENT under WRAP_CONTENT with vertical MATCH_CONSTRAINT
     * gives false.
     */
    public static boolean needsSolverPass(ConstraintWidget.DimensionBehaviour horizontalBehavior, ConstraintWidget.DimensionBehaviour verticalBehavior, ConstraintWidget.DimensionBehaviour horizontalDimensionBehaviour, ConstraintWidget.DimensionBehaviour verticalDimensionBehaviour) {
        ConstraintWidget.DimensionBehaviour fixed1 = ConstraintWidget.DimensionBehaviour.FIXED;
        ConstraintWidget.DimensionBehaviour match = ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
        ConstraintWidget.DimensionBehaviour wrap = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        boolean z = true;
        boolean needsSolverX = horizontalDimensionBehaviour == fixed1;
        needsSolverX = needsSolverX || horizontalDimensionBehaviour == wrap || (horizontalDimensionBehaviour == match && horizontalBehavior != wrap);
        boolean needsSolverY = verticalDimensionBehaviour == fixed1;
        needsSolverY = needsSolverY || verticalDimensionBehaviour == wrap || (verticalDimensionBehaviour == match && verticalBehavior != wrap);
        if (!needsSolverX) {
            if (!needsSolverY) {
                z = false;
            }
        }
        return z;
    }
}
