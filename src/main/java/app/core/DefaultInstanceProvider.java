package app.core;

public final class DefaultInstanceProvider implements e43 {
    /**
     * The holder idiom creates the instance on first getInstance, and JVM class initialization
     * makes that thread-safe.
     */
    public static final class Holder {
        public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();
    }
    public static DefaultInstanceProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns the shared DtoToModelMapper.INSTANCE rather than a new mapper.
     */
    @Override
    public final Object get() {
        ClassRegistry.INSTANCE.getClass();
        DtoToModelMapper mapper = DtoToModelMapper.INSTANCE;
        j41.h(mapper);
        return mapper;
    }
}
