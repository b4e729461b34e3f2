/*
 * Removes a file or directory tree off the calling thread when release() is called. It launches a
 * one-shot coroutine in the supplied scope on the IO dispatcher, and that coroutine checks that
 * the path exists and then deletes it recursively. release() returns right after the launch, so
 * the deletion may still be pending or running. The work is bound to appScope's lifetime.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class DeletePathOnStart implements Releasable {

    public final CoroutineScope appScope;

    public final File cacheFile;

    public DeletePathOnStart(CoroutineScope appScope, File cacheFile) {
        Intrinsics.checkNotNullParameter(appScope, "appScope");
        this.appScope = appScope;
        this.cacheFile = cacheFile;
    }

    // Deletes the path in the background if it exists
    @Override
    public final void release() {
        CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // The coroutine body is a suspend lambda of arity two. It reaches cacheFile through the
        // enclosing instance.
        @DebugMetadata(c = "de.rendavia.mobileapi.storage.cleanup.DeletePathOnStart$onApplicationCreate$1", f = "DeletePathOnStart.kt", l = {}, m = "invokeSuspend")
        final class DeleteJob extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            public DeleteJob(Continuation<? super DeleteJob> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Each start of the coroutine gets a fresh job with its own state. The value
                // argument is ignored.
                return (Continuation<Unit>) (Continuation) new DeleteJob((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // Builds a new job from the scope and continuation, then runs its body straight
                // away with Unit.
                return ((DeleteJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows at once if the coroutine was resumed with a failure, before any file
                // work starts.
                ResultKt.throwOnFailure(result);
                DeletePathOnStart owner = DeletePathOnStart.this;
                // A missing path is a no-op, so a second release() after a finished deletion does
                // nothing.
                if (owner.cacheFile.exists()) {
                    kotlin.io.FilesKt.deleteRecursively(owner.cacheFile);
                }
                return Unit.INSTANCE;
            }
        }

        DeleteJob job = new DeleteJob(null);
        // DEFAULT start schedules the job on the dispatcher immediately. release() does not wait
        // for it.
        kotlinx.coroutines.BuildersKt.launch(this.appScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
    }
}
