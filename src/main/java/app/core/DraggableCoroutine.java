/*
 * Three-argument suspend lambda whose body only finishes. invoke reads the Offset from its second
 * argument, builds a new instance on the continuation passed third, and runs invokeSuspend at
 * once. invokeSuspend rethrows a failure result and otherwise returns Unit without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DraggableKt$draggable$1", f = "Draggable.kt", l = {}, m = "invokeSuspend")
public final class DraggableCoroutine extends SuspendLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casting the second argument to Offset throws ClassCastException for any other type.
        long j = ((Offset) obj2).packedValue;
        DraggableCoroutine draggableCoroutine = new DraggableCoroutine(3, (Continuation) obj3);
        return draggableCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public DraggableCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
