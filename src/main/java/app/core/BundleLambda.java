/*
 * Single-argument function that casts its input to Bundle, rejects null and returns Unit; the
 * static block builds one instance and discards it.
 */
package app.core;

import kotlin.Unit;

import android.os.Bundle;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class BundleLambda extends Lambda implements Function1 {
    static {
        new BundleLambda();
    }

    public BundleLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Bundle) obj, "");
        return Unit.INSTANCE;
    }
}
