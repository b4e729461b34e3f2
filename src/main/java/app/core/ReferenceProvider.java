/*
 * Provider that, on every get, fetches an AtomicReference from the injected provider and returns
 * whatever function it holds at that moment, so later calls see later changes to the reference.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReferenceProvider implements Provider {
    public final Provider<AtomicReference<Function1<Continuation<Unit>, Object>>> refSupplier;

    public ReferenceProvider(Provider<AtomicReference<Function1<Continuation<Unit>, Object>>> provider) {
        this.refSupplier = provider;
    }

    @Override
    public final Object get() {
        AtomicReference<Function1<Continuation<Unit>, Object>> atomicReference = this.refSupplier.get();
        Globals.INSTANCE.getClass();
        // A null reference fails here with Kotlin's parameter check rather than at
        // atomicReference.get().
        Intrinsics.checkNotNullParameter(atomicReference, "ref");
        return atomicReference.get();
    }
}
