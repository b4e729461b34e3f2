package app.core;

import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeKt {
    /**
     * A context that already holds a Job is rejected, because the returned single's lifecycle goes
     * through its Disposable handle.
     */
    public static final Single createSingle(CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        if (context.K0(kotlinx.coroutines.Job.b.a) != null) {
            String message = "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had "
                    + context;
            throw new IllegalArgumentException(message.toString());
        }
        v28 source = new v28(context, block);
        return new io.reactivex.rxjava3.internal.operators.single.SingleCreate<>(source);
    }
}
