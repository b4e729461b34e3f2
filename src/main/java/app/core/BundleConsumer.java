/*
 * A one-argument Kotlin function that takes a Bundle, fails if it is null, and otherwise only
 * returns Unit; the static block builds one instance and discards it.
 */
package app.core;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BundleConsumer extends Lambda implements Function1 {
    static {
        new BundleConsumer();
    }

    public BundleConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Bundle it = (Bundle) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
