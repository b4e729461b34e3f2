/*
 * A one-argument function object, shared as a singleton, that casts its input to DashboardIssue
 * and returns that issue's type field.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FieldSelector extends Lambda implements Function1 {
    public static final FieldSelector INSTANCE = new FieldSelector();

    public FieldSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DashboardIssue it = (DashboardIssue) obj;
        // A null argument passes the cast but fails here, before the field is read.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.type;
    }
}
