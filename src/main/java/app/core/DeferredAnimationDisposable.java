package app.core;

public final class DeferredAnimationDisposable implements gf2 {

    public final a2a animation;

    public final a2a.a deferredAnimation;

    public DeferredAnimationDisposable(a2a animation, a2a.a deferredAnimation) {
        this.animation = animation;
        this.deferredAnimation = deferredAnimation;
    }

    /**
     * Removes the key of the current deferred value from transition.h; does nothing when there is
     * no value or the value has no key.
     */
    @Override
    public final void c() {
        a2a transition = this.animation;
        a2a.a deferredAnimation = this.deferredAnimation;
        vi4.f(deferredAnimation, "deferredAnimation");
        a2a.a.a_2 value = (a2a.a.a_2) deferredAnimation.c.getValue();
        if (value != null) {
            a2a.d key = value.a;
            if (key != null) {
                transition.h.remove(key);
            }
        }
    }
}
