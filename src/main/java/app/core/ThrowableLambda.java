package app.core;

/**
 * Shared no-op error handler, recognised by identity. It throws on a null argument.
 */
public final class ThrowableLambda extends Lambda implements Function1 {
    public static final ThrowableLambda INSTANCE = new ThrowableLambda(1);

    @Override // app.core.Function1
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((Throwable) it, "it");
        return Unit.INSTANCE;
    }

    public ThrowableLambda(int i) {
        super(i);
    }
}
