/*
 * Provider that reads the current Intent from a shared atomic reference on each get call, so
 * callers see whatever the reference holds at that moment, which may be null.
 */
package app.core;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class IntentSupplier implements Provider {
    public final Provider<AtomicReference<Intent>> intentRef;

    public IntentSupplier(Provider<AtomicReference<Intent>> intentRef) {
        this.intentRef = intentRef;
    }

    @Override
    public final Object get() {
        AtomicReference<Intent> ref = this.intentRef.get();
        Globals.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(ref, "ref");
        return ref.get();
    }
}
