/*
 * One-argument lambda that fills a semantics receiver for a scrollable element. It sets the group
 * flag to TRUE, builds an AxisRange whose value and maximum are read from the ScrollPosition, and
 * stores it under the primary axis key when expanded is true, otherwise under the secondary one.
 * When hasAction is true it also adds a scroll action backed by a ScrollGestureFunction. It
 * returns VoidResult.
 */
package app.core;

public final class SemanticsConfigurer extends BaseLambda implements SingleArgFunction {
    public final CoroutineScopeHolder callback;
    public final boolean expanded;
    public final boolean hasAction;
    public final ScrollPosition state;

    /**
     * The ScrollPosition argument is stored in state and the CoroutineScopeHolder argument in
     * callback, whatever the parameter names say.
     */
    public SemanticsConfigurer(boolean z, boolean z2, boolean z3, ScrollPosition callback, CoroutineScopeHolder state) {
        super(1);
        this.selected = z;
        this.expanded = z2;
        this.hasAction = z3;
        this.state = callback;
        this.callback = state;
    }

    public final boolean selected;

    @Override
    public final Object invoke(Object obj) {
        PreferenceWriter semantics = (PreferenceWriter) obj;
        ParamChecks.checkNotNull(semantics, "$this$semantics");
        SemanticsKeys.groupFlag.setValue(semantics, SemanticsDelegates.properties[6], Boolean.TRUE);
        AxisRange scrollAxisRange = new AxisRange(new ScrollValueSupplier(this.state), new ScrollMaxSupplier(this.state), this.selected);
        // expanded both chooses the axis key and is passed to the scroll gesture, so the range and
        // the action always refer to the same axis.
        boolean z = this.expanded;
        if (z) {
            SemanticsKeys.primaryAxisRange.setValue(semantics, SemanticsDelegates.properties[9], scrollAxisRange);
        } else {
            SemanticsKeys.secondaryAxisRange.setValue(semantics, SemanticsDelegates.properties[8], scrollAxisRange);
        }
        if (this.hasAction) {
            ScrollGestureFunction scrollGestureFunction = new ScrollGestureFunction(this.callback, z, this.state);
            semantics.set(ActionKeys.SCROLL_ACTION, new ActionEntry<>(null, scrollGestureFunction));
        }
        return VoidResult.INSTANCE;
    }
}
