package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide values of the last requests, keyed by a string resource id (e.g. the UUID sent with
 * the last signed request).
 */
public final class RequestValueStore {
    public static final RequestValueStore INSTANCE = new RequestValueStore();

    public final Map<Integer, Object> values = new HashMap<>();
}
