/*
 * Manages a user's travel readiness against a remote API: it begins, renews and ends readiness,
 * stores the travel permissions that come back, and schedules background work that verifies
 * readiness periodically and renews it before the chosen permission ends. begin and renewReadiness
 * both build a request from a tariff selection and pass the response to handleReadinessResponse.
 * That method checks the response, syncs the permissions and then schedules or cancels the renewal
 * job, and only after it returns is the selection persisted. Readiness means the stored selection
 * has a cached permission that is still valid now. A renewal counter in shared preferences, raised
 * and reset through this service, is compared with a configured limit to stop automatic renewal.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import de.rendavia.networktime.waitUntil
import de.rendavia.xixo.sdk.exceptions.ActivationException
import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import de.rendavia.xixo.sdk.exceptions.XiXoApiException
import de.rendavia.xixo.sdk.internal.travel.readiness.job.TravelReadinessRenewalWorker
import de.rendavia.xixo.sdk.internal.travel.readiness.job.TravelReadinessVerifyWorker
import eos.DeviceStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.core.AppConfig3.travelPermissionAutomaticRenewal
import app.core.AppConfig3.travelPermissionMaxInactiveRenewals
import app.core.AppConfig3.travelReadinessVerifyInterval
import app.core.HttpException
import retrofit2.Response
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

/**
 * Tariff selections are looked up by environmentService.subtitle, while permissions are stored and
 * cleared by authService.id. The renewal scheduler supplies its own config, preferences, clock and
 * workManager for the renewal job.
 */
class TravelReadinessServiceImpl(
    val timeProvider: TimeProvider,
    val tariffSelectionRepository: TariffSelectionRepository,
    val travelReadinessApi: CachedProvider<ReadinessApi>,
    val travelReadinessRenewalScheduler: TravelReadinessRenewalScheduler,
    val travelReadinessVerifyScheduler: WorkContext,
    val travelPermissionRepository: UserTicketLoader,
    val readinessRequestFactory: TariffSelectionPresenter,
    val config: AppConfig,
    val json: Json,
    val eventLogger: EventLogger,
    val ioContext: CoroutineContext,
    val exceptionUtil: ExceptionUtil,
    val sharedPreferences: SharedPreferences,
) : TravelReadinessService {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun watchTravelPermissionEndForDeactivation() {
        // With automatic renewal on, this suspends until the caller's coroutine is cancelled and
        // never reaches the permission watch below.
        if (config[travelPermissionAutomaticRenewal]) {
            awaitCancellation()
        }
        val userId = travelPermissionRepository.authService.id
        // transformLatest restarts the wait whenever the stored list changes, so a later
        // permission moves the deadline. Permissions ending at 10:00 and 12:00 wait until 12:00.
        // An empty list gives null from maxOrNull and emits nothing, so first() keeps waiting for
        // the next list.
        travelPermissionRepository.dao.observe(userId).filterIsInstance<List<TravelPermissionEntity>>().transformLatest { travelPermissions ->
            val until = travelPermissions.map { it.validUntil }.maxOrNull() ?: return@transformLatest

            // Emitting Unit only marks that the latest permission has ended. first() drives the
            // flow and returns once that mark arrives.
            timeProvider.waitUntil(until)
            emit(Unit)
        }.first()
    }

    override suspend fun increaseAutoRenewalCount() {
        withContext(ioContext) {
            sharedPreferences.edit {
                // A missing counter reads as 0, so the first call stores 1.
                val count = sharedPreferences.getInt("TRAVEL_PERMISSION_RENEWAL_COUNT", 0)
                putInt("TRAVEL_PERMISSION_RENEWAL_COUNT", count + 1)
            }
        }
    }

    override fun scheduleVerification() {
        with(travelReadinessVerifyScheduler) {
            // A negative interval switches verification off. Zero or more schedules it as a period
            // in seconds.
            val interval = config[travelReadinessVerifyInterval].toInt()
            with(workManager) {
                if (interval < 0) {
                    cancelUniqueWork("TravelReadinessVerify")
                } else {
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresCharging(false)
                        .build()
                    // The 300,000 ms flex lets each run fall in the last five minutes of its
                    // period. An interval of 3600 gives about one run per hour.
                    val request = PeriodicWorkRequest.Builder(
                        TravelReadinessVerifyWorker::class.java,
                        interval.toLong(), TimeUnit.SECONDS,
                        300_000L, TimeUnit.MILLISECONDS,
                    )
                        .addTag("TravelReadinessVerify")
                        .setConstraints(constraints)
                        .build()
                    // REPLACE swaps any existing schedule for this one, so a changed interval
                    // applies on the next call.
                    enqueueUniquePeriodicWork(
                        "TravelReadinessVerify",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        request,
                    )
                }
            }
        }
    }

    /**
     * @param ignoreErrors When set to `true`, this will not propagate errors.
     */
    override suspend fun endReadinessAndDeleteTravelPermissions(ignoreErrors: Boolean) {
        try {
            travelReadinessApi.get().endReadiness()
        } catch (ex: Throwable) {
            // Errors that are not HTTP errors pass through unchanged. For HTTP errors the status
            // code is mapped first, then the response body, and the original exception is the
            // fallback.
            val mapped: Throwable = if (ex !is HttpException) {
                ex
            } else {
                exceptionUtil.mapHttpCode(ex.code)
                    ?: (ex.response as? app.core.Response<*>)?.let(exceptionUtil::fromResponse)
                    ?: ex
            }
            // The error is swallowed when ignoreErrors is set, when it is still an HttpException
            // with code 404, or when it is an XiXoApiException. For example, an unmapped 404 is
            // ignored and local data is still cleared.
            if (!ignoreErrors && (mapped !is HttpException || mapped.code != 404) && mapped !is XiXoApiException) {
                // Keeps the original exception attached when mapping produced a different one.
                if (mapped !== ex) mapped.addSuppressed(ex)
                throw mapped
            }
        }

        // Local cleanup runs only when nothing was thrown above. It deletes this user's
        // permissions and cancels any pending renewal job.
        val userId = travelPermissionRepository.authService.id
        travelPermissionRepository.dao.clear(userId)
        travelReadinessRenewalScheduler.workManager.cancelUniqueWork("travelReadinessRenewal")
    }

    override suspend fun ensureReadiness() {
        // When no tariff selection is stored, isReady returns false and beginWithCurrentTariff
        // then throws IllegalStateException.
        if (!isReady()) beginWithCurrentTariff()
    }

    override suspend fun setTariffSelection(tariffSelection: TariffSelection) {
        timeProvider.ensureTrustLevel(TimeTrustLevel.SAME_BOOT_SOFT)

        // An existing valid permission for this selection only needs the selection saved.
        // Otherwise renewReadiness calls the server and persists the selection itself.
        if (hasValidTravelPermissionForTariffSelection(tariffSelection))
            tariffSelectionRepository.persistTariffSelection(
                tariffSelection, timestamp = timeProvider.now(),
                userId = tariffSelectionRepository.environmentService.subtitle,
            )
        else
            renewReadiness(tariffSelection)
    }

    /**
     * runBlocking blocks the calling thread for the database and repository reads.
     */
    override fun isReady(): Boolean = runBlocking {
        val userId = tariffSelectionRepository.environmentService.subtitle
        val tariffSelection = tariffSelectionRepository.dao.findByUserId(userId)?.tariffSelection
            ?: return@runBlocking false
        hasValidTravelPermissionForTariffSelection(tariffSelection)
    }

    override suspend fun beginWithCurrentTariff() {
        val userId = tariffSelectionRepository.environmentService.subtitle
        val tariffSelection = tariffSelectionRepository.dao.findByUserId(userId)?.tariffSelection
            ?: error("User currently has no tariff selection.")
        begin(tariffSelection)
    }

    override suspend fun begin(tariffSelection: TariffSelection) {
        // Persistence below runs only if handleReadinessResponse returns normally, so a rejected
        // response leaves the previously stored selection in place.
        timeProvider.ensureTrustLevel(TimeTrustLevel.RUNTIME)

        val api = travelReadinessApi.get()
        val request = readinessRequestFactory.createSelectionState(tariffSelection)
        val response = api.beginReadiness(request)

        handleReadinessResponse(response, tariffSelection)

        tariffSelectionRepository.persistTariffSelection(
            tariffSelection, timestamp = timeProvider.now(),
            userId = tariffSelectionRepository.environmentService.subtitle,
        )
    }

    override suspend fun getCurrentTravelPermission(): TravelPermission {
        val userId = tariffSelectionRepository.environmentService.subtitle
        // Missing selection and missing valid permission both fail with IllegalStateException,
        // each with its own message.
        val tariffSelection = checkNotNull(tariffSelectionRepository.dao.findByUserId(userId)?.tariffSelection) {
            "User currently has no tariff selection."
        }
        val travelPermissions = travelPermissionRepository.getTravelPermissions()
        return findValidPermission(tariffSelection, travelPermissions)
            ?: error("User currently has no valid travel permission.")
    }

    override suspend fun resetAutoRenewalCount() {
        withContext(ioContext) {
            sharedPreferences.edit {
                // Writes 0 whether or not the key exists.
                putInt("TRAVEL_PERMISSION_RENEWAL_COUNT", 0)
            }
        }
    }

    override fun cancelVerification() {
        // Uses the same unique work name as scheduleVerification, so either call cancels what the
        // other enqueued.
        travelReadinessVerifyScheduler.workManager.cancelUniqueWork("TravelReadinessVerify")
    }

    fun findValidPermission(
        requestedTariff: TariffSelection,
        travelPermissions: List<TravelPermission>,
    ): TravelPermission? {
        // Returns the first permission in list order that matches. The clock is read again on each
        // iteration.
        for (travelPermission in travelPermissions) {
            // isBefore is strict, so a permission whose validUntil equals now counts as expired.
            if (timeProvider.now().isBefore(travelPermission.validUntil)) {
                // travel time is not yet expired
                if (requestedTariff == travelPermission.tariffSelection) {
                    // the cached ticket is for the currently selected tariff
                    return travelPermission
                }
            }
        }
        return null
    }

    suspend fun hasValidTravelPermissionForTariffSelection(tariffSelection: TariffSelection): Boolean {
        val travelPermissions = travelPermissionRepository.getTravelPermissions()
        return findValidPermission(tariffSelection, travelPermissions) != null
    }

    /**
     * Calls the renew readiness endpoint for the given [TariffSelection] and processes the
     * response. Persists the [tariffSelection] after processing the response.
     *
     * @see begin
     */
    suspend fun renewReadiness(tariffSelection: TariffSelection) {
        val api = travelReadinessApi.get()
        val request = readinessRequestFactory.createSelectionState(tariffSelection)
        // Request and response handling match begin, but this calls the renew endpoint.
        val response = api.renewReadiness(request)

        handleReadinessResponse(response, tariffSelection)

        tariffSelectionRepository.persistTariffSelection(
            tariffSelection,
            timestamp = timeProvider.now(),
            userId = tariffSelectionRepository.environmentService.subtitle,
        )
    }

    /**
     * Processes the [TravelReadinessResponseDto] and persists [TravelPermission]s.
     */
    suspend fun handleReadinessResponse(
        response: Response<GenericResponseWrapper<TravelReadinessResponseDto>>,
        tariffSelection: TariffSelection,
    ) {
        when (response.code()) {
            422 -> {
                // A 422 body is parsed as ErrorDto for its message. With no error body, errorText
                // is null.
                val errorText = response.errorBody()?.use { errorBody ->
                    errorBody.source().use { source ->
                        json.decodeFromString(ErrorDto.Companion.serializer(), source.readUtf8()).message
                    }!!
                }
                eventLogger.logAlreadyActivated()
                throw ActivationException(1, errorText)
            }
            // Any other status outside 2xx is turned into an exception by exceptionUtil. The 2xx
            // range falls through.
            !in 200..299 -> {
                eventLogger.logTravelReadinessError()
                throw exceptionUtil.fromResponse(response)
            }
        }
        val body = checkNotNull(response.body()) { "Response body is null" }.data

        val states = body.deviceStates.map { it.toDomain() }
        // The first device state at ERROR level aborts the call before any permission is stored or
        // any job is scheduled.
        val error = states.firstOrNull { it.level == DeviceStatus.Level.ERROR }
        if (error != null)
            throw OperatingStateEventErrorException(
                error.toDomain(timeProvider.now()),
            )

        // A permission without a tariff selection maps to an empty one here. It can therefore
        // match only an empty requested selection.
        val travelPermissions = body.permissions.map { permission ->
            with(permission) {
                TravelPermission(
                    firstName,
                    lastName,
                    dateOfBirth,
                    qrCode,
                    securityElement,
                    validFrom,
                    validUntil,
                    ticketId,
                    conductorInformation,
                    productDescription,
                    travelClass,
                    permission.tariffSelection?.let { TariffSelection(it.valueMap) } ?: TariffSelection(emptyMap()),
                    ticketDetail?.value,
                )
            }
        }

        val selectedTravelPermission = findValidPermission(
            requestedTariff = tariffSelection,
            travelPermissions = travelPermissions,
        )
        // If the response has no valid permission for the requested tariff, nothing is synced and
        // the renewal schedule is left untouched.
        if (selectedTravelPermission == null) {
            eventLogger.logTravelReadinessError()
            error("Response contained no travelPermission for requested tariffSelection.")
        }

        val authenticatedUserId = travelPermissionRepository.authService.id
        // The stored entities use id 0 and keep a missing tariff selection as null, unlike the
        // domain list above.
        val travelPermissionsEntities = body.permissions.map { permission ->
            with(permission) {
                TravelPermissionEntity(
                    0,
                    authenticatedUserId,
                    firstName,
                    lastName,
                    dateOfBirth,
                    qrCode,
                    validFrom,
                    validUntil,
                    ticketId,
                    conductorInformation,
                    productDescription,
                    travelClass,
                    securityElement,
                    permission.tariffSelection?.let { TariffSelection(it.valueMap) },
                    ticketDetail?.value,
                )
            }
        }
        // All permissions in the response are handed to syncReadiness, not only the selected one.
        travelPermissionRepository.dao.syncReadiness(authenticatedUserId, ArrayList(travelPermissionsEntities))

        val selectedValidUntil = selectedTravelPermission.validUntil

        val automaticRenewalEnabled = travelReadinessRenewalScheduler.config[travelPermissionAutomaticRenewal]
        // The limit counts only when automatic renewal is on and the limit is 0 or more, so a
        // negative limit never stops renewal. With a limit of 3 and a stored count of 3, renewal
        // is cancelled.
        val renewalCountExceeded = automaticRenewalEnabled && run {
            val limit = travelReadinessRenewalScheduler.config[travelPermissionMaxInactiveRenewals]
            limit >= 0 && travelReadinessRenewalScheduler.sharedPreferences.getInt("TRAVEL_PERMISSION_RENEWAL_COUNT", 0) >= limit
        }
        with(travelReadinessRenewalScheduler.workManager) {
            if (!automaticRenewalEnabled || renewalCountExceeded) {
                cancelUniqueWork("travelReadinessRenewal")
            } else {
                // renew two hours before the permission ends, shifted by a random offset of up to half an hour (an unbounded offset overflowed the Instant)
                val renewAt = selectedValidUntil
                    .minus(2L, ChronoUnit.HOURS)
                    .plus(Random.nextLong(-1800L, 1800L), ChronoUnit.SECONDS)
                // The delay is clamped to zero, so a permission ending in less than about two
                // hours renews at once. With validUntil at now+5h and an offset of +600s, renewAt
                // is now+3h10m, giving a delay of 11400 seconds.
                val renewAfter = travelReadinessRenewalScheduler.timeProvider.now()
                    .until(renewAt, ChronoUnit.SECONDS)
                    .coerceAtLeast(0L)

                // The renewal worker waits for a connected network. Charging is not required.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresCharging(false)
                    .build()
                val request = OneTimeWorkRequest.Builder(TravelReadinessRenewalWorker::class.java)
                    .setInitialDelay(renewAfter, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .build()
                // REPLACE drops any pending renewal, so the most recent readiness response sets
                // the renewal time.
                enqueueUniqueWork(
                    "travelReadinessRenewal",
                    ExistingWorkPolicy.REPLACE,
                    request,
                )
            }
        }
    }

    override suspend fun endReadinessRequest() {
        // Calls the end endpoint directly, without the error mapping or local cleanup of
        // endReadinessAndDeleteTravelPermissions.
        travelReadinessApi.get().endReadiness()
    }
}

/**
 * EventStatus.valueOf needs a constant with the same name as the status level. Otherwise it throws
 * IllegalArgumentException.
 */
private fun DeviceStatus.toDomain(timestamp: Instant): DashboardIssue =
    DashboardIssue(
        ProtectionCheckType.DEVICE_STATUS,
        EventStatus.valueOf(level.name),
        timestamp,
        mapOf("type" to type, "description" to description, "message" to message),
    )
