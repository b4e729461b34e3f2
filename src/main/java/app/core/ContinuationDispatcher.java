/*
 * Abstract coroutine dispatcher base: subclasses supply dispatchTask, and this class does the
 * shared work. It wraps continuations in DispatchedContinuation, detaches reusable state when a
 * continuation is handed back, and offers a parallelism-limited view of itself. It also answers
 * context lookups and removals by key. Besides its own element key, it accepts SafeCastKey keys
 * whose base key is its own, and then the key's cast function decides whether this dispatcher
 * matches.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.LimitedDispatcher;

public abstract class ContinuationDispatcher extends CoroutineElementBase implements CameraSessionCallbacks {
    /**
     * Polymorphic key: a lookup with it returns this dispatcher through DispatcherCastFunction
     * rather than by plain key identity.
     */
    public static final DispatcherKeyType keyType = new DispatcherKeyType(CameraSessionCallbacks.Key.key, DispatcherCastFunction.INSTANCE);

    public abstract void dispatchTask(CoroutineContext context, Runnable block);

    public static final class DispatcherKeyType extends SafeCastKey<CameraSessionCallbacks, ContinuationDispatcher> {
        public DispatcherKeyType(CoroutineContext.Key key, Function1 safeCast) {
            super(key, safeCast);
        }
    }

    public ContinuationDispatcher() {
        super(CameraSessionCallbacks.Key.key);
    }

    @Override
    public final DispatchedContinuation createRequest(ContinuationImpl continuation) {
        return new DispatchedContinuation<>(this, continuation);
    }

    @Override
    public final void runSuspended(Continuation<?> continuation) {
        DispatchedContinuation controller = (DispatchedContinuation) continuation;
        AtomicReferenceFieldUpdater updater;
        // Spins while the continuation's state is still the UNDEFINED marker, re-reading the
        // updater on each pass until a real state is published.
        do {
            updater = DispatchedContinuation.stateUpdater;
        } while (updater.get(controller) == AppContext.UNDEFINED);
        Object obj = updater.get(controller);
        ReusableContinuation reusable = null;
        // Only a ReusableContinuation state is detached. Any other state object is left as it is.
        if (obj instanceof ReusableContinuation) {
            reusable = (ReusableContinuation) obj;
        }
        if (reusable != null) {
            reusable.detach();
        }
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        // Every subclass except UnconfinedDispatcher reports that dispatch is needed.
        return !(this instanceof UnconfinedDispatcher);
    }

    public ContinuationDispatcher limitedParallelism(int parallelism) {
        // checkParallelism rejects non-positive values before the wrapper is built. The
        // LimitedDispatcher then runs its work on this dispatcher.
        LimitedDispatcherKt.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    /**
     * By default a yield is dispatched like any other task. Subclasses may override this to treat
     * yields differently.
     */
    public void dispatchYield(CoroutineContext context, Runnable block) {
        this.dispatchTask(context, block);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof SafeCastKey) {
            SafeCastKey safeCastKey = (SafeCastKey) key;
            CoroutineContext.Key thisKey = this.key;
            Intrinsics.checkNotNullParameter(thisKey, "key");
            // A match occurs when the given key is this element's key itself or a SafeCastKey
            // built on it. The cast function then decides, and a result that is not an Element
            // yields null.
            if (thisKey == safeCastKey || safeCastKey.baseKey == thisKey) {
                CoroutineContext.Element tmp = (CoroutineContext.Element) safeCastKey.safeCast.invoke(this);
                if (tmp instanceof CoroutineContext.Element) {
                    return (E) tmp;
                }
                return null;
            }
            return null;
        }
        // Plain keys match only the exact dispatcher key, and that lookup returns this instance.
        if (CameraSessionCallbacks.Key.key == key) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof SafeCastKey) {
            SafeCastKey safeCastKey = (SafeCastKey) key;
            CoroutineContext.Key thisKey = this.key;
            Intrinsics.checkNotNullParameter(thisKey, "key");
            // Removal mirrors get: this element is dropped only when the key matches and the cast
            // succeeds; otherwise the context is returned unchanged.
            if ((thisKey == safeCastKey || safeCastKey.baseKey == thisKey) && ((CoroutineContext.Element) safeCastKey.safeCast.invoke(this)) != null) {
                return EmptyContext.INSTANCE;
            }
            return this;
        } else if (CameraSessionCallbacks.Key.key == key) {
            return EmptyContext.INSTANCE;
        } else {
            return this;
        }
    }

    @Override
    public String toString() {
        // Gives the simple class name plus the hex identity address, for example
        // MyDispatcher@1a2b3c.
        return this.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
    }
}
