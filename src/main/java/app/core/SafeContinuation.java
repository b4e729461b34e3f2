/*
 * Lets a suspending call be resumed exactly once from any thread, whether the resume comes before
 * or after the caller decides to suspend. The result field is a state machine changed only by
 * compare-and-set. It starts at UNDECIDED, then holds either the delivered result, when resumed
 * first, or COROUTINE_SUSPENDED, when getOrThrow runs first. From COROUTINE_SUSPENDED it moves to
 * RESUMED while the delegate is resumed. The caller hands the continuation out and then calls
 * getOrThrow, which may race with resumeWith.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;

    private volatile Object result;
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> RESULT_UPDATER = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    @SuppressWarnings("unchecked")
    public SafeContinuation(Continuation<? super T> delegate) {
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        this.delegate = (Continuation<T>) delegate;
        // Starting at UNDECIDED lets either resumeWith or getOrThrow move first.
        this.result = undecided;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        return (CoroutineStackFrame) continuation;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    /**
     * If still undecided, it stores the result so getOrThrow can return it without suspending. If
     * the caller has already suspended, it switches to RESUMED and resumes the delegate. Any other
     * state means a second resume and throws.
     */
    @Override
    public final void resumeWith(Object obj) {
        while (true) {
            Object obj2 = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (obj2 == undecided) {
                do {
                    if (RESULT_UPDATER.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                } while (RESULT_UPDATER.get(this) == undecided);
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (obj2 != suspended) {
                throw new IllegalStateException("Already resumed");
            }
            do {
                if (RESULT_UPDATER.compareAndSet(this, suspended, CoroutineSingletons.RESUMED)) {
                    this.delegate.resumeWith(obj);
                    return;
                }
            } while (RESULT_UPDATER.get(this) == suspended);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    /**
     * If undecided, it switches to COROUTINE_SUSPENDED and returns that marker, so the caller
     * suspends and the result later goes to the delegate. If a result was stored first, it returns
     * it, or throws the exception of a failure result.
     */
    public final Object getOrThrow() {
        Object obj2 = this.result;
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        if (obj2 == undecided) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                if (RESULT_UPDATER.compareAndSet(this, undecided, suspended)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (RESULT_UPDATER.get(this) == undecided);
            obj2 = this.result;
        }
        // RESUMED means the value already went to the delegate, so the caller must still report
        // suspension rather than return a value.
        if (obj2 == CoroutineSingletons.RESUMED) {
            obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        } else if (obj2 instanceof Result.Failure) {
            throw SafeContinuation.<RuntimeException>sneakyThrow(((Result.Failure) obj2).exception);
        }
        return obj2;
    }

    /**
     * Starts in the given state instead of UNDECIDED.
     */
    public SafeContinuation(CoroutineSingletons result, Continuation continuation) {
        this.delegate = continuation;
        this.result = result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased, so the throwable is rethrown unchanged and this method never returns
        // normally.
        throw (E) thrown;
    }
}
