/*
 * Bridges a suspending handler into Rx-style emitters through two entry points, subscribe and
 * accept, which follow the same steps. Each builds a coroutine context from the dispatcher holder
 * and the stored scope, and wraps the emitter in a coroutine. It registers a cancel action over
 * that coroutine with the emitter, and only then starts the handler in default start mode.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FlowSubscriber implements Subscriber, ThrowingConsumer {
    public final CoroutineScopeHolder dispatcher;
    public final CoroutineContext scope;
    public final Function2 handler;

    public FlowSubscriber(CoroutineContext scope, Function2 handler) {
        super();
        this.dispatcher = DispatcherHolder.INSTANCE;
        this.scope = scope;
        this.handler = handler;
    }

    @Override
    public final void subscribe(EmitterSource.Emitter emitter) {
        CoroutineContext context = CoroutineContextUtils.ensureDispatched(this.dispatcher, this.scope);
        SubscriptionJob job = new SubscriptionJob(context, emitter);
        CancelAction action = new CancelAction(job);
        // The cancellable is set before start, so the emitter already holds the cancel hook when
        // the handler begins running.
        DisposableHelper.setCancellable(emitter, new CancelDisposable(action));
        job.start(CoroutineStart.DEFAULT, job, this.handler);
    }

    @Override
    public final void accept(SingleCreate.CreateEmitter emitter) {
        CoroutineContext context = CoroutineContextUtils.ensureDispatched(this.dispatcher, this.scope);
        CallbackObserver observer = new CallbackObserver(context, emitter);
        CancelAction action = new CancelAction(observer);
        DisposableHelper.setCancellable(emitter, new CancelDisposable(action));
        observer.start(CoroutineStart.DEFAULT, observer, this.handler);
    }
}
