/*
 * target must be a Callable when kind is 1, or the cast throws. Any other kind throws
 * IllegalStateException, and an exception thrown by call escapes accept to its caller.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * Emitter body of a single: kind 1 emits what the wrapped callable returns.
 */
public final class LambdaAdapter implements ThrowingConsumer {
    public final int kind;
    public final Object target;

    public LambdaAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(SingleCreate.CreateEmitter createEmitter) throws Exception {
        switch (this.kind) {
            case 1:
                createEmitter.onSuccess(((Callable) this.target).call());
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
