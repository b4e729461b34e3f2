package app.core

import java.time.Instant

/**
 * One operating-state event of the check-in dashboard: the result of a [ProtectionCheckType] check
 * at [timestamp], with optional string details.
 */
data class DashboardIssue(
    @JvmField val type: ProtectionCheckType,
    @JvmField val status: EventStatus,
    @JvmField val timestamp: Instant,
    @JvmField val details: Map<String, String> = emptyMap(),
) {
    /** The check does not pass: a warning or an error is pending. */
    fun isActive(): Boolean = status != EventStatus.OK

    fun isNominal(): Boolean = status == EventStatus.OK

    fun isError(): Boolean = status == EventStatus.ERROR
}
