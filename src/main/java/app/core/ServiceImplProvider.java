package app.core;

public final class ServiceImplProvider implements Provider2 {

    @Override
    public final ServiceImpl get() {
        return new ServiceImpl();
    }

    public static final class Holder {
        static {
            new ServiceImplProvider();
        }
    }
}
