package app.core;

/**
 * Exposes the route channel alongside the coroutine scope it inherits.
 */
public interface Router extends CoroutineScopeHolder {

    RouteChannel getRouter();
}
