package app.core

/**
 * A value that is handed out once: the first collector reads [content] and sets it to null, so
 * a collector that receives the same event again (after a restart or a second delivery) finds
 * no content and does nothing.
 */
class ConsumableEvent<out T>(content: T?) {

    /** The value until it is consumed; null afterwards, and null for [EMPTY]. */
    @JvmField
    var content: @UnsafeVariance T? = content

    /** True while the content has not been consumed. */
    fun hasContent(): Boolean = content != null

    /** Returns the content and consumes it; null once it has been handed out. */
    fun getContentIfNotHandled(): T? = content.also { content = null }

    companion object {
        /** An event without content, the start value of the state flows. */
        @JvmField
        val EMPTY: ConsumableEvent<Nothing> = ConsumableEvent(null)

        /** An event without content, typed as the caller needs. */
        fun <T> empty(): ConsumableEvent<T> = EMPTY
    }
}
