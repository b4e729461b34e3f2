package app.core;

public final class LazyDeferredCoroutine<T> extends d92<T> {
    public final io1<rba> continuation;

    public LazyDeferredCoroutine(hp parentContext, dn3<? super tp1, ? super io1<? super T>, ? extends Object> block) {
        super(parentContext, true, false);
        // The block is wrapped once here; every G0 call hands this same continuation to f52.X.
        this.continuation = df4.f(this, this, block);
    }

    @Override
    public final void G0() {
        f52.X(this.continuation, this);
    }
}
