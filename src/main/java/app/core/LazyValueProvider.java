package app.core;

public final class LazyValueProvider extends i05 implements nm3 {
    public final qt8<nm3<c35>> provider;

    public LazyValueProvider(qt8<? extends nm3<? extends c35>> state) {
        super(0);
        this.provider = (qt8<nm3<c35>>) (qt8) state;
    }

    @Override
    public final Object b() {
        return (c35) this.provider.getValue().b();
    }
}
