/*
 * Suspend lambda written as a state machine: label 0 starts collecting and label 1 is the resume
 * after collect suspended. Each invocation runs on a fresh copy, so runs never share progress.
 */
package app.core;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the flow into the emitter: each value goes to onNext, the end of the flow to
 * onComplete, and a failure to tryOnError.
 */
public final class EmitBlock extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * 0 before the first step and 1 once collect has begun; any other value throws.
     */
    public int label;
    public final Flow flow;
    public final ObservableEmitter emitter;

    public EmitBlock(Flow flow, ObservableEmitter emitter, Continuation continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, continuation);
        this.flow = flow;
        this.emitter = emitter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmitBlock(this.flow, this.emitter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Runs a new copy bound to the given continuation, so reusing this lambda never reuses its
        // label.
        return ((EmitBlock) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        try {
            switch (this.label) {
                case 0:
                    // The first resume carries Unit; a failure result is rethrown and reaches
                    // tryOnError.
                    ResultKt.throwOnFailure(result);
                    // Set before collect, so a collect that suspends resumes into case 1.
                    this.label = 1;
                    ObservableEmitter emitter = this.emitter;
                    FlowCollector collector = (value, continuation) -> {
                        emitter.onNext(value);
                        return Unit.INSTANCE;
                    };
                    // COROUTINE_SUSPENDED means collect paused; the continuation calls
                    // invokeSuspend again with the outcome when it resumes.
                    if (this.flow.collect(collector, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // A collect that failed after suspending resumes with a failure, which is
                    // thrown here and caught below.
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Reached both when collect returned without suspending and after a successful resume.
            this.emitter.onComplete();
        } catch (Throwable error) {
            // tryOnError, unlike onError, does not pass the error to RxJava's global handler when
            // the emitter is already disposed.
            this.emitter.tryOnError(error);
        }
        return Unit.INSTANCE;
    }
}
