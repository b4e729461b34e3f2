/*
 * Dagger factory with one shared instance. create and getInstance both return Holder.INSTANCE,
 * which is built when Holder is first loaded, while get and newInstance make a new StyleRegistry
 * on every call.
 */
package app.core;

public final class StyleRegistryProvider implements dagger.internal.Factory<StyleRegistry> {
    @Override
    public StyleRegistry get() {
        return newInstance();
    }

    public static StyleRegistryProvider create() {
        return Holder.INSTANCE;
    }

    public static StyleRegistryProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static StyleRegistry newInstance() {
        return new StyleRegistry();
    }

    public static final class Holder {
        public static final StyleRegistryProvider INSTANCE = new StyleRegistryProvider();
    }
}
