/*
 * Emits whether check-out may proceed. When allowed is false it emits true once. Otherwise it
 * forwards the device's observed lock state, inverted.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformWhile

internal class CheckOutAllowanceLockFlow(
    private val checkOutAllowanceService: CheckOutAllowanceService,
    private val checkInInformation: CheckInInformation
) {
    suspend fun FlowCollector<Boolean>.collect(allowed: Boolean) = if (allowed) {
        emitAll(
            checkOutAllowanceService
                .checkInInformation
                .observeLock(id = checkInInformation.deviceId)
                .transformWhile {
                    emit(!it)
                    // Returning !it ends collection right after the first locked value, so false
                    // is always the last emission.
                    !it
                }
        )
    } else emit(true)
}
