/*
 * Builds a transition set from a fade, a bounds change and a second fade, added in that order.
 */
package app.core;

public final class FadeBoundsTransition extends TransitionSet2 {

    public FadeBoundsTransition() {
        setOrdering(1);
        addChild(new FadeTransition(2));
        addChild(new BoundsTransition());
        addChild(new FadeTransition(1));
    }
}
