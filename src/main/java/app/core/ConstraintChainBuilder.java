/*
 * Turns chains of linked widgets into rows and inequalities for a linear constraint solver.
 * applyChains uses the orientation to pick the container's horizontal or vertical chain list. For
 * each chain, a first pass runs only while the chain is unresolved. It records the first and last
 * visible widgets, the tail, the match-constraint widgets and their weights, and rebuilds the
 * nextChainWidget and nextMatchConstraintWidget links. A second pass then adds begin and end
 * bounds, weight ratios, and centering constraints chosen by the start widget's chain style, and
 * it reads the links and counts that the first pass wrote.
 */
package app.core;

import java.util.ArrayList;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public final class ConstraintChainBuilder {
    /**
     * Orientation 0 means horizontal and any other value vertical. When widgets is null every
     * chain gets constraints; otherwise only chains whose first widget is in the list do, although
     * every chain is still scanned and marked resolved.
     */
    public static void applyChains(ConstraintContainer container, ConstraintSystem system, ArrayList<ConstraintWidget> widgets, int orientation) {
        int offset;
        int count;
        ChainInfo[] chains;
        // offset is the index of the begin anchor in each widget's anchors array, and the end
        // anchor is always offset + 1, so horizontal uses indices 0 and 1 and vertical uses 2 and
        // 3.
        if (orientation == 0) {
            count = container.horizontalChainCount;
            chains = container.horizontalChains;
            offset = 0;
        } else {
            count = container.verticalChainCount;
            chains = container.verticalChains;
            offset = 2;
        }
        for (int i = 0; i < count; i++) {
            ChainInfo chain = chains[i];
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            ConstraintWidget first = chain.head;
            SolverVariable lastTargetVariable = null;
            // The scan runs once per chain; resolved is set to true below in every case, so later
            // calls reuse the cached begin, end, tail, counts and weights.
            if (!chain.resolved) {
                // Walk the chain once and collect its visible and match-constraint widgets
                int chainOrientation = chain.orientation;
                // This is taken from the chain's own orientation, not the method argument; for
                // example, chain orientation 1 gives anchor index 2.
                int anchorOffset = chainOrientation * 2;
                ConstraintWidget widget = first;
                ConstraintWidget lastVisited = widget;
                boolean done = false;
                while (!done) {
                    // visitCount counts every widget walked, including ones with visibility 8, and
                    // is later compared with matchCount.
                    chain.visitCount++;
                    // This widget's outgoing links are cleared here and set again only when the
                    // walk reaches a following widget.
                    widget.nextChainWidget[chainOrientation] = null;
                    widget.nextMatchConstraintWidget[chainOrientation] = null;
                    ConstraintAnchor[] widgetAnchors = widget.anchors;
                    // Widgets with visibility 8 still join the link chain but are left out of the
                    // begin/end and match-constraint bookkeeping.
                    if (widget.visibility != 8) {
                        widget.getLength(chainOrientation);
                        widgetAnchors[anchorOffset].getMargin();
                        int endIndex = anchorOffset + 1;
                        widgetAnchors[endIndex].getMargin();
                        widgetAnchors[anchorOffset].getMargin();
                        widgetAnchors[endIndex].getMargin();
                        // begin is set by the first visible widget only, while end is overwritten
                        // by each visible widget, so it ends up as the last one.
                        if (chain.begin == null) {
                            chain.begin = widget;
                        }
                        chain.end = widget;
                        ConstraintWidget.DimensionBehaviour behaviour = widget.dimensionBehaviors[chainOrientation];
                        if (behaviour == matchConstraint) {
                            int mode = widget.matchConstraintModes[chainOrientation];
                            // Modes 0, 2 and 3 count toward matchCount and the match-constraint
                            // list, but only modes 0 and 3 join the weighted list. Only positive
                            // weights add to totalWeight.
                            if (mode == 0 || mode == 3 || mode == 2) {
                                chain.matchCount++;
                                float weight = widget.weights[chainOrientation];
                                if (weight > 0.0F) {
                                    chain.totalWeight += weight;
                                }
                                if (widget.visibility != 8 && behaviour == matchConstraint && (mode == 0 || mode == 3)) {
                                    // A negative weight marks the chain as having undefined
                                    // weights, and zero or positive marks it as having defined
                                    // weights; seeing both later makes hasComplexWeights true.
                                    if (weight < 0.0F) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }
                                    if (chain.weightedMatchConstraintsWidgets == null) {
                                        chain.weightedMatchConstraintsWidgets = new ArrayList<>();
                                    }
                                    chain.weightedMatchConstraintsWidgets.add(widget);
                                }
                                if (chain.firstMatchConstraintWidget == null) {
                                    chain.firstMatchConstraintWidget = widget;
                                }
                                // This builds a singly linked list of match-constraint widgets
                                // through nextMatchConstraintWidget, with first and last pointers
                                // kept on the chain.
                                ConstraintWidget lastMatch = chain.lastMatchConstraintWidget;
                                if (lastMatch != null) {
                                    lastMatch.nextMatchConstraintWidget[chainOrientation] = widget;
                                }
                                chain.lastMatchConstraintWidget = widget;
                            }
                            if (chainOrientation == 0) {
                                if (widget.horizontalStart == 0 && widget.horizontalEnd == 0) {
                                    int wrap = widget.wrapWidth;
                                }
                            } else if (widget.verticalStart == 0 && widget.verticalEnd == 0) {
                                int wrap2 = widget.wrapHeight;
                            }
                        }
                    }
                    // On the first iteration lastVisited is still the head itself, so the check
                    // avoids a self-link.
                    if (lastVisited != widget) {
                        lastVisited.nextChainWidget[chainOrientation] = widget;
                    }
                    // The next widget is the owner of this widget's end-anchor target, accepted
                    // only if its begin anchor points back at this widget. For example, A.end to
                    // B.begin plus B.begin to A.end links A to B, while a one-way link ends the
                    // chain.
                    ConstraintAnchor target = widgetAnchors[anchorOffset + 1].target;
                    ConstraintWidget next;
                    if (target != null) {
                        next = target.owner;
                        ConstraintAnchor backTarget = next.anchors[anchorOffset].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // When nothing follows, widget stays on the current one, so after the loop it
                    // holds the tail.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    lastVisited = widget;
                    widget = next;
                }
                ConstraintWidget firstVisible = chain.begin;
                if (firstVisible != null) {
                    firstVisible.anchors[anchorOffset].getMargin();
                }
                ConstraintWidget lastVisible = chain.end;
                if (lastVisible != null) {
                    lastVisible.anchors[anchorOffset + 1].getMargin();
                }
                // The tail may have visibility 8, unlike chain.end, which is always visible.
                chain.tail = widget;
                // For horizontal RTL chains the start widget, whose style and bias are read below,
                // is the tail rather than the head.
                if (chainOrientation == 0 && chain.isRtl) {
                    chain.startWidget = widget;
                } else {
                    chain.startWidget = first;
                }
                chain.hasComplexWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }

            chain.resolved = true;
            // contains is a linear search of the list for each chain.
            if (widgets == null || widgets.contains(first)) {
                ConstraintWidget last = chain.tail;
                ConstraintWidget firstVisible = chain.begin;
                ConstraintWidget lastVisible = chain.end;
                ConstraintWidget head = chain.startWidget;
                float totalWeight = chain.totalWeight;
                boolean parentWrapContent = container.dimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                boolean spread;
                boolean spreadInside;
                boolean packed;
                // Style 0 is spread, 1 is spread inside and 2 is packed, all read from the start
                // widget. Any other value leaves all three false, so only the bound, wrap, weight
                // and single-visible-widget constraints apply.
                if (orientation == 0) {
                    int style = head.horizontalChainStyle;
                    spread = style == 0;
                    spreadInside = style == 1;
                    packed = style == 2;
                } else {
                    int style = head.verticalChainStyle;
                    spread = style == 0;
                    spreadInside = style == 1;
                    packed = style == 2;
                }
                ConstraintAnchor[] containerAnchors = container.anchors;
                ConstraintWidget widget = first;
                boolean done = false;
                while (!done) {
                    ConstraintAnchor begin = widget.anchors[offset];
                    // Base equality strength is 1 in packed chains and 4 otherwise. Packed widgets
                    // other than the first and the first visible are raised to 8 below.
                    int strength = packed ? 1 : 4;
                    int margin = begin.getMargin();
                    ConstraintWidget.DimensionBehaviour[] behaviours = widget.dimensionBehaviors;
                    boolean applyFixedEquality = behaviours[orientation] == matchConstraint && widget.matchConstraintModes[orientation] == 0;
                    ConstraintAnchor beginTarget = begin.target;
                    // For widgets after the first, the margin also adds the target anchor's own
                    // margin, so facing margins of 8 and 4 give 12.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (packed && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    ConstraintAnchor target = begin.target;
                    if (target != null) {
                        // This adds the lower bound begin >= target + margin, with strength 6 for
                        // the first visible widget and 8 for the rest.
                        if (widget == firstVisible) {
                            system.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 6);
                        } else {
                            system.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 8);
                        }
                        // A non-packed match-constraint widget in mode 0 gets equality strength 5.
                        if (applyFixedEquality && !packed) {
                            strength = 5;
                        }
                        // The first visible widget of a packed chain uses strength 5 when it is
                        // flagged as in a barrier for this orientation.
                        int equalityStrength = widget == firstVisible && packed && widget.inBarrier[orientation] ? 5 : strength;
                        system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, equalityStrength);
                    }
                    ConstraintAnchor[] widgetAnchors = widget.anchors;
                    // Under a wrap-content parent, visible match-constraint widgets get end >=
                    // begin, and every widget's begin must stay at or after the container's begin.
                    if (parentWrapContent) {
                        if (widget.visibility != 8 && behaviours[orientation] == matchConstraint) {
                            system.addGreaterThan(widgetAnchors[offset + 1].solverVariable, widgetAnchors[offset].solverVariable, 0, 5);
                        }
                        system.addGreaterThan(widgetAnchors[offset].solverVariable, containerAnchors[offset].solverVariable, 0, 8);
                    }
                    // The same mutual-link rule as in the scan decides the next widget, and the
                    // walk includes widgets with visibility 8.
                    ConstraintAnchor endTarget = widgetAnchors[offset + 1].target;
                    ConstraintWidget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        ConstraintAnchor backTarget = next.anchors[offset].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }

                // The check looks at the tail's end target, but the constraints act on the last
                // visible widget's end anchor, using a negated margin so that end sits margin
                // units before its target.
                if (lastVisible != null) {
                    int endIndex = offset + 1;
                    if (last.anchors[endIndex].target != null) {
                        ConstraintAnchor end = lastVisible.anchors[endIndex];
                        ConstraintAnchor endTarget;
                        // A non-packed, mode-0 match-constraint last widget attached to the
                        // container gets an equality of strength 5, and a packed chain attached to
                        // the container gets strength 4. Both cases then get an upper bound of
                        // strength 6 against the tail's end target.
                        if (lastVisible.dimensionBehaviors[orientation] == matchConstraint && lastVisible.matchConstraintModes[orientation] == 0
                                && !packed && (endTarget = end.target).owner == container) {
                            system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                        } else if (packed) {
                            endTarget = end.target;
                            if (endTarget.owner == container) {
                                system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 4);
                            }
                        }
                        system.addLowerThan(end.solverVariable, last.anchors[endIndex].target.solverVariable, -end.getMargin(), 6);
                    }
                }

                // When the parent wraps content, its end must be at or after the tail's end plus
                // margin, with strength 8.
                if (parentWrapContent) {
                    int endIndex = offset + 1;
                    SolverVariable containerEnd = containerAnchors[endIndex].solverVariable;
                    ConstraintAnchor lastEnd = last.anchors[endIndex];
                    system.addGreaterThan(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8);
                }

                // Distribute the space of weighted match-constraint widgets
                ArrayList<ConstraintWidget> weighted = chain.weightedMatchConstraintsWidgets;
                if (weighted != null) {
                    int size = weighted.size();
                    // Ratio rows need at least two weighted widgets, because each row compares one
                    // widget with the one before it.
                    if (size > 1) {
                        // When only undefined weights exist, totalWeight becomes matchCount and
                        // each negative weight is read as 1, so three widgets with weight -1 get
                        // equal shares of a total of 3.
                        if (chain.hasUndefinedWeights && !chain.hasComplexWeights) {
                            totalWeight = chain.matchCount;
                        }
                        ConstraintWidget lastMatch = null;
                        float lastWeight = 0.0F;
                        for (int index = 0; index < size; index++) {
                            ConstraintWidget match = weighted.get(index);
                            float weight = match.weights[orientation];
                            ConstraintAnchor[] matchAnchors = match.anchors;
                            if (weight < 0.0F) {
                                // With mixed weights, a widget with a negative weight is forced to
                                // zero size at strength 4 and takes no part in the ratios.
                                if (chain.hasComplexWeights) {
                                    system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 4);
                                    continue;
                                }
                                weight = 1.0F;
                            }
                            // A widget with zero weight is forced to zero size at strength 8. It
                            // does not become lastMatch, so the next weighted widget is compared
                            // with the previous non-zero one.
                            if (weight == 0.0F) {
                                system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 8);
                            } else {
                                // The row encodes (begin - end) + ratio * (nextEnd - nextBegin) =
                                // 0, that is, previous size = ratio * next size.
                                if (lastMatch != null) {
                                    ConstraintAnchor[] lastAnchors = lastMatch.anchors;
                                    SolverVariable begin = lastAnchors[offset].solverVariable;
                                    int endIndex = offset + 1;
                                    SolverVariable end = lastAnchors[endIndex].solverVariable;
                                    SolverVariable nextBegin = matchAnchors[offset].solverVariable;
                                    SolverVariable nextEnd = matchAnchors[endIndex].solverVariable;
                                    LinearRow row = system.createRow();
                                    row.constant = 0.0F;
                                    if (totalWeight != 0.0F && lastWeight != weight) {
                                        if (lastWeight == 0.0F) {
                                            row.solver.put(begin, 1.0F);
                                            row.solver.put(end, -1.0F);
                                        } else if (weight == 0.0F) {
                                            row.solver.put(nextBegin, 1.0F);
                                            row.solver.put(nextEnd, -1.0F);
                                        } else {
                                            // The totals cancel out to lastWeight / weight; for
                                            // example, weights 2 and 1 with total 3 give
                                            // (2/3)/(1/3) = 2, making the previous widget twice
                                            // the size of the next.
                                            float ratio = lastWeight / totalWeight / (weight / totalWeight);
                                            row.solver.put(begin, 1.0F);
                                            row.solver.put(end, -1.0F);
                                            row.solver.put(nextEnd, ratio);
                                            row.solver.put(nextBegin, -ratio);
                                        }
                                    } else {
                                        // When the weights are equal, or totalWeight is 0, the row
                                        // makes the two sizes equal.
                                        row.solver.put(begin, 1.0F);
                                        row.solver.put(end, -1.0F);
                                        row.solver.put(nextEnd, 1.0F);
                                        row.solver.put(nextBegin, -1.0F);
                                    }
                                    system.addConstraint(row);
                                }
                                lastWeight = weight;
                                lastMatch = match;
                            }
                        }
                    }
                }

                // For a packed chain, or one with a single visible widget, the run is centered
                // between the first widget's begin target and the tail's end target. The anchors
                // used are those of the first and last visible widgets, the bias comes from the
                // start widget and the strength is 7.
                if (firstVisible != null && (firstVisible == lastVisible || packed)) {
                    ConstraintAnchor begin = first.anchors[offset];
                    int endIndex = offset + 1;
                    ConstraintAnchor end = last.anchors[endIndex];
                    SolverVariable beginTarget = begin.target != null ? begin.target.solverVariable : null;
                    SolverVariable endTarget = end.target != null ? end.target.solverVariable : null;
                    ConstraintAnchor firstBegin = firstVisible.anchors[offset];
                    if (lastVisible != null) {
                        end = lastVisible.anchors[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        float bias = orientation == 0 ? head.horizontalBiasPercent : head.verticalBiasPercent;
                        int beginMargin = firstBegin.getMargin();
                        int endMargin = end.getMargin();
                        system.addCentering(firstBegin.solverVariable, beginTarget, beginMargin, bias, endTarget, end.solverVariable, endMargin, 7);
                    }
                } else if (spread && firstVisible != null) {
                    int matchCount = chain.matchCount;
                    boolean applyFixedEquality = matchCount > 0 && chain.visitCount == matchCount;
                    ConstraintWidget current = firstVisible;
                    ConstraintWidget previousVisible = current;
                    ConstraintWidget next;
                    for (; current != null; current = next) {
                        // This skips widgets with visibility 8 by following nextChainWidget until
                        // it reaches a visible one or null.
                        for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {}
                        if (next != null || current == lastVisible) {
                            ConstraintAnchor[] currentAnchors = current.anchors;
                            ConstraintAnchor beginAnchor = currentAnchors[offset];
                            SolverVariable begin = beginAnchor.solverVariable;
                            SolverVariable beginTarget = beginAnchor.target != null ? beginAnchor.target.solverVariable : null;
                            // After the first widget, the begin target is the previous visible
                            // widget's end anchor, not the anchor's own target.
                            if (previousVisible != current) {
                                beginTarget = previousVisible.anchors[offset + 1].solverVariable;
                            } else if (current == firstVisible) {
                                ConstraintAnchor firstTarget = first.anchors[offset].target;
                                beginTarget = firstTarget != null ? firstTarget.solverVariable : null;
                            }
                            int beginMargin = beginAnchor.getMargin();
                            int endIndex = offset + 1;
                            int endMargin = currentAnchors[endIndex].getMargin();
                            ConstraintAnchor nextAnchor;
                            SolverVariable endTarget;
                            if (next != null) {
                                nextAnchor = next.anchors[offset];
                                endTarget = nextAnchor.solverVariable;
                            } else {
                                nextAnchor = last.anchors[endIndex].target;
                                endTarget = nextAnchor != null ? nextAnchor.solverVariable : null;
                            }
                            SolverVariable end = currentAnchors[endIndex].solverVariable;
                            if (nextAnchor != null) {
                                endMargin = nextAnchor.getMargin() + endMargin;
                            }
                            // The margin combines the previous widget's end margin with this
                            // widget's begin margin. For the first and last visible widgets it is
                            // replaced by that widget's own outer margin.
                            int margin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                if (current == firstVisible) {
                                    margin = firstVisible.anchors[offset].getMargin();
                                }
                                if (current == lastVisible) {
                                    endMargin = lastVisible.anchors[endIndex].getMargin();
                                }
                                system.addCentering(begin, beginTarget, margin, 0.5F, endTarget, end, endMargin, applyFixedEquality ? 8 : 5);
                            }
                        }
                        // A widget with visibility 8 is never stored as previousVisible; the last
                        // visible widget is kept instead.
                        if (current.visibility == 8) {
                            current = previousVisible;
                        }
                        previousVisible = current;
                    }
                } else if (spreadInside && firstVisible != null) {
                    int matchCount = chain.matchCount;
                    boolean applyFixedEquality = matchCount > 0 && chain.visitCount == matchCount;
                    ConstraintWidget current = firstVisible;
                    ConstraintWidget previousVisible = current;
                    ConstraintWidget next;
                    for (; current != null; current = next) {
                        for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {}
                        if (current != firstVisible && current != lastVisible && next != null) {
                            // When the next visible widget is the last one, next is cleared so
                            // that the other branch centers against the last visible widget's
                            // begin anchor.
                            if (next == lastVisible) {
                                next = null;
                            }
                            ConstraintAnchor[] currentAnchors = current.anchors;
                            ConstraintAnchor beginAnchor = currentAnchors[offset];
                            SolverVariable begin = beginAnchor.solverVariable;
                            ConstraintAnchor[] previousAnchors = previousVisible.anchors;
                            int endIndex = offset + 1;
                            SolverVariable beginTarget = previousAnchors[endIndex].solverVariable;
                            int beginMargin = beginAnchor.getMargin();
                            int endMargin = currentAnchors[endIndex].getMargin();
                            ConstraintAnchor nextAnchor;
                            SolverVariable endTarget;
                            SolverVariable end;
                            if (next != null) {
                                nextAnchor = next.anchors[offset];
                                endTarget = nextAnchor.solverVariable;
                                ConstraintAnchor nextTarget = nextAnchor.target;
                                if (nextTarget != null) {
                                    end = nextTarget.solverVariable;
                                } else {
                                    end = null;
                                }
                            } else {
                                nextAnchor = lastVisible.anchors[offset];
                                endTarget = nextAnchor != null ? nextAnchor.solverVariable : null;
                                end = currentAnchors[endIndex].solverVariable;
                            }
                            int totalEndMargin = nextAnchor != null ? nextAnchor.getMargin() + endMargin : endMargin;
                            int totalBeginMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            // Strength is 8 when every walked widget is match-constraint and 4
                            // otherwise.
                            int strength = applyFixedEquality ? 8 : 4;
                            if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                system.addCentering(begin, beginTarget, totalBeginMargin, 0.5F, endTarget, end, totalEndMargin, strength);
                            }
                        }
                        if (current.visibility == 8) {
                            current = previousVisible;
                        }
                        previousVisible = current;
                    }
                    ConstraintAnchor begin = firstVisible.anchors[offset];
                    ConstraintAnchor beginTarget = first.anchors[offset].target;
                    ConstraintAnchor[] lastVisibleAnchors = lastVisible.anchors;
                    int endIndex = offset + 1;
                    ConstraintAnchor end = lastVisibleAnchors[endIndex];
                    ConstraintAnchor endTarget = last.anchors[endIndex].target;
                    // The first visible widget is tied to the chain's begin target with strength
                    // 5. If it is the only visible widget, it is instead centered between both
                    // chain targets when an end target exists.
                    if (beginTarget != null) {
                        if (firstVisible != lastVisible) {
                            system.addEquality(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 5);
                        } else if (endTarget != null) {
                            system.addCentering(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5F, end.solverVariable, endTarget.solverVariable, end.getMargin(), 5);
                        }
                    }
                    // With two or more visible widgets, the last one's end is tied to the tail's
                    // end target, offset by its negated margin.
                    if (endTarget != null && firstVisible != lastVisible) {
                        system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                    }
                }

                // For spread and spread-inside chains with at least two visible widgets, the run
                // from the first visible begin to the last visible end is also centered between
                // the chain targets at strength 5.
                if ((spread || spreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    ConstraintAnchor[] firstAnchors = firstVisible.anchors;
                    ConstraintAnchor begin = firstAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    int endIndex = offset + 1;
                    ConstraintAnchor[] lastVisibleAnchors = lastVisible.anchors;
                    ConstraintAnchor end = lastVisibleAnchors[endIndex];
                    SolverVariable beginTarget = begin.target != null ? begin.target.solverVariable : null;
                    SolverVariable endTarget = end.target != null ? end.target.solverVariable : null;
                    // If the tail has visibility 8, the end target is the tail's end target rather
                    // than the last visible widget's own target.
                    if (last != lastVisible) {
                        ConstraintAnchor lastEndTarget = last.anchors[endIndex].target;
                        if (lastEndTarget != null) {
                            lastTargetVariable = lastEndTarget.solverVariable;
                        }
                        endTarget = lastTargetVariable;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstAnchors[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisibleAnchors[endIndex].getMargin();
                        system.addCentering(begin.solverVariable, beginTarget, beginMargin, 0.5F, endTarget, end.solverVariable, endMargin, 5);
                    }
                }
            }
        }
    }
}
