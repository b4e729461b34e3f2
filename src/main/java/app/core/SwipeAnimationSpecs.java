package app.core;

public final class SwipeAnimationSpecs {
    public static final EasingSpec<rg2> standardSpec = new EasingSpec<>(120, sl2.a_4, 2);
    public static final EasingSpec<rg2> slowSpec = new EasingSpec<>(150, new bt1(0.6f), 2);
    public static final EasingSpec<rg2> fastSpec = new EasingSpec<>(120, new bt1(0.6f), 2);

    /**
     * A new interaction picks its spec from to; when to is null, from decides. Unknown kinds snap
     * with no animation.
     */
    public static final Object animateToState(rj<rg2, ?> animatable, float targetValue, InteractionEvent from, InteractionEvent to, io1<? super rba> continuation) {
        EasingSpec easingSpec;
        if (to != null) {
            if (to instanceof PressEvent || to instanceof DragStartEvent || to instanceof HoverEvent || to instanceof FocusEvent) {
                easingSpec = standardSpec;
            } else {
                easingSpec = null;
            }
        } else if (from != null) {
            if (from instanceof PressEvent || from instanceof DragStartEvent) {
                easingSpec = slowSpec;
            } else if (from instanceof HoverEvent) {
                easingSpec = fastSpec;
            } else if (from instanceof FocusEvent) {
                easingSpec = slowSpec;
            } else {
                easingSpec = null;
            }
        } else {
            easingSpec = null;
        }
        if (easingSpec != null) {
            Object runAnimation = rj.b(animatable, new rg2(targetValue), easingSpec, continuation);
            // The suspension marker is passed through so the caller suspends too.
            if (runAnimation == vp1.COROUTINE_SUSPENDED) {
                return runAnimation;
            }
        } else {
            Object snapped = animatable.d(new rg2(targetValue), continuation);
            if (snapped == vp1.COROUTINE_SUSPENDED) {
                return snapped;
            }
        }
        return rba.a;
    }
}
