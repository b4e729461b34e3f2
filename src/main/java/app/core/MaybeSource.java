/*
 * Bridges a coroutine block to an RxJava Maybe emitter. Each subscription starts rxMaybe with the
 * stored context and block, then forwards its value, error or empty completion.
 */
package app.core;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.rx3.RxMaybeKt;

public final class MaybeSource implements MaybeOnSubscribe<Object> {
    public final CoroutineContext context;
    public final kotlin.jvm.functions.Function2 block;

    public MaybeSource(CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        this.context = context;
        this.block = block;
    }

    @Override
    public final void subscribe(MaybeEmitter<Object> emitter) {
        Maybe<Object> maybe = RxMaybeKt.rxMaybe(this.context, this.block);
        // Registering the inner subscription lets disposal of the outer Maybe dispose it too,
        // which cancels the coroutine.
        emitter.setDisposable(maybe.subscribe(emitter::onSuccess, emitter::onError, emitter::onComplete));
    }
}
