/*
 * Stores a snapshot pairing a network timestamp with the wall clock and elapsed realtime taken at
 * the same moment, and grades how far it can still be trusted. getTimeReference reads the
 * snapshot, checks it against the current boot, picks a trust level and may rewrite a drifted
 * system timestamp. saveNewTimeReference replaces the snapshot and tags it with the current boot
 * count.
 */
package app.core

import android.os.SystemClock
import app.core.TimeReferenceValidator.Status
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class TimeStateStore @Inject constructor(
    private val dataStore: AsyncDataSource<ClockSnapshot>,
    private val validator: TimeReferenceValidator,
    private val offsetHolder: BootCountHolder,
    private val clock: WallClock,
) {
    suspend fun getTimeReference(): TimeReference {
        val td = dataStore.data
            .catch {
                if (it is IOException) {
                    emit(ClockSnapshot.getDefaultInstance())
                } else {
                    throw it
                }
            }
            .first()
        // An unset network timestamp yields the empty reference. This includes the default
        // snapshot emitted after an IOException.
        if (td.networkTimestamp == 0L) {
            return TimeReference.EMPTY
        }
        // a reference is only trusted within the boot it was taken in
        val status = if (SystemClock.elapsedRealtime() < td.elapsedRealtime) {
            // Elapsed realtime lower than when the snapshot was saved means the counter restarted,
            // so the snapshot belongs to an earlier boot.
            Status.INVALID
        } else {
            val bootCount = offsetHolder.bootCount.value as Int?
            if (!td.hasBootCount && bootCount != null) {
                Status.INVALID
            } else if (td.hasBootCount && bootCount == null) {
                Status.INVALID
            } else if (td.hasBootCount && bootCount != null) {
                if (td.bootCount == bootCount) Status.VALID else Status.INVALID
            } else {
                // Neither side has a boot count, so nothing contradicts the snapshot and it is
                // only presumed valid.
                Status.PRESUMED_VALID
            }
        }
        var trustLevel = when (status) {
            Status.VALID -> TimeTrustLevel.SAME_BOOT
            Status.PRESUMED_VALID -> TimeTrustLevel.SAME_BOOT_SOFT
            Status.INVALID -> TimeTrustLevel.SYSTEM_TIME_OFFSET
        }
        var newOffset: Long? = null
        if (status == Status.VALID) {
            // validate system clock
            val calculatedWallTime =
                td.networkTimestamp + (SystemClock.elapsedRealtime() - td.elapsedRealtime)
            val offsetDiff = (System.currentTimeMillis() - calculatedWallTime)
            // Example: the saved offset is 500 ms (network 1,000,000, system 1,000,500) and 10,000
            // ms have elapsed, giving 1,010,000. If the wall clock now reads 1,100,000, offsetDiff
            // is 90,000. That is 89,500 away from 500, which exceeds one minute, so the new system
            // timestamp is 1,090,000.
            if (abs(offsetDiff - (td.systemTimestamp - td.networkTimestamp)) > 1.minutes.inWholeMilliseconds) {
                newOffset = td.networkTimestamp + offsetDiff
            }
        } else {
            // The wall clock is more than a minute behind the saved system timestamp, so trust
            // drops to SYSTEM_TIME.
            if (System.currentTimeMillis() < td.systemTimestamp - 1.minutes.inWholeMilliseconds) {
                trustLevel = TimeTrustLevel.SYSTEM_TIME
            }
        }
        // The snapshot is written only when drift was found. The returned reference uses the new
        // value either way.
        newOffset?.let { offset -> dataStore.updateWith { _, _ -> td.toBuilder().setSystemTimestamp(offset).build() } }
        return TimeReference(
            td.networkTimestamp,
            newOffset ?: td.systemTimestamp,
            td.elapsedRealtime,
            trustLevel,
        )
    }

    suspend fun saveNewTimeReference(timeState: TimeReference) {
        val bootCount = offsetHolder.bootCount.value as Int?
        dataStore.updateWith { _, _ ->
            ClockSnapshot.newBuilder()
                .setNetworkTimestamp(timeState.networkTimestamp)
                .setSystemTimestamp(timeState.systemTimestamp)
                .setElapsedRealtime(timeState.elapsedRealtime)
                .setHasBootCount(bootCount != null)
                .setBootCount(bootCount ?: 0)
                .setHasBootId(false)
                .setBootId("")
                .build()
        }
    }

}
