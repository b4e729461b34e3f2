package app.core;

import java.util.Map;

/**
 * Continuation-style fetch of product presets keyed by string; the result comes back through the
 * continuation.
 */
public interface StatsFetcher {
    Object fetch(Continuation<? super ApiResult.ResponseResult<Map<String, ProductPresetsResponse>>> continuation);
}
