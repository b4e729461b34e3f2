package app.core;

public final class CartStateUpdater extends i05 implements pm3 {
    public final pm3<qp8, Object> delegate;

    public CartStateUpdater(pm3<? super qp8, Object> delegate) {
        super(1);
        this.delegate = (pm3<qp8, Object>) delegate;
    }

    @Override
    public final Object L(Object value) {
        qp8 invalid = (qp8) value;
        vi4.f(invalid, "invalid");
        np8 snapshot = (np8) this.delegate.L(invalid);
        // Register the new snapshot's id while holding the shared lock.
        synchronized (sp8.c) {
            sp8.d = sp8.d.u(snapshot.d());
            rba unit = rba.a;
        }
        return snapshot;
    }
}
