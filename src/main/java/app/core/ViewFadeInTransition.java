/*
 * Transition that, when start values are captured, sets the view's alpha to 1 through the shared
 * alpha helper and then calls remove on the given values with itself.
 */
package app.core;

import android.view.View;

public final class ViewFadeInTransition extends Transition2 {
    public final View view;

    public ViewFadeInTransition(View view) {
        this.view = view;
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        ViewAlphaHelper viewAlphaHelper = Animations.alphaHelper;
        viewAlphaHelper.writeAlpha(this.view, 1.0f);
        viewAlphaHelper.getClass();
        transitionValues.remove(this);
    }
}
