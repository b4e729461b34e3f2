package app.core;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface Factory {

    /**
     * Creates a cache for the given provider.
     *
     * @param provider provider to create from.
     * @return created cache.
     */
    Cache create(InputProvider provider);
}
