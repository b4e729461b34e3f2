package app.core;

/**
 * Base for effects that draw a state layer over their content.
 */
public abstract class StateLayerEffect implements ActionListener {

    public final AnimatableValueState stateAnimation;

    /**
     * bounded decides both the default radius and whether the circle is clipped.
     */
    public StateLayerEffect(final MutableValueState state, final boolean bounded) {
        this.stateAnimation = new AnimatableValueState(state, bounded);
    }

    /**
     * Implementers define what happens when the state value changes.
     * @param state State value.
     * @param scope Scope for the work started on the change.
     */
    public abstract void onStateChange(final NanoValue state, CoroutineScopeHolder scope);

    /**
     * Implementers define how the overlay is drawn for the given state.
     * @param state State value.
     */
    public abstract void drawOverlay(final NanoValue state);

    /**
     * Draws the state layer as a circle, clipped to the drawing size when bounded.
     *
     * @param drawScope    scope to draw from
     * @param radius       circle radius, or NaN for the default radius
     * @param rippleColor  color to fill the circle with
     */
    public final void drawStateLayer(DrawingScope drawScope, float radius, long rippleColor) {
        AnimatableValueState stateAnimation = this.stateAnimation;
        boolean isNaN = Float.isNaN(radius);
        boolean bounded = stateAnimation.bounded;
        // NaN means no explicit radius, so it is derived from the drawing size; otherwise the
        // given value is converted with toPx.
        float targetRadius = isNaN ? RippleRadius.endRadius(drawScope, bounded, drawScope.getSize()) : drawScope.toPx(radius);
        float alpha = ((Number) stateAnimation.alpha.getValue()).floatValue();
        // A fully transparent state draws nothing.
        if (alpha > 0.0f) {
            long color = Colors.withAlpha(rippleColor, alpha);
            if (bounded) {
                float width = Sizes.width(drawScope.getSize());
                float height = Sizes.height(drawScope.getSize());
                DrawingContext context = drawScope.getDrawContext();
                long previousSize = context.getSize();
                // save and restore limit the clip to this circle, and the previous size is put
                // back afterwards.
                context.getCanvas().save();
                // Clipping to the drawing bounds keeps a bounded layer from spilling outside.
                context.transform.clipRect(0.0f, 0.0f, width, height, 1);
                DrawingScope.drawCircle(drawScope, color, targetRadius, 0L, 124);
                context.getCanvas().restore();
                context.setSize(previousSize);
            } else {
                DrawingScope.drawCircle(drawScope, color, targetRadius, 0L, 124);
            }
        }
    }
}
