/*
 * A value type for HTTP method names, compared by their string. GET, POST, PUT, DELETE and HEAD
 * are public constants, and ALL lists seven methods in a fixed order.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * HTTP request methods.
 */
public final class HttpMethod {
    public static final HttpMethod GET = new HttpMethod("GET");
    public static final HttpMethod POST = new HttpMethod("POST");
    public static final HttpMethod PUT = new HttpMethod("PUT");
    public static final HttpMethod DELETE;
    public static final HttpMethod HEAD;
    public static final List<HttpMethod> ALL;

    static {
        // PATCH and OPTIONS get no public constant. They are reachable only through ALL or by
        // constructing new instances.
        HttpMethod patch = new HttpMethod("PATCH");
        DELETE = new HttpMethod("DELETE");
        HEAD = new HttpMethod("HEAD");
        HttpMethod options = new HttpMethod("OPTIONS");
        // The order here is the order callers see when they iterate ALL.
        ALL = CollectionsKt.listOf(new HttpMethod[]{GET, POST, PUT, patch, DELETE, HEAD, options});
    }

    public final String value;

    public HttpMethod(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on value, so new HttpMethod("GET") equals GET. hashCode uses the
        // same string, which keeps the two consistent in hashed collections.
        if (this == o) {
            return true;
        } else if (!(o instanceof HttpMethod)) {
            return false;
        } else {
            HttpMethod other = (HttpMethod)o;
            if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("HttpMethod(value=").append(this.value).append(')').toString();
    }
}
