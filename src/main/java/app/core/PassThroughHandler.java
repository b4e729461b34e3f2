/*
 * A shared two-argument function that checks that neither the AlertDialog.Builder nor the
 * LoginErrorResult is null, then returns the builder unchanged, so the dialog gets no extra
 * configuration from the error.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PassThroughHandler extends Lambda implements Function2 {

    public static final PassThroughHandler INSTANCE = new PassThroughHandler();
    public PassThroughHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.appcompat.app.AlertDialog.Builder receiver = (androidx.appcompat.app.AlertDialog.Builder) p1;
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        Intrinsics.checkNotNullParameter(((LoginErrorResult) p2), "it");
        return receiver;
    }
}
