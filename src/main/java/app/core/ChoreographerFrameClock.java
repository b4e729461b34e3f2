package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Unit;

import android.view.Choreographer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Frame clock that delivers frame times from the given {@link Choreographer}.
 */
public final class ChoreographerFrameClock implements gz5 {
    /**
     * [choreographer] is used to post callbacks for the next frame.
     */
    public final Choreographer choreographer;
    /**
     * [frameDispatcher] shares its frame callback list when it runs on the same choreographer; may be null.
     */
    public final aj frameDispatcher;

    public ChoreographerFrameClock(Choreographer _choreographer, aj _frameDispatcher) {
        this.choreographer = _choreographer;
        this.frameDispatcher = _frameDispatcher;
    }

    @Override
    public final <E extends CoroutineContext.Element> E K0(CoroutineContext.Key<E> _key) {
        Intrinsics.checkNotNullParameter(_key, "key");
        return CoroutineContext.Element.a.a(this, _key);
    }

    @Override
    public final <R> R Y(R _initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> _operation) {
        Intrinsics.checkNotNullParameter(_operation, "operation");
        return _operation.invoke(_initial, this);
    }

    @Override
    public final CoroutineContext d0(CoroutineContext _context) {
        Intrinsics.checkNotNullParameter(_context, "context");
        return CoroutineContext.a.a(this, _context);
    }

    @Override
    public final CoroutineContext w(CoroutineContext.Key<?> _key) {
        Intrinsics.checkNotNullParameter(_key, "key");
        return CoroutineContext.Element.a.b(this, _key);
    }

    /**
     * Waits for the next frame and resumes with the block's result for that frame time.
     * If no dispatcher on this choreographer is available, the callback is posted
     * through [Choreographer.postFrameCallback] directly.
     * @param _block block invoked with the frame time.
     * @param _continuation continuation to resume.
     * @param <R> R.
     * @return R Object.
     */
    @Override
    public final <R> Object C0(Function1<? super Long, ? extends R> _block, kotlin.coroutines.Continuation<? super R> _continuation) {
        aj dispatcher;
        CancellableContinuationImpl cancellable;
        FrameCallbackResumer callback;

        // The dispatcher given at construction wins; only when it is null is one looked up in the
        // continuation's context.
        dispatcher = frameDispatcher;
        if (dispatcher == null) {
            CoroutineContext.Element element = _continuation.c().K0(mo1.a.a);
            dispatcher = element instanceof aj ? (aj) element : null;
        }
        cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(_continuation), 1);
        cancellable.initCancellability();

        callback = new FrameCallbackResumer(cancellable, this, _block);

        // The shared callback list only helps when the dispatcher drives this same choreographer;
        // otherwise the callback is posted directly.
        if (dispatcher == null || !Intrinsics.areEqual(dispatcher.c, this.choreographer)) {
            choreographer.postFrameCallback(callback);
            /**
             * class FrameRemover removes the posted frame callback again.
             */
            final class FrameRemover extends Lambda implements Function1 {
                FrameRemover() {
                    super(1);
                }

                @Override
                public final Object L(Object param1) {
                    Throwable e = (Throwable) param1;
                    choreographer.removeFrameCallback(callback);
                    return Unit.INSTANCE;
                }
            }
            // On cancellation the posted callback is removed, so a cancelled wait does not run the
            // block on the next frame.
            cancellable.E(new FrameRemover());
        } else {
            // The list and the j flag change together under dispatcher.e. Because j is set before
            // posting k, a second waiter only joins the list and does not post k again.
            synchronized(dispatcher.e) {
                dispatcher.g.add(callback);
                if (!dispatcher.j) {
                    dispatcher.j = true;
                    dispatcher.c.postFrameCallback(dispatcher.k);
                }
                Unit unit = Unit.INSTANCE;
            }
            // On cancellation the callback is taken out of the shared list again.
            cancellable.E(new FrameCallbackCanceller(dispatcher, callback));
        }
        Object result = cancellable.s();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
