/*
 * Holds one shared static NamedTarget obtained for the Ktor request-lifecycle plugin name.
 */
package app.core;

public final class RequestLifecycleLogging {
    public static final NamedTarget logger = NamedTargets.b("io.ktor.client.plugins.HttpRequestLifecycle");
}
