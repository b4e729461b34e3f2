package app.core;

import java.time.Instant;

final class NowProvider extends i05 implements nm3 {
    public static final NowProvider INSTANCE = new NowProvider();

    public NowProvider() {
        super(0);
    }

    /**
     * Returns a new Instant.now() on every call; nothing is cached.
     */
    @Override
    public final Object b() {
        Instant instantNow = Instant.now();
        vi4.e(instantNow, "now(...)");
        return instantNow;
    }
}
