/*
 * Elevation handling for a FloatingActionButton built on a StateListAnimator. j rebuilds the
 * animator with one elevation and translation-Z pair per state and installs it, but only while the
 * button still carries the animator this class last set, so an animator set elsewhere is left
 * alone. f fills the padding rect, and shouldAddPadding repeats the same test.
 * createElevationAnimator pairs an instant elevation change with a 100 ms translation-Z animation.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class FabElevationDelegate extends com.google.android.material.floatingactionbutton.d {

    /**
     * Last animator installed by j; it is compared by identity so that j never replaces an
     * animator set by other code.
     */
    public StateListAnimator stateListAnimator;


    public FabElevationDelegate(FloatingActionButton view, FloatingActionButton.b shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }


    @Override
    public final void f(Rect rect) {
        if (((FloatingActionButton.b) r).this$0.j) {
            super.f(rect);
        } else if (b && q.getSizeDimension() < 0) {
            int sizeDimension = (0 - q.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }


    @Override
    public final void g() {
    }


    @Override
    public final void h() {
        n();
        throw null;
    }


    @Override
    public final void i(int[] iArr) {
    }


    @Override
    public final void j(float f, float f2, float f3) {
        FloatingActionButton fab = q;
        // Rebuild the state animators only while the button still uses the last one set here
        if (fab.getStateListAnimator() == stateListAnimator) {
            StateListAnimator animator = new StateListAnimator();
            AnimatorSet set = createElevationAnimator(f, f3);
            // Every state uses elevation f; the first takes f3 as its translation-Z target and the
            // next three take f2.
            animator.addState(C, set);
            set = createElevationAnimator(f, f2);
            animator.addState(D, set);
            set = createElevationAnimator(f, f2);
            animator.addState(E, set);
            set = createElevationAnimator(f, f2);
            animator.addState(F, set);
            // In this state, the elevation jump and the translation-Z drop to zero run one after
            // the other rather than together.
            set = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            animators.add(ObjectAnimator.ofFloat(fab, "elevation", new float[]{f}).setDuration(0));
            animators.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            set.playSequentially(animators.toArray(new Animator[0]));
            set.setInterpolator(x);
            animator.addState(G, set);
            // The last state sets both elevation and translation-Z to zero.
            set = createElevationAnimator(0.0f, 0.0f);
            animator.addState(H, set);
            this.stateListAnimator = animator;
            fab.setStateListAnimator(animator);
        }

        if (shouldAddPadding()) {
            n();
            throw null;
        }
    }


    @Override
    public final void l() {
    }


    @Override
    public final void m() {
    }


    @Override
    public final float e() {
        // Reports the button's current elevation rather than a stored value.
        return this.q.getElevation();
    }


    /**
     * Duration 0 makes the elevation jump at once, while translation-Z eases over 100 ms with the
     * shared interpolator.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float hovered) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator elevationAnim = ObjectAnimator.ofFloat(q, "elevation", new float[]{elevation}).setDuration(0);
        ObjectAnimator hoverAnim = ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, new float[]{hovered}).setDuration(100);

        // play with starts both animations at the same moment.
        animatorSet.play(elevationAnim).with(hoverAnim);
        animatorSet.setInterpolator(x);
        return animatorSet;
    }


    /**
     * Same condition as the padding branches in f, so j and f agree on when padding applies.
     */
    public final boolean shouldAddPadding() {
        return ((FloatingActionButton.b) r).this$0.j
                || b && q.getSizeDimension() < 0;
    }
}
