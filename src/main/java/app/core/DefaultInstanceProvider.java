/*
 * Dagger factory whose get returns the shared DtoToModelMapper.instance and throws if that field
 * is null; its single factory object is created lazily through Holder.
 */
package app.core;

public final class DefaultInstanceProvider implements dagger.internal.Factory {
    public static final class Holder {
        public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();
    }
    public static DefaultInstanceProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        ClassRegistry.INSTANCE.getClass();
        DtoToModelMapper mapper = DtoToModelMapper.instance;
        dagger.internal.Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }
}
