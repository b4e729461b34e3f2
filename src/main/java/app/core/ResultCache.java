/*
 * Concurrent map caching serializer lookup Results, keyed by lists of KTypeWrapper.
 */
package app.core;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.serialization.KSerializer;

public final class ResultCache<T> {
    public final ConcurrentHashMap<List<KTypeWrapper>, Result<KSerializer<T>>> cache =
            new ConcurrentHashMap<>();
}
