package app.core

/**
 * Travel readiness of the signed-in user: begins, renews and ends it at the readiness API and
 * keeps the travel permissions it yields.
 */
interface TravelReadinessService {
    suspend fun watchTravelPermissionEndForDeactivation()

    suspend fun increaseAutoRenewalCount()

    fun scheduleVerification()

    suspend fun endReadinessAndDeleteTravelPermissions(ignoreErrors: Boolean)

    suspend fun ensureReadiness()

    suspend fun setTariffSelection(tariffSelection: TariffSelection)

    fun isReady(): Boolean

    suspend fun beginWithCurrentTariff()

    suspend fun begin(tariffSelection: TariffSelection)

    suspend fun getCurrentTravelPermission(): TravelPermission

    suspend fun resetAutoRenewalCount()

    fun cancelVerification()

    suspend fun endReadinessRequest()
}
