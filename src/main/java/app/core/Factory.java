package app.core;

import androidx.constraintlayout.core.Cache;
import io.ktor.client.request.forms.InputProvider;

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
