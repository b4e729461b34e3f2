/*
 * Tests one Resource as a two-argument suspending function: create stores the resource in value on
 * a fresh instance, and invoke chains create with invokeSuspend, which answers at once without
 * suspending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "de.rendavia.mobility.core.utils.ResourceKt$awaitAnyValue$2", f = "Resource.kt", l = {}, m = "invokeSuspend")
final class AwaitAnyValue extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Holds the resource handed to create; invokeSuspend casts it to Resource.
    public Object value;

    public AwaitAnyValue() {
        super(0, (Continuation) null);
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance bound to the given continuation, so the value of this instance is
        // left untouched.
        AwaitAnyValue awaitAnyValue = new AwaitAnyValue(2, continuation);
        awaitAnyValue.value = obj;
        return (Continuation<Unit>) (Continuation) awaitAnyValue;
    }

    // True once the resource holds a value or is not an error.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before the resource is read.
        ResultKt.throwOnFailure(obj);
        Resource result = (Resource) this.value;
        // Only an Error with null data yields false; for example, an Error that carries data, or
        // any non-Error resource with null data, yields true.
        if (result.getData() != null || !(result instanceof Resource.Error)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AwaitAnyValue) (Continuation) create((Resource) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AwaitAnyValue(int i, Continuation continuation) {
        super(i, continuation);
    }
}
