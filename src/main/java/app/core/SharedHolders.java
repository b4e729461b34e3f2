/*
 * Exposes one Shared object as an interface constant, created at class initialization.
 */
package app.core;

public interface SharedHolders {

    Shared instance = Shared.INSTANCE;

    static final class Shared {

        public static final Shared INSTANCE;

        static {
            INSTANCE = new Shared();
        }
    }
}
