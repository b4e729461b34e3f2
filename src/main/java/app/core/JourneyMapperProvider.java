/*
 * Dagger factory without dependencies: Holder keeps the one shared factory instance, which
 * create() and getInstance() return, while get() builds a new JourneyMapper on each call.
 */
package app.core;

public final class JourneyMapperProvider implements dagger.internal.Factory<JourneyMapper> {
    @Override
    public JourneyMapper get() {
        return newInstance();
    }

    public static JourneyMapperProvider create() {
        return Holder.INSTANCE;
    }

    public static JourneyMapperProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static JourneyMapper newInstance() {
        return new JourneyMapper();
    }

    public static final class Holder {
        public static final JourneyMapperProvider INSTANCE = new JourneyMapperProvider();
    }
}
