/*
 * Interface holding a shared Defaults singleton and a Factory that creates BackendListViewModel
 * instances.
 */
package app.core;

public interface ProviderContract2 {
    Defaults defaults = Defaults.instance;

    final class Defaults {
        public static final Defaults instance = new Defaults();
    }

    interface Factory {
        BackendListViewModel create();
    }
}
