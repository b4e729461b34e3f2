/*
 * Dagger factory for a set of OkHttp interceptors taken from pathSets.visited. It holds one
 * PathSets rather than a provider, and each get returns a new HashSet copy, so callers may change
 * the set without touching visited.
 */
package app.core;

import javax.inject.Provider;

public final class AuthenticatedInterceptorsProvider implements dagger.internal.Factory<java.util.Set<okhttp3.Interceptor>> {
    private final PathSets pathSets;

    public AuthenticatedInterceptorsProvider(PathSets pathSets) {
        this.pathSets = pathSets;
    }

    @Override
    public java.util.Set<okhttp3.Interceptor> get() {
        return newInstance(pathSets);
    }

    public static AuthenticatedInterceptorsProvider create(PathSets pathSets) {
        return new AuthenticatedInterceptorsProvider(pathSets);
    }

    public static java.util.Set<okhttp3.Interceptor> newInstance(PathSets pathSets) {
        return new java.util.HashSet<okhttp3.Interceptor>(pathSets.visited);
    }
}
