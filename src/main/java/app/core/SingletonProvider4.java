/*
 * Dagger factory reached through getInstance, which returns one shared factory from a holder
 * class; each get call still builds a new rg8.
 */
package app.core;

public final class SingletonProvider4 implements dagger.internal.Factory {
    public static SingletonProvider4 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new rg8();
    }

    public static final class SingletonHolder {
        public static final SingletonProvider4 INSTANCE = new SingletonProvider4();
    }
}
