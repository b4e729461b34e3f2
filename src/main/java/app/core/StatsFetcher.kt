package app.core

/**
 * Fetch of the product presets keyed by string.
 */
interface StatsFetcher {
    suspend fun fetch(): EndpointResult.ResponseResult<Map<String, ProductPresetsResponse>>
}
