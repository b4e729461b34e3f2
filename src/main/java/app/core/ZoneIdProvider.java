package app.core;

import java.time.ZoneId;

public final class ZoneIdProvider implements e43 {
    public static ZoneIdProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        ZoneSource.INSTANCE.getClass();
        ZoneId timeZone = BackendRegistry.getCurrentBackend().getTimeZone().toZoneId();
        vi4.e(timeZone, "");
        return timeZone;
    }

    public static final class Holder {
        public static final ZoneIdProvider INSTANCE = new ZoneIdProvider();
    }
}
