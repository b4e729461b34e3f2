/*
 * Dagger factory for CheckinMapper. create() and getInstance() both return the single shared
 * provider held in Holder, while get() builds a new mapper on each call.
 */
package app.core;

public final class CheckinMapperProvider implements dagger.internal.Factory<CheckinMapper> {
    @Override
    public CheckinMapper get() {
        return newInstance();
    }

    public static CheckinMapperProvider create() {
        return Holder.INSTANCE;
    }

    public static CheckinMapperProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static CheckinMapper newInstance() {
        return new CheckinMapper();
    }

    public static final class Holder {
        public static final CheckinMapperProvider INSTANCE = new CheckinMapperProvider();
    }
}
