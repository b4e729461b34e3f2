/*
 * Turns checked-in location updates into location-mocking dashboard issues. Each update becomes a
 * mock flag, which is forced false when the SDK configuration ignores mock locations. After the
 * first mock, each change of that flag yields an ERROR or OK issue stamped with the current time.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map

class MockLocationMonitoringService(
    private val timeProvider: TimeProvider,
    private val checkedInLocationProvider: CheckedInLocationProvider,
    private val sdkConfiguration: SdkConfiguration,
) : MonitoringService {

    override suspend fun checkState() {
        // Do nothing
    }

    // Nothing is reported until a mocked location has been seen once
    override fun monitor(): Flow<DashboardIssue> = with(checkedInLocationProvider.locationUpdates()) {
        // For example, flags false, true, true, false give ERROR then OK, because
        // distinctUntilChanged drops the repeated true.
        map { locationState ->
            locationState.isFromMockProvider && !sdkConfiguration.ignoreMockLocation
        }.dropWhile { isMockLocation ->
            !isMockLocation
        }.distinctUntilChanged().map { isMockLocation ->
            DashboardIssue(
                type = ProtectionCheckType.LOCATION_MOCKING,
                status = if (isMockLocation) EventStatus.ERROR else EventStatus.OK,
                timestamp = timeProvider.now(),
            )
        }
    }
}
