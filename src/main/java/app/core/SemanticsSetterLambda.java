/*
 * Sets the semantics property SemanticsProperties.q to Unit on the receiver it is given and
 * returns Unit, as a one-argument Kotlin function.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Sets a unit-valued semantics property on the receiver.
 */
public final class SemanticsSetterLambda extends Lambda implements Function1 {

    /**
     * Shared instance of arity 1; the lambda keeps no state, so callers can reuse this one object.
     */
    public static final SemanticsSetterLambda INSTANCE = new SemanticsSetterLambda(1);

    public SemanticsSetterLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        KProperty<Object>[] delegatedProperties = SemanticsPropertiesKt.a;
        receiver.set(SemanticsProperties.q, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
