package app.core;

/**
 * Forwards every call to the delegate. The owner argument is never stored.
 */
public final class t92 implements x34 {
    public final x34 a;

    public t92(s92 owner, x34 delegate) {
        this.a = delegate;
    }

    @Override
    public final hea I() {
        return this.a.I();
    }

    @Override
    public final k34 V() {
        return this.a.V();
    }

    @Override
    public final ay3 a() {
        return this.a.a();
    }

    @Override
    public final gs d() {
        return this.a.d();
    }

    @Override
    public final hp1 getCoroutineContext() {
        return this.a.getCoroutineContext();
    }
}
