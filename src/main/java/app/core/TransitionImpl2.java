package app.core;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ViewCompat;

@SuppressLint("UnknownNullness")
public abstract class TransitionImpl2
{

    /**
     * Adds the view and, level by level, the children of the listed view groups
     * that have a transition name, unless the view is already listed.
     */
    public static void gatherTransitionViews(View view,
                                             List<View> views)
    {
        // count fixes the entries present before this call. Duplicate checks compare only against
        // those entries, and by identity.
        int count = views.size();
        // Only add this view if it's not added
        for (int i = 0;
             i < count;
             i++) {
            if (views.get(i) == view) {
                // This View is already in the list, return
                return;
            }
        }
        if (ViewCompat.getTransitionName(view) != null) {
            views.add(view);
        }
        // views.size() is read on every pass because children are appended while iterating
        for (
                int index = count;
                index < views.size();
                index++) {
            View parent = views.get(index);
            if (parent instanceof ViewGroup) {
                ViewGroup parentGroup = (ViewGroup) parent;
                int childCount = parentGroup.getChildCount();
                for (int childIndex = 0;
                     childIndex < childCount;
                     childIndex++) {
                    View child = parentGroup.getChildAt(childIndex);
                    boolean alreadyContainsView = false;
                    // Only add this child if it's not added and has a transitionName
                    for (int checkIndex = 0;
                         checkIndex < count;
                         checkIndex++) {
                        if (views.get(checkIndex) == child) {
                            alreadyContainsView = true;
                            break;
                        }
                    }
                    if (!alreadyContainsView
                            && ViewCompat.getTransitionName(child) != null) {
                        views.add(child);
                    }
                }
            }
        }
    }

    /**
     * If the view is not attached to a window, epicenter is left untouched. Example: a 100x50 view at left 10,
     * top 20 in an unscrolled, untransformed root placed on screen at (0, 75) gives (10, 95, 110,
     * 145).
     */
    public static void getBoundsOnScreen(View view,
                                         Rect epicenter)
    {
        if (!ViewCompat.isAttachedToWindow(view)) {
            return;
        }
        RectF bounds = new RectF();
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        // The matrix is applied in the view's own coordinates, before the offset into the parent.
        // Swapping the two steps misplaces rotated or scaled views.
        view.getMatrix().mapRect(bounds);
        bounds.offset(view.getLeft(),
                      view.getTop());
        ViewParent parent = view.getParent();
        // Stops at the first parent that is not a View, which is the top of the hierarchy.
        while (parent instanceof View) {
            View parentView = (View) parent;
            bounds.offset(-parentView.getScrollX(),
                          -parentView.getScrollY());
            parentView.getMatrix().mapRect(bounds);
            bounds.offset(parentView.getLeft(),
                          parentView.getTop());
            parent = parentView.getParent();
        }
        final View rootView = view.getRootView();
        // Translate to screen coordinates
        int[] rootLocation = new int[2];
        rootView.getLocationOnScreen(rootLocation);
        bounds.offset(rootLocation[0],
                      rootLocation[1]);
        // round to whole pixels
        epicenter.set(Math.round(bounds.left),
                      Math.round(bounds.top),
                      Math.round(bounds.right),
                      Math.round(bounds.bottom));
    }

    /**
     * Returns true if views is either null or empty.
     *
     * @param views The list of views
     * @return true if views is either null or empty.
     */
    public static boolean isEmptyList(List views)
    {
        return views == null
                || views.isEmpty();
    }

    /**
     * Returns true if the transitionImpl can handle transitioning the framework
     * fragment transition of the provided transition type
     *
     * @param transition The transition to be handled by a TransitionImpl or null
     * @return True if the TransitionImpl can handle the transition.
     */
    public abstract boolean canHandleTransition(Object transition);

    /**
     * Creates a new instance of an equivalent transition.
     */
    public abstract Object cloneTransition(Object transition);

    /**
     * Sets the epicenter of the transition to the rect.
     *
     * @param transition The transition.
     * @param epicenter  The epicenter of the transition.
     */
    public abstract void setEpicenterRect(Object transition,
                                          Rect epicenter);

    public abstract void addTarget2(View view,
                                    Object transition);

    public abstract void addTargets(Object transition,
                                    ArrayList<View> views);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot,
                                                Object transition);

    public abstract Object withTransition(Object transition1,
                                          Object transition2);

    public abstract Object detachTransition(Object transition);

    public abstract void removeTarget(View view,
                                      Object transition);

    public abstract void replaceTargets(Object transition,
                                        View endView,
                                        ArrayList<View> startViews);

    /**
     * Runs the task right away.
     */
    public void runOnCommit(Object transition,
                            CancellationSignal signal,
                            Runnable task)
    {
        task.run();
    }

    public abstract void excludeTargets(Object transition,
                                        View view,
                                        ArrayList<View> targets);

    public abstract void swapTargets(Object transition,
                                     ArrayList<View> inViews,
                                     ArrayList<View> outViews);

    public abstract Object mergeTransitions(Object exitTransition,
                                            Object enterTransition,
                                            Object sharedTransition);

    public abstract void scheduleTransitionSets(Object nonOverlappingTransition,
                                                Object transitioningTransition,
                                                ArrayList transitioningViews,
                                                Object sharedElementTransition,
                                                ArrayList enteringSharedElements);
}
