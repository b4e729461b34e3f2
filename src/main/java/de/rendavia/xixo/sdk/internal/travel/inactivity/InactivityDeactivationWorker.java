/*
 * Background WorkManager job that deactivates the current check-out state. doWork first has the
 * SDK inject the logger and state context, logs the action, then starts deactivation with a
 * WorkCallback wrapping this coroutine's continuation. The callback's onComplete or onError
 * resumes the coroutine with Success or Failure, which becomes the job result.
 */
package de.rendavia.xixo.sdk.internal.travel.inactivity;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.CheckOutStateContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import app.core.LogLevel;
import kotlin.coroutines.SafeContinuation;
import app.core.SdkHolder;

public final class InactivityDeactivationWorker extends CoroutineWorker {
    public static final class Holder {
    }

    public EventLogger xiXoEventLogger;
    public CheckOutStateContext xiXoStateContext;

    static {
        new Holder();
    }

    @Override
    public final Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        SdkHolder.INSTANCE.getClass();
        // Fills xiXoEventLogger and xiXoStateContext; must run before either field is read below.
        SdkHolder.getSdk().injectInactivityDeactivationWorker(this);
        EventLogger eventLogger = this.xiXoEventLogger;
        // A field still unset after injection throws an UninitializedPropertyAccessException
        // naming it.
        if (eventLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("xiXoEventLogger");
            throw null;
        }
        eventLogger.log(LogLevel.INFO, "Inactivity", "Deactivating due to inactivity");
        // SafeContinuation lets the callback resume the coroutine on its intercepted dispatcher,
        // whether it fires synchronously or later.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        CheckOutStateContext checkOutStateContext = this.xiXoStateContext;
        if (checkOutStateContext != null) {
            checkOutStateContext.currentState().deactivate(new WorkCallback(safeContinuation));
            // Returns the Result if the callback already fired, otherwise the suspension marker,
            // so the coroutine waits for the callback.
            Object orThrow = safeContinuation.getOrThrow();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return orThrow;
        }
        Intrinsics.throwUninitializedPropertyAccessException("xiXoStateContext");
        throw null;
    }

    public InactivityDeactivationWorker(Context context, WorkerParameters workerParameters) {
        // Both arguments are null-checked after the superclass constructor has received them.
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
    }
}
