/*
 * Implements TransitionSupport on android.transition, casting each Object argument to Transition
 * or TransitionSet. The merging methods combine up to three transitions into nested
 * TransitionSets. The target methods walk TransitionSet children recursively, so only leaf
 * transitions receive views. Leaves that hasTargets reports as targeting by id, name or type are
 * skipped by addTargets and replaceTargets. The listener methods attach VisibilityListener,
 * ScheduledTargetsListener or TransitionEndListener for work done as the transition runs.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class TransitionImpl extends TransitionSupport {
    /**
     * Checks ids, names and types only. View targets from getTargets are not counted, so callers
     * that care test them separately, as addTargets does.
     */
    public static boolean hasTargets(Transition transition) {
        return (isEmptyList(transition.getTargetIds()) && isEmptyList(transition.getTargetNames()) && isEmptyList(transition.getTargetTypes())) ? false : true;
    }

    @Override // app.core.TransitionSupport
    public final boolean canHandleTransition(Object transitionObj) {
        return transitionObj instanceof Transition;
    }

    @Override // app.core.TransitionSupport
    public final void addTarget(View view, Object transitionObj) {
        ((Transition) transitionObj).addTarget(view);
    }

    @Override // app.core.TransitionSupport
    public final Object cloneTransition(Object transitionObj) {
        if (transitionObj != null) {
            return ((Transition) transitionObj).clone();
        }
        return null;
    }

    @Override // app.core.TransitionSupport
    public final void swapTargets(Object transitionObj, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        // The cast requires a TransitionSet or null, and null does nothing. The set's own target
        // list is cleared and filled with newTargets, then replaceTargets swaps old for new in
        // each child.
        TransitionSet transitionSet = (TransitionSet) transitionObj;
        if (transitionSet != null) {
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(newTargets);
            replaceTargets(transitionSet, oldTargets, newTargets);
        }
    }

    @Override // app.core.TransitionSupport
    public final Object mergeTransitions(Object firstObj, Object secondObj, Object thirdObj) {
        Transition transitionSet;
        Transition transition = (Transition) firstObj;
        Transition second = (Transition) secondObj;
        Transition third = (Transition) thirdObj;
        // When first and second are both present, they form a TransitionSet with ordering 1,
        // sequential, so first finishes before second starts; if one is missing, the other is used
        // as is. A non-null third then joins that result in a new set with default ordering,
        // running together. First null, second S and third T give a set of S and T; all three null
        // give null.
        if (transition == null || second == null) {
            if (transition != null) {
                transitionSet = transition;
            } else if (second != null) {
                transitionSet = second;
            } else {
                transitionSet = null;
            }
        } else {
            transitionSet = new TransitionSet().addTransition(transition).addTransition(second).setOrdering(1);
        }
        if (third == null) {
            return transitionSet;
        }
        TransitionSet wrapper = new TransitionSet();
        if (transitionSet != null) {
            wrapper.addTransition(transitionSet);
        }
        wrapper.addTransition(third);
        return wrapper;
    }

    @Override // app.core.TransitionSupport
    public final void setEpicenterRect(Object transitionObj, Rect rect) {
        ((Transition) transitionObj).setEpicenterCallback(new RectEpicenterCallback(rect));
    }

    @Override // app.core.TransitionSupport
    public final void addTargets(Object transitionObj, ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        if (transition != null) {
            boolean isSet = transition instanceof TransitionSet;
            int i = 0;
            // Sets are not targeted themselves; the views are pushed down to each child in turn.
            if (isSet) {
                TransitionSet transitionSet = (TransitionSet) transition;
                int transitionCount = transitionSet.getTransitionCount();
                while (i < transitionCount) {
                    addTargets(transitionSet.getTransitionAt(i), views);
                    i++;
                }
            } else if (!hasTargets(transition) && isEmptyList(transition.getTargets())) {
                int size = views.size();
                while (i < size) {
                    transition.addTarget(views.get(i));
                    i++;
                }
            }
        }
    }

    @Override // app.core.TransitionSupport
    public final void beginDelayedTransition(ViewGroup viewGroup, Object transitionObj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) transitionObj);
    }

    @Override // app.core.TransitionSupport
    public final void scheduleHideView(Object transitionObj, View view, ArrayList<View> views) {
        ((Transition) transitionObj).addListener(new VisibilityListener(view, views));
    }

    @Override // app.core.TransitionSupport
    public final void scheduleTransitionSets(Object transitionObj, Object enterObj, ArrayList enterTargets, Object exitObj, ArrayList exitTargets) {
        ((Transition) transitionObj).addListener(new ScheduledTargetsListener(this, enterObj, enterTargets, exitObj, exitTargets));
    }

    @Override // app.core.TransitionSupport
    public final Object withTransition(Object firstObj, Object secondObj) {
        TransitionSet transitionSet = new TransitionSet();
        if (firstObj != null) {
            transitionSet.addTransition((Transition) firstObj);
        }
        transitionSet.addTransition((Transition) secondObj);
        return transitionSet;
    }

    @Override // app.core.TransitionSupport
    public final Object wrapInSet(Object transitionObj) {
        if (transitionObj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transitionObj);
        return transitionSet;
    }

    @Override // app.core.TransitionSupport
    public final void setEpicenterFromView(View view, Object transitionObj) {
        // A null view leaves the epicenter unchanged. The screen bounds are read once here, when
        // the callback is built.
        if (view != null) {
            Transition transition = (Transition) transitionObj;
            Rect rect = new Rect();
            getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new ViewBoundsEpicenter(rect));
        }
    }

    @Override // app.core.TransitionSupport
    public final void runOnCommit(Object transitionObj, TransitionOwner owner, EndAction endAction) {
        ((Transition) transitionObj).addListener(new TransitionEndListener(endAction));
    }

    public final void replaceTargets(Object transitionObj, @SuppressLint("UnknownNullness") ArrayList<View> oldTargets,
            @SuppressLint("UnknownNullness") ArrayList<View> newTargets) {
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                replaceTargets(transitionSet.getTransitionAt(i), oldTargets, newTargets);
            }
            return;
        }
        // Leaves targeting by id, name or type are skipped. A leaf is retargeted only when its
        // view targets match oldTargets in both size and membership.
        if (hasTargets(transition)) {
            return;
        }
        List<View> targets = transition.getTargets();
        if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
            int count = newTargets == null ? 0 : newTargets.size();
            // New targets are added before old ones are removed. With targets [A, B], old [B, A]
            // and new [C], the list goes to [A, B, C] and ends as [C]. A null newTargets only
            // removes.
            for (int i = 0; i < count; i++) {
                transition.addTarget(newTargets.get(i));
            }
            for (int index = oldTargets.size() - 1; index >= 0; index--) {
                transition.removeTarget(oldTargets.get(index));
            }
        }
    }

    @Override // app.core.TransitionSupport
    public final void setTargets(Object transitionObj, View view, ArrayList<View> views) {
        TransitionSet transitionSet = (TransitionSet) transitionObj;
        // The set's own targets are rebuilt from views through gatherTransitionViews, then view is
        // appended to both lists, so the caller's views list also gains view. addTargets then
        // hands the updated views to every untargeted leaf.
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            gatherTransitionViews(views.get(i), targets);
        }
        targets.add(view);
        views.add(view);
        addTargets(transitionSet, views);
    }
}
