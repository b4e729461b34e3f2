/*
 * Context helpers for launching coroutines. ensureDispatched merges a scope's context with an
 * extra one and adds the default dispatcher when no interceptor is present. mergeContexts does
 * that merge and treats Stateful elements specially. updateThreadContext walks caller frames to
 * hand a context to the nearest ContinuationMarker.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineContextUtils {

    /**
     * Merges with element reset turned on. Example: a scope with no interceptor plus an empty
     * extra context yields the merged context plus Dispatchers.Default; if either context carries
     * a ContinuationInterceptor, no dispatcher is added.
     */
    public static final CoroutineContext ensureDispatched(CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        CoroutineContext mergeContexts = mergeContexts(coroutineScope.getCoroutineContext(), coroutineContext, true);
        CoroutineDispatcher coroutineDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        return (mergeContexts == coroutineDispatcher || mergeContexts.get(kotlin.coroutines.ContinuationInterceptor.Key) != null) ? mergeContexts : mergeContexts.plus(coroutineDispatcher);
    }

    /**
     * Combines two contexts so that the second wins on key clashes. Each context is first folded
     * with BooleanOrCombiner, starting from false; when both folds give false, the result is a
     * plain plus.
     */
    public static final CoroutineContext mergeContexts(CoroutineContext coroutineContext, CoroutineContext coroutineContext2, final boolean resetElements) {
        boolean booleanValue = ((Boolean) coroutineContext.fold(Boolean.FALSE, BooleanOrCombiner.INSTANCE)).booleanValue();
        boolean booleanValue2 = ((Boolean) coroutineContext2.fold(Boolean.FALSE, BooleanOrCombiner.INSTANCE)).booleanValue();
        if (!booleanValue && !booleanValue2) {
            return coroutineContext.plus(coroutineContext2);
        }
        // ref holds what remains of the second context. The lambda removes keys from it as it
        // takes elements over, so those elements are not added a second time at the end.
        final ObjectRef ref = new ObjectRef();
        ref.element = (CoroutineContext) coroutineContext2;
        EmptyContext emptyContext = EmptyContext.INSTANCE;

        // Adds each element of the first context; stateful elements are taken over from the second one when present there
        final class MergeFunction extends Lambda implements Function2 {
            MergeFunction() {
                super(2);
            }

            @Override // Function2
            public Object invoke(Object o, Object o1) {
                CoroutineContext result;
                CoroutineContext acc = (CoroutineContext) o;
                CoroutineContext.Element element = (CoroutineContext.Element) o1;
                if (!(element instanceof Stateful)) {
                    result = acc.plus(element);
                } else if (((CoroutineContext) ref.element).get(element.getKey()) == null) {
                    // This Stateful element has no counterpart in the second context, so it is
                    // kept; it is reset first only when resetElements is true.
                    Stateful stateful = (Stateful) element;
                    if (resetElements) {
                        stateful = stateful.reset();
                    }
                    result = acc.plus(stateful);
                } else {
                    // The key is removed from the remainder so it is not added twice; the second
                    // context's element is used instead.
                    CoroutineContext.Element override = ((CoroutineContext) ref.element).get(element.getKey());
                    ref.element = ((CoroutineContext) ref.element).minus(element.getKey());
                    result = acc.plus(override);
                }
                return result;
            }
        }

        MergeFunction mergeFunction = new MergeFunction();
        // Folding the first context from the empty context rebuilds it in order through
        // MergeFunction. Example: first {A stateful with key K, B} and second {A' with key K, C}
        // give A', B, and then plus the remainder {C}.
        CoroutineContext coroutineContext3 = (CoroutineContext) coroutineContext.fold(emptyContext, mergeFunction);
        // The remainder goes through CopyElementFn, which resets its Stateful elements, only when
        // the second context's fold gave true.
        if (booleanValue2) {
            ref.element = (CoroutineContext) ((CoroutineContext) ref.element).fold(emptyContext, CopyElementFn.INSTANCE);
        }
        // The remainder is added last, so any of its elements replace same-key elements of the
        // rebuilt first context.
        return coroutineContext3.plus((CoroutineContext) ref.element);
    }

    /**
     * Returns null unless the continuation is a stack frame and the context has an Undispatched
     * element. Otherwise it walks toward callers and returns the first ContinuationMarker it
     * finds, after calling updateContext on it with the context and obj.
     */
    public static final ContinuationMarker<?> updateThreadContext(Continuation<?> continuation, CoroutineContext coroutineContext, Object obj) {
        ContinuationMarker<?> continuation2;
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (!(coroutineContext.get(Undispatched.KEY) != null)) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        while (true) {
            // A DispatchedMarker ends the search with null. The starting frame is tested for this
            // before stepping, while only callers are tested for ContinuationMarker.
            if (frame instanceof DispatchedMarker) {
                continuation2 = null;
                break;
            }
            frame = frame.getCallerFrame();
            if (frame == null) {
                continuation2 = null;
                break;
            }
            if (frame instanceof ContinuationMarker) {
                continuation2 = (ContinuationMarker<?>) frame;
                break;
            }
        }
        if (continuation2 != null) {
            continuation2.updateContext(coroutineContext, obj);
        }
        return continuation2;
    }
}
