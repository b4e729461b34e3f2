/*
 * Semantics-block lambda that writes its captured boolean into the receiver's flagKey entry.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SemanticsValueLambda extends Lambda implements Function1 {
    public final boolean value;

    public SemanticsValueLambda(boolean value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver is the object the semantics block runs on; a different type throws
        // ClassCastException.
        PreferenceWriter semantics = (PreferenceWriter) receiver;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        KProperty<Object>[] properties = SemanticsDelegates.delegatedProperties;
        // Stores this.value through the delegated property at index 15, so that property slot must
        // stay aligned with flagKey.
        SemanticsKeys.flagKey.setValue(semantics, SemanticsDelegates.delegatedProperties[15], this.value);
        return Unit.INSTANCE;
    }
}
