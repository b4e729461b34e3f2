/*
 * Exposes one shared provider through a lazily loaded holder. Each get() call makes a new
 * CoroutineScope backed by a fresh Job with no parent, and returns a CoroutineScopeHolder whose
 * context is read from that scope.
 */
package app.core;

import javax.inject.Provider;

public final class InstanceProvider3 implements Provider {
    public static final class Holder {
        public static final InstanceProvider3 INSTANCE = new InstanceProvider3();
    }

    public static InstanceProvider3 getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        Defaults4.INSTANCE.getClass();
        // Passing null as the parent means each scope's Job is a root Job, so scopes from separate
        // get() calls are independent of each other.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null));
        return (CoroutineScopeHolder) scope::getCoroutineContext;
    }
}
