/*
 * Ktor redirect helpers: a set of two HTTP method constants, a logger named for the HttpRedirect
 * plugin, and a test of whether a status matches one of five status constants.
 */
package app.core;

import org.slf4j.Logger;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import java.util.Set;
import kotlin.collections.SetsKt;
import io.ktor.http.HttpStatusCode;

public final class HttpRedirectUtils {
    public static final Set<io.ktor.http.HttpMethod> redirectMethods;
    public static final Logger redirectPluginName;

    static {
        io.ktor.http.HttpMethod method = io.ktor.http.HttpMethod.b;
        // setOf yields a read-only set holding the two method constants.
        redirectMethods = SetsKt.setOf(new io.ktor.http.HttpMethod[]{io.ktor.http.HttpMethod.b, io.ktor.http.HttpMethod.f});
        redirectPluginName = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRedirect");
    }

    /**
     * Compares only the numeric code against five fixed HttpStatusCode statuses.
     */
    public static final boolean isRedirectStatus(HttpStatusCode status) {
        // Because only ints are compared, two status objects with the same value here match even
        // if their other fields differ.
        int value = status.a;
        return value == HttpStatusCode.c.a || value == HttpStatusCode.d.a || value == HttpStatusCode.f.a || value == HttpStatusCode.g.a || value == HttpStatusCode.e.a;
    }
}
