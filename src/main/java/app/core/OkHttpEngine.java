/*
 * Base for an HTTP client engine that runs on the IO dispatcher and builds its coroutine context
 * lazily on first use. register hooks an EngineInitializer into the client's pipeline at the
 * engine stage. close completes the context's job at most once, guarded by an atomic field
 * updater.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.collections.EmptySet;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.LazyKt;

public abstract class OkHttpEngine implements RequestSession {
    /**
     * newUpdater needs a volatile int field named closed; renaming the field or changing its type
     * makes class initialisation fail.
     */
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OkHttpEngine.class, "closed");
    public final String engineName;
    public final SynchronizedLazy contextLazy;
    public final CoroutineDispatcher dispatcher;
    private volatile int closed = 0;

    public OkHttpEngine() {
        this.engineName = "ktor-okhttp";
        this.dispatcher = Dispatchers.IO;
        this.contextLazy = new SynchronizedLazy(new ContextInitializer(this));
    }

    @Override
    public Set<EngineCapability<?>> getActiveSubscriptions() {
        return EmptySet.INSTANCE;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) this.contextLazy.getValue();
    }

    @Override
    public void close() {
        CompletableJob completableJob;
        // Only the first caller flips the flag from 0 to 1; every later call returns at once.
        if (!CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            return;
        }
        // Reading the context here builds it if it was never requested before. A job that is not a
        // CompletableJob is left alone.
        CoroutineContext.Element element = getCoroutineContext().get(Job.Key.INSTANCE);
        if (element instanceof CompletableJob) {
            completableJob = (CompletableJob) element;
        } else {
            completableJob = null;
        }
        if (completableJob == null) {
            return;
        }
        completableJob.complete();
    }

    @Override
    public final void register(ApiConfig apiConfig) {
        Checks.paramNotNull(apiConfig, "client");
        PipelineStage pipelineStage = EngineStates.ENGINE;
        EngineInitializer engineInitializer = new EngineInitializer(apiConfig, this, null);
        apiConfig.pipeline.intercept(pipelineStage, engineInitializer);
    }
}
