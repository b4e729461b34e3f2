/*
 * Caches the outcome of asynchronous font loads, keyed by the font alone, so a repeated request
 * returns the stored result instead of calling the loader again. Lookups and writes share one lock
 * object, and that lock is released while the wrapper runs. Null results go into globalCache and
 * non-null results into sized. storeResult lets callers record an outcome from outside with the
 * same split.
 */
package app.core

import androidx.compose.ui.text.font.Font

internal class AsyncTypefaceCache {
    private val lock = FloatUtils()
    private val sized: EntryCache<CacheKey, AsyncTypefaceResult> =
        EntryCache<CacheKey, AsyncTypefaceResult>()
    private val globalCache: FallbackCache<CacheKey, AsyncTypefaceResult> =
        FallbackCache(0)

    suspend fun loadFont(font: Font, loader: FontLoader, wrapper: suspend () -> Any?): Any? {
        loader.clearCache()
        val key = CacheKey(font, null)
        synchronized(lock) {
            // sized is checked before globalCache. A hit whose stored result is null still returns
            // here, so a load that produced null is not retried.
            val sizedRes = sized.get(key) ?: globalCache.get(key)
            if (sizedRes != null) return sizedRes.result
        }
        // This runs outside the lock, so two callers that miss at the same time may both invoke
        // wrapper. The later put replaces the earlier entry.
        val resolved = wrapper()
        // results loaded here are never kept permanently
        val isFinalResult = false
        synchronized(lock) {
            if (resolved == null) {
                globalCache.put(key, AsyncTypefaceResult(null))
            } else if (isFinalResult) {
                globalCache.put(key, AsyncTypefaceResult(resolved))
            } else {
                this.sized.put(key, AsyncTypefaceResult(resolved))
            }
        }
        return resolved
    }

    class AsyncTypefaceResult(val result: Any?) {
        override fun equals(other: Any?): Boolean = other is AsyncTypefaceResult && result == other.result
        override fun hashCode(): Int = result?.hashCode() ?: 0
        override fun toString(): String = "AsyncTypefaceResult(result=$result)"
    }

    /**
     * Equality and hashing use both fields. Every key built here has a null loaderKey, so two keys
     * match exactly when their fonts are equal.
     */
    class CacheKey(private val font: Font, private val loaderKey: Any?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheKey) return false
            return font == other.font && loaderKey == other.loaderKey
        }

        override fun hashCode(): Int {
            var result = font.hashCode()
            result = 31 * result + (loaderKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Key(font=$font, loaderKey=$loaderKey)"
        }
    }

    companion object {
        fun storeResult(cache: AsyncTypefaceCache, font: Font, loader: FontLoader, result: Any?) {
            loader.clearCache()
            val key = CacheKey(font, null)
            synchronized(cache.lock) {
                if (result == null) {
                    cache.globalCache.put(key, AsyncTypefaceResult(null))
                } else {
                    cache.sized.put(key, AsyncTypefaceResult(result))
                }
            }
        }
    }
}
