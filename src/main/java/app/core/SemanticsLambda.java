/*
 * Semantics block for a clickable element. It sets the live-region property on the receiver to a
 * new Politeness and registers a primary action whose handler is a ClickAction bound to the stored
 * state.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsLambda extends Lambda implements Function1 {

    public final ClickableState state;

    public SemanticsLambda(ClickableState state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        PreferenceWriter l = (PreferenceWriter) obj;
        Intrinsics.checkNotNull(l, "$this$semantics");
        PropertyRef<Object>[] properties = PropertyTable.properties;
        // The property reference used for the live region is entry 3 of PropertyTable.properties.
        SemanticsKeys.LIVE_REGION.setValue(l, PropertyTable.properties[3], new Politeness());
        l.set(ActionKeys.PRIMARY, new ValuePair<>(null, new ClickAction(this.state)));
        return Unit.INSTANCE;
    }
}
