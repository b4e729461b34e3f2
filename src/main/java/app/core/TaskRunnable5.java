/*
 * Folds three small deferred tasks into one Runnable, selected by kind. The three untyped slots
 * are cast differently per kind, so the constructor arguments must match the types that kind
 * expects. Kind 0 fills a Rect with a view's on-screen bounds. Any kind other than 0 or 1 notifies
 * every pending change listener of a state transition.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable5(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only 0 and 1 are matched; every other kind runs the listener branch, so first, second
        // and third must then be CheckOutStateContext and two StateType values.
        switch (kind) {
            case 0:
                TransitionImpl2 transitionImpl2 = (TransitionImpl2) first;
                View view = (View) second;
                Rect rect = (Rect) third;
                Intrinsics.checkNotNullParameter(transitionImpl2, "$impl");
                Intrinsics.checkNotNullParameter(rect, "$lastInEpicenterRect");
                // The result goes into the supplied Rect, so the caller reads the bounds from that
                // object after the runnable has run.
                TransitionImpl2.getBoundsOnScreen(view, rect);
                return;
            case 1:
                CursorQueryHelper cursorQueryHelper = (CursorQueryHelper) first;
                String sql = (String) second;
                List inputArguments = (List) third;
                Intrinsics.checkNotNullParameter(cursorQueryHelper, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                throw null;
            default:
                CheckOutStateContext stateContext = (CheckOutStateContext) first;
                StateType oldState = (StateType) second;
                StateType newState = (StateType) third;
                Intrinsics.checkNotNullParameter(stateContext, "this$0");
                Intrinsics.checkNotNullParameter(oldState, "$oldState");
                Intrinsics.checkNotNullParameter(newState, "$newState");
                // The pending callbacks must be an ArrayList of ChangeListener3. Listeners are
                // called in list order with the same old and new state.
                for (ChangeListener3 listener : (ArrayList<ChangeListener3>) (ArrayList) stateContext.getPendingCallbacks()) {
                    listener.onChanged(oldState, newState);
                }
                return;
        }
    }
}
