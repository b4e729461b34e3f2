/*
 * Transition listener that, when the transition ends, hides one view with GONE and makes each view
 * in its list VISIBLE. Cancel, pause and resume do nothing.
 */
package app.core;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class VisibilityListener implements Transition.TransitionListener {
    public final ArrayList list;
    public final View view;

    public VisibilityListener(View view, ArrayList list) {
        this.view = view;
        this.list = list;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        // Removing and re-adding itself keeps the listener registered, so onTransitionEnd still
        // reaches it.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        // Unregisters before changing visibility, so a later run of the same Transition does not
        // repeat the swap.
        transition.removeListener(this);
        this.view.setVisibility(View.GONE);
        ArrayList views = this.list;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            ((View) views.get(i)).setVisibility(View.VISIBLE);
        }
    }
}
