package app.core;

public final class LpProvider implements e43 {
    @Override
    public final Object get() {
        // Returns a new ReleaseInfo on every call.
        return new ReleaseInfo();
    }

    public static final class Holder {
        static {
            new LpProvider();
        }
    }
}
