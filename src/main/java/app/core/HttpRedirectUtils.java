package app.core;

import java.util.Set;

public final class HttpRedirectUtils {
    public static final Set<k34> redirectMethods;
    public static final df5 redirectPluginName;

    static {
        k34 method = k34.b;
        redirectMethods = a22.k0(new k34[]{k34.b, k34.f});
        redirectPluginName = rg.b("io.ktor.client.plugins.HttpRedirect");
    }

    /**
     * Compares only the numeric code against five fixed w44 statuses.
     */
    public static final boolean isRedirectStatus(w44 status) {
        int value = status.a;
        return value == w44.c.a || value == w44.d.a || value == w44.f.a || value == w44.g.a || value == w44.e.a;
    }
}
