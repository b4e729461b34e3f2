/*
 * Runs view-hierarchy transitions on a scene root. beginTransition clones the given or default
 * transition, pauses transitions already running on the root, captures start values and registers
 * a SceneAttachListener. On the next pre-draw, the listener captures end values and pairs start
 * with end values using the transition's match order. It also lists unmatched values and cancels
 * older animators in the same window whose views now change, then creates and runs the animators.
 * sceneRoots holds roots with a pending transition. Running transitions are tracked per thread in
 * a weakly referenced map.
 */
package app.core;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import eos.uptrade.ui_components.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionManager2 {

    /**
     * Used when beginTransition receives null. It is only ever cloned, so captured values go to
     * the clone.
     */
    public static final InterceptorChain defaultTransition = new InterceptorChain();

    /**
     * Per-thread map from each scene root to the transitions running on it. It is held through a
     * WeakReference, and getRunningTransitions rebuilds it lazily once cleared.
     */
    public static final ThreadLocal<WeakReference<ArrayMap3<ViewGroup, ArrayList<AnimationOwner>>>>
            runningTransitions = new ThreadLocal<>();

    /**
     * Roots whose transition has begun but not yet reached pre-draw or detach. While a root is
     * listed, further beginTransition calls on it are ignored.
     */
    public static final ArrayList<ViewGroup> sceneRoots = new ArrayList<>();

    public static void beginTransition(ViewGroup sceneRoot, AnimationOwner transition) {
        // Two begins on one root before a frame therefore keep only the first transition.
        if (!sceneRoots.contains(sceneRoot)) {
            WeakHashMap<View, ViewAnimation> viewAnimators = WindowInsetsHelper.viewAnimators;
            // The root is also skipped unless WindowInsetsHelper.impl reports it ready.
            if (WindowInsetsHelper.impl.isReady(sceneRoot)) {
                sceneRoots.add(sceneRoot);
                if (transition == null) {
                    transition = defaultTransition;
                }
                // Each call works on its own clone of the passed or default transition.
                transition = transition.clone();

                ArrayList<AnimationOwner> runningTransitionsList = getRunningTransitions().getOrDefault(sceneRoot, null);
                // Transitions already running here are paused now. They are resumed in onPreDraw
                // after the end capture, or in onViewDetachedFromWindow.
                if (runningTransitionsList != null && runningTransitionsList.size() > 0) {
                    // Pause running transitions on old transitions
                    for (AnimationOwner runningTransition : runningTransitionsList) {
                        runningTransition.pause(sceneRoot);
                    }
                }

                // Capture the starting values
                if (transition != null) {
                    // true selects start values. onPreDraw later captures end values with false.
                    transition.captureValues(sceneRoot, true);
                }

                // A current scene is not expected here
                PlaceholderHolder4 oldScene = (PlaceholderHolder4) sceneRoot.getTag(R.id.transition_current_scene);
                if (oldScene != null) {
                    throw null;
                }
                sceneRoot.setTag(R.id.transition_current_scene, null);

                if (transition != null) {

                    SceneAttachListener listener = new SceneAttachListener();
                    listener.transition = transition;
                    listener.sceneRoot = sceneRoot;

                    // Registered for both pre-draw and detach. Whichever fires first removes both
                    // registrations, so the work runs at most once per begin.
                    sceneRoot.addOnAttachStateChangeListener(listener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                }
            }
        }
    }

    /**
     * Returns this thread's map. A new empty map is created and cached when none exists or the
     * weak reference was cleared, and the old record of running transitions is then lost.
     */
    public static ArrayMap3<ViewGroup, ArrayList<AnimationOwner>> getRunningTransitions() {
        WeakReference<ArrayMap3<ViewGroup, ArrayList<AnimationOwner>>> runningTransitions =
                TransitionManager2.runningTransitions.get();
        ArrayMap3<ViewGroup, ArrayList<AnimationOwner>> transitions;
        if (runningTransitions != null) {
            transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        transitions = new ArrayMap3<>();
        TransitionManager2.runningTransitions.set(new WeakReference<>(transitions));
        return transitions;
    }

    /**
     * A single-use listener that carries one cloned transition and its root from beginTransition
     * to the next frame.
     */
    public static final class SceneAttachListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        public AnimationOwner transition;
        public ViewGroup sceneRoot;

        public boolean onPreDraw() {
            // Unregisters both callbacks first so later frames cannot run the transition again.
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            // A root that is no longer pending, for example after detach removed it, gets no
            // animation. Returning true still lets the frame draw.
            if (!sceneRoots.remove(sceneRoot)) {
                // the scene root is no longer pending
                return true;
            }

            final ArrayMap3<ViewGroup, ArrayList<AnimationOwner>> runningTransitions = getRunningTransitions();
            ArrayList<AnimationOwner> currentTransitions = runningTransitions.getOrDefault(sceneRoot, null);
            ArrayList<AnimationOwner> previousRunningTransitions = null;
            // The earlier transitions are snapshotted before this one is added, so only those
            // paused in beginTransition are resumed below.
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                previousRunningTransitions = new ArrayList<>(currentTransitions);
            }
            AnimationOwner transition = this.transition;
            currentTransitions.add(transition);
            // When the transition ends, it is removed from the root's running list and its
            // listener is dropped.
            transition.addListener(new Transition2() {
                @Override
                public void onTransitionEnd(AnimationOwner transition) {
                    ViewGroup sceneRoot = SceneAttachListener.this.sceneRoot;
                    ArrayList<AnimationOwner> currentTransitions =
                            runningTransitions.getOrDefault(sceneRoot, null);
                    currentTransitions.remove(transition);
                    transition.removeListener(this);
                }
            });
            // End values are captured here, in the pre-draw state of the hierarchy.
            transition.captureValues(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (AnimationOwner runningTransition : previousRunningTransitions) {
                    runningTransition.resume(sceneRoot);
                }
            }
            // New pairing lists. Every add puts one entry in both lists, so index k in each
            // describes the same pair, with null on the side that has no value.
            transition.startValuesList = new ArrayList<>();
            transition.endValuesList = new ArrayList<>();
            CollectionHolder startValues = transition.startValues;
            CollectionHolder endValues = transition.endValues;
            // Working maps from which the match steps remove paired views. Whatever remains
            // afterwards is added as unmatched.
            ArrayMap2<View, TransitionValues2> unmatchedStart =
                    new ArrayMap3<>((ArrayMap3<View, TransitionValues2>) startValues.viewValues);
            ArrayMap2<View, TransitionValues2> unmatchedEnd =
                    new ArrayMap3<>((ArrayMap3<View, TransitionValues2>) endValues.viewValues);
            // matchOrder picks which strategies run and in what order. The codes are 1
            // matchInstances, 2 matchNames, 3 matchIds and 4 matchStartAndEnd over item ids, and
            // any other code is ignored. Each strategy removes what it pairs, so later ones see
            // only views still unmatched.
            for (int i = 0; i < transition.matchOrder.length; ++i) {
                switch (transition.matchOrder[i]) {
                    case 1:
                        matchInstances(unmatchedStart, unmatchedEnd, transition);
                        break;
                    case 2:
                        matchNames(unmatchedStart, unmatchedEnd, (ArrayMap2<String, View>) startValues.nameValues, (ArrayMap2<String, View>) endValues.nameValues, transition);
                        break;
                    case 3:
                        matchIds(unmatchedStart, unmatchedEnd, startValues, endValues, transition);
                        break;
                    case 4:
                        matchStartAndEnd(unmatchedStart, unmatchedEnd, (LongSparseMap) startValues.itemIdValues, (LongSparseMap) endValues.itemIdValues, transition);
                        break;
                }
            }
            // addUnmatched
            for(int i = 0; i < unmatchedStart.size; i++) {
                TransitionValues2 originalStart = unmatchedStart.valueAt(i);
                if(this.transition.isValidTarget(originalStart.view)) {
                    this.transition.startValuesList.add(originalStart);
                    this.transition.endValuesList.add(null);
                }
            }
            for(int i = 0; i < unmatchedEnd.size; i++) {
                TransitionValues2 originalEnd = unmatchedEnd.valueAt(i);
                if(this.transition.isValidTarget(originalEnd.view)) {
                    this.transition.endValuesList.add(originalEnd);
                    this.transition.startValuesList.add(null);
                }
            }
            // Walks the global running animators from the last index, so a remove does not shift
            // entries still to be visited.
            ArrayMap2<Animator, AnimationOwner.AnimationInfo> runningAnimators = AnimationOwner.getRunningAnimators();
            int numOldAnims = runningAnimators.size;
            SafeViewCompat windowId = Animations.impl;
            WindowId windowId0 = sceneRoot.getWindowId();
            for (int i = numOldAnims - 1; i >= 0; i--) {
                Animator anim = runningAnimators.keyAt(i);
                if (anim != null) {
                    AnimationOwner.AnimationInfo oldInfo = runningAnimators.getOrDefault(anim, null);
                    if (oldInfo != null && oldInfo.view != null) {
                        WindowIdHolder oldInfoTmp = oldInfo.windowId;
                        // Only animators whose recorded window id matches this root's window are
                        // considered.
                        if (oldInfoTmp instanceof WindowIdImpl && ((WindowIdImpl) oldInfoTmp).windowId.equals(windowId0)) {
                            TransitionValues2 oldValues = transition.getTransitionValues(oldInfo.view, true);
                            TransitionValues2 newValues = transition.getMatchedTransitionValues(oldInfo.view, true);
                            // An animator becomes a candidate when this transition holds start or
                            // matched values for its view. Failing that, it is a candidate when
                            // the end capture still holds the view.
                            boolean cancel = oldValues != null || newValues != null;
                            if (oldValues == null && newValues == null) {
                                newValues = (TransitionValues2) ((ArrayMap3) endValues.viewValues).getOrDefault(oldInfo.view, null);
                                cancel = newValues != null;
                            }
                            if (cancel) {
                                // The old animator's own transition decides whether the change
                                // needs a transition. If so, a running or started animator is
                                // cancelled, and any other is just dropped from the map.
                                if (oldInfo.transition.isTransitionRequired(oldInfo.values, newValues)) {
                                    if (anim.isRunning() || anim.isStarted()) {
                                        anim.cancel();
                                    } else {
                                        runningAnimators.remove(anim);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Builds animators from the paired lists and the full captures, then starts them.
            transition.createAnimators(sceneRoot, startValues, endValues, transition.startValuesList, transition.endValuesList);
            transition.runAnimators();
            return true;
        }

        // Pairs views that appear in both the start and end values, from the last index down
        private void matchInstances(ArrayMap2<View, TransitionValues2> unmatchedStart,
                                   ArrayMap2<View, TransitionValues2> unmatchedEnd,
                                   AnimationOwner transition) {
            // Going downward is needed because removeAt(i) only shifts entries above i, which were
            // already visited. The end entry is removed before its validity check, so an invalid
            // end view leaves unmatchedEnd without being paired.
            for (int i = unmatchedStart.size - 1; i >= 0; i--) {
                View view = unmatchedStart.keyAt(i);
                if (view != null && transition.isValidTarget(view)) {
                    TransitionValues2 endValues = unmatchedEnd.remove(view);
                    if (endValues != null && transition.isValidTarget(endValues.view)) {
                        TransitionValues2 startValues = unmatchedStart.removeAt(i);
                        transition.startValuesList.add(startValues);
                        transition.endValuesList.add(endValues);
                    }
                }
            }
        }

        /**
         * Pairs views whose long item ids match across the start and end maps. Both views must be
         * valid targets and still present in the unmatched maps.
         */
        private void matchStartAndEnd(ArrayMap2<View, TransitionValues2> unmatchedStart, ArrayMap2<View, TransitionValues2> unmatchedEnd, LongSparseMap<View> startIdValues, LongSparseMap<View> endIdValues, AnimationOwner transition) {
            int numStartIds = startIdValues.size();
            // The loop count is read once. Removal happens only in the unmatched maps, never in
            // startIdValues, so the indexes stay stable.
            for (int i = 0; i < numStartIds; ++i) {
                View startView = startIdValues.valueAt(i);
                if (startView != null && transition.isValidTarget(startView)) {
                    View endView = endIdValues.get(startIdValues.keyAt(i), null);
                    if (endView != null && transition.isValidTarget(endView)) {
                        TransitionValues2 startValues = unmatchedStart.getOrDefault(startView, null);
                        TransitionValues2 endValues = unmatchedEnd.getOrDefault(endView, null);
                        if (startValues != null && endValues != null) {
                            transition.startValuesList.add(startValues);
                            transition.endValuesList.add(endValues);
                            unmatchedStart.remove(startView);
                            unmatchedEnd.remove(endView);
                        }
                    }
                }
            }
        }

        /**
         * Pairs start and end views that share a name key. The end-view check and the list
         * additions use the listener's own transition field, which onPreDraw passes in as the same
         * object.
         */
        private void matchNames(ArrayMap2<View, TransitionValues2> unmatchedStart, ArrayMap2<View, TransitionValues2> unmatchedEnd, ArrayMap2<String, View> startNames, ArrayMap2<String, View> endNames, AnimationOwner transition) {
            int numStartNames = startNames.size;
            for (int i = 0; i < numStartNames; ++i) {
                View startView = startNames.valueAt(i);
                if (startView != null && transition.isValidTarget(startView)) {
                    View endView = endNames.getOrDefault(startNames.keyAt(i), null);
                    if (endView != null && this.transition.isValidTarget(endView)) {
                        TransitionValues2 startValues = unmatchedStart.getOrDefault(startView, null);
                        TransitionValues2 endValues = unmatchedEnd.getOrDefault(endView, null);
                        if (startValues != null && endValues != null) {
                            this.transition.startValuesList.add(startValues);
                            this.transition.endValuesList.add(endValues);
                            unmatchedStart.remove(startView);
                            unmatchedEnd.remove(endView);
                        }
                    }
                }
            }
        }

        /**
         * Pairs views with the same int id from the SparseArray id maps, by the same rules as name
         * matching.
         */
        private void matchIds(ArrayMap2<View, TransitionValues2> unmatchedStart, ArrayMap2<View, TransitionValues2> unmatchedEnd, CollectionHolder startValues, CollectionHolder endValues, AnimationOwner transition) {

            SparseArray<View> startItemIds = (SparseArray) startValues.idValues;
            SparseArray<View> endItemIds = (SparseArray) endValues.idValues;
            int numStartIds = startItemIds.size();
            for (int i = 0; i < numStartIds; ++i) {
                View startView = startItemIds.valueAt(i);
                if (startView != null && transition.isValidTarget(startView)) {
                    // SparseArray.get returns null for an absent id, which skips the pair.
                    View endView = endItemIds.get(startItemIds.keyAt(i));
                    if (endView != null && transition.isValidTarget(endView)) {
                        TransitionValues2 startValues1 = unmatchedStart.getOrDefault(startView, null);
                        TransitionValues2 endValues1 = unmatchedEnd.getOrDefault(endView, null);
                        if (startValues1 != null && endValues1 != null) {
                            transition.startValuesList.add(startValues1);
                            transition.endValuesList.add(endValues1);
                            unmatchedStart.remove(startView);
                            unmatchedEnd.remove(endView);
                        }
                    }
                }
            }
        }

        /**
         * Attachment needs no action. The pre-draw callback does the work.
         */
        public void onViewAttachedToWindow(View v) {

        }

        /**
         * Detaching before the frame abandons the transition. Both callbacks are unregistered, the
         * root leaves the pending list, the paused transitions resume, and clearValues(true)
         * discards the start capture.
         */
        public void onViewDetachedFromWindow(View v) {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            sceneRoots.remove(sceneRoot);
            ArrayList<AnimationOwner> runningTransitionsList = getRunningTransitions().getOrDefault(sceneRoot, null);
            if (runningTransitionsList != null && runningTransitionsList.size() > 0) {
                for (AnimationOwner t : runningTransitionsList) {
                    t.resume(sceneRoot);
                }
            }
            transition.clearValues(true);
        }
    }
}
