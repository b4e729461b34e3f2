/*
 * Singleton factory whose every get call creates a new ProvidedValue; the instance lives in a
 * nested holder class, so it is built when getInstance is first called.
 */
package app.core;

public final class ProvidedValueFactory implements InstanceProvider {

    public static final class Holder {
        public static final ProvidedValueFactory INSTANCE = new ProvidedValueFactory();
    }

    public static ProvidedValueFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new ProvidedValue();
    }
}
