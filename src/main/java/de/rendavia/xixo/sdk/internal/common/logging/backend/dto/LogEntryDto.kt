package de.rendavia.xixo.sdk.internal.common.logging.backend.dto

import app.core.LogLevel as LogType
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Representation of [eos.LogEntry] for backend.
 */
@JsonClass(generateAdapter = true)
internal class LogEntryDto(
    val timestamp: Instant,
    val type: LogType,
    val tag: String,
    val message: String,
    val code: Int,
)
