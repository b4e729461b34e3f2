package app.core;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public static SingletonProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        // Reading the field makes sure SerializationConstants is initialized first.
        int implFactory = SerializationConstants.ImplFactory;
        return JsonBuilder.build(JsonConfig2.INSTANCE);
    }

    /**
     * The instance is created once, on the first getInstance call, under JVM class-initialization
     * locking.
     */
    public static final class Holder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
