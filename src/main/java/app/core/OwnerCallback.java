package app.core;

public final class OwnerCallback extends i05 implements nm3 {
    public final h31 owner;

    public OwnerCallback(h31 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Always returns TRUE, whether or not owner.s holds a callback.
     */
    @Override
    public final Object b() {
        nm3<rba> callback = this.owner.s;
        if (callback != null) {
            callback.b();
        }
        return Boolean.TRUE;
    }
}
