package app.core;

import okhttp3.Request;
import okhttp3.Route;

public interface RequestFactory {
    public static final RequestFactory DEFAULT = (route, response) -> null;

    /**
     * Builds the request that retries with fresh credentials, or null to give up.
     */
    Request createCall(Route route, HttpResponse response);
}
