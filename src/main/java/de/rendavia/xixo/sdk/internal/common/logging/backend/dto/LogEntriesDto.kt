package de.rendavia.xixo.sdk.internal.common.logging.backend.dto

import com.squareup.moshi.JsonClass
import app.core.LogEntry

/**
 * Representation of a batch of [LogEntry] items for backend.
 */
@JsonClass(generateAdapter = true)
internal data class LogEntriesDto(
    val originId: String,
    val logs: List<LogEntryDto>,
    val originType: String = "SMARTPHONE",
) {

    companion object {

        /**
         * Creates [LogEntriesDto] object from [originId] and list of [LogEntry] entries.
         */
        @JvmStatic
        fun fromLogEntries(originId: String, logs: List<LogEntry>): LogEntriesDto {
            // originType is not passed, so every batch built here carries the default
            // "SMARTPHONE". An empty logs list still yields a valid batch with an empty array.
            return LogEntriesDto(
                originId = originId,
                logs = logs.map {
                    LogEntryDto(
                        timestamp = it.timestamp,
                        type = it.type,
                        tag = it.tag,
                        message = it.message,
                        code = it.code,
                    )
                }

            )

        }
    }
}
