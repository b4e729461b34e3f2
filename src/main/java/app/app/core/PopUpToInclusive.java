/*
 * A single shared Kotlin one-argument function object for an androidx navigation popUpTo
 * configuration block, returning Unit after making its change.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import androidx.navigation.PopUpToBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PopUpToInclusive extends Lambda implements Function1 {
    public static final PopUpToInclusive INSTANCE = new PopUpToInclusive(1);

    /**
     * Sets inclusive to true on the PopUpToBuilder receiver. All callers share one instance.
     */
    @Override
    public final Object invoke(Object o) {
        // An argument that is not a PopUpToBuilder throws ClassCastException, and a null argument
        // throws from the null check.
        PopUpToBuilder builder = (PopUpToBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$popUpTo");
        builder.setInclusive(true);
        return Unit.INSTANCE;
    }

    public PopUpToInclusive(int arity) {
        super(arity);
    }
}
