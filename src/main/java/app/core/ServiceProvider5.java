package app.core;

public final class ServiceProvider5 implements Provider2 {

    public static final class Holder {
        static {
            new ServiceProvider5();
        }
    }

    @Override // app.core.Provider2
    public final Object get() {
        return new FormStateHolder();
    }
}
