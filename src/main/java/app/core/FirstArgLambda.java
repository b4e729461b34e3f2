/*
 * Two-argument function that checks that both arguments are non-null and returns the
 * AlertDialog.Builder it was given, unchanged.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirstArgLambda extends Lambda implements Function2 {
    static {
        new FirstArgLambda();
    }

    public FirstArgLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object builder, Object error) {
        // The casts throw ClassCastException unless the arguments are a builder and a
        // LoginErrorResult; the LoginErrorResult is only null-checked.
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = (androidx.appcompat.app.AlertDialog.Builder) builder;
        LoginErrorResult errorInfo = (LoginErrorResult) error;
        Intrinsics.checkNotNullParameter(dialogBuilder, "$this$null");
        Intrinsics.checkNotNullParameter(errorInfo, "it");
        return dialogBuilder;
    }
}
