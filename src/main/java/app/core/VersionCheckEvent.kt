package app.core

import eos.DeviceStatus
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** How long the version check may take, and how long its answer is reused (ms). */
private const val VERSION_CHECK_TIMEOUT = 10_000L

/**
 * The version check of the dashboard: the check-in API is asked about this installation's versions for
 * the tenant; the first device state it reports at ERROR level blocks check-in as a DEVICE_STATUS issue.
 * No such state, or no answer, blocks nothing (null).
 */
fun versionCheckEvent(service: ServiceFacade, tenant: String?): Flow<DashboardIssue?> = flow {
    val response = runCatching { service.fetchVersion(tenant, VERSION_CHECK_TIMEOUT) as VersionCheckResponse }.getOrNull()
    val error = response?.deviceStates.orEmpty().filterNotNull().map { it.toDomain() }
        .firstOrNull { it.level == DeviceStatus.Level.ERROR }
    emit(
        error?.let {
            DashboardIssue(
                ProtectionCheckType.DEVICE_STATUS,
                EventStatus.ERROR,
                Instant.now(),
                mapOf("type" to it.type, "description" to it.description, "message" to it.message),
            )
        },
    )
}
