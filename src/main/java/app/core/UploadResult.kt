/*
 * Sealed outcomes of an upload, each with a short describe text.
 */
package app.core

sealed class UploadResult {
    abstract fun describe(): String

    data class Success(val count: Int) : UploadResult() {
        override fun describe(): String = count.toString()
    }

    data class SuccessByType(val counts: Map<out Enum<*>, Int>) : UploadResult() {
        /**
         * Entries appear in the map's iteration order; a count of 3 for constant A gives {A=3}.
         */
        override fun describe(): String = counts.entries.joinToString(",", "{", "}") { "${it.key}=${it.value}" }
    }

    data object Ignored : UploadResult() {
        override fun describe(): String = "ignored"
    }

    data object Failed : UploadResult() {
        override fun describe(): String = "failed"
    }
}
