/*
 * Serves two ticket sources through TicketHost. observeTicket always emits loading first. The
 * travel permission source then pairs one fetched permission and its rendered journey-options
 * summary with the first check-in from every state change, and turns each pair into a
 * NativeTicket. The best price source fetches a stored ticket once. All of this work runs on
 * computeContext, and ticket actions do nothing.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.util.Base64

import androidx.lifecycle.LiveData

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.ticket.api.TicketService
import de.rendavia.xixo.sdk.transportation.TravelClass

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.json.JSONObject

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

/**
 * Ticket use cases for XiXo travel permissions and best price tickets.
 */
class XiXoTicketUseCases(
    @JvmField internal val context: Context,
    private val xiXoService: ServiceFacade,
    private val customerManager: DataRepository,
    private val emsInspectionData: LiveData<Resource<SignalQuality>>,
    private val tenantConfig: TenantConfig2,
    private val bestPriceService: BestPriceService,
    private val computeContext: CoroutineContext,
    private val enabled: Boolean,
    zoneId: ZoneId
) : TicketHost {

    /**
     * The pattern is day.month.year with 24-hour time, shown in the zone passed to the
     * constructor, so an Instant is shown as local wall-clock time.
     */
    @JvmField internal val dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm", Locale.GERMAN)
        .withZone(zoneId)

    override fun getTicketSession(): TicketActionUseCase = NoDisruptionDataSync

    /**
     * Created once per use-case instance, so every getTicketApi call returns the same object.
     */
    private val ticketApi: TicketService = XiXoTicketApi()

    override fun getTicketApi(): TicketService = ticketApi

    /**
     * Ticket API serving the XiXo travel permission and best price ticket sources.
     */
    private inner class XiXoTicketApi : TicketService {

        /**
         * Both arguments are ignored, and every call returns a ValueEmitter built from null.
         */
        override suspend fun requestTicket(sourceKey: String, payload: String): ValueEmitter {
            return ValueEmitter(null)
        }

        /**
         * Cancelling consists only of the requireKeys check on the source key and the ticket id.
         */
        override fun cancelTicket(sourceKey: String, ticketId: String) =
            TicketService.Preconditions.requireKeys(sourceKey, ticketId)

        /**
         * The when runs as soon as observeTicket is called, so an unknown key throws to the caller
         * right away instead of through the returned flow.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        override fun observeTicket(sourceKey: String, uuid: String):
                Flow<Resource<Any?>> = when (sourceKey) {
            "XiXo.TravelPermission" -> {
                // The flow suspends until TravelPermissionCallback resumes the continuation, then
                // emits that single permission. The conflated buffer separates the callback from
                // mapLatest, which pairs the permission with its summary.
                val travelPermissions = flow { emit(suspendCoroutine<TravelPermission> { xiXoService.setPolicy(TravelPermissionCallback(it)) }) }.buffer(Channel.CONFLATED)
                    .mapLatest { travelPermission ->
                        travelPermission to buildJourneyOptionsSummary(travelPermission.tariffSelection)
                    }
                // onStart calls refresh before observeState is collected. The state value itself
                // is never read: it only triggers a new adapter request. mapNotNull drops any
                // state whose check-in list is empty and keeps only the first entry.
                val checkIns = xiXoService.observeState()
                    .onStart { xiXoService.refresh() }
                    .mapNotNull { suspendCoroutine<List<CheckInInformation>> { xiXoService.setAdapter(it::resume) }.firstOrNull() }
                // combine emits nothing until both flows have produced a value. After that, every
                // new check-in rebuilds the ticket with the latest permission, using the check-in
                // time as the departure date. catch turns any exception above it, such as a Base64
                // decode failure, into an error Resource with no data, and that ends the flow.
                combine(travelPermissions, checkIns) { (travelPermission, journeyOptions), checkIn ->
                    Resource.success<Any?>(
                        buildTicket(travelPermission, checkIn, journeyOptions, checkIn.checkInTimeStamp, null)
                    )
                }.catch { error -> emit(Resource.error(null, error)) }
            }

            // One-shot best price ticket; no cache, no observation.
            "XiXo.BestPriceTicket" -> flow<Resource<Any?>> {
                // If getTicket returns null, the result is a success with null data, not an error.
                // This branch has no catch, so exceptions from getTicket or from JSON parsing
                // reach the collector.
                emit(Resource.success(bestPriceService.getTicket(uuid)?.let(::buildBestPriceTicket)))
            }

            else -> throw IllegalArgumentException("unknown source key: $sourceKey")
        }.onStart {
            // flowOn is applied last, so this loading emission also runs on computeContext, before
            // either source starts.
            emit(Resource.loading())
        }.flowOn(computeContext)
    }

    // Renders the selected tariff options as text; empty when disabled or when rendering fails.
    internal suspend fun buildJourneyOptionsSummary(tariffSelection: TariffSelection): String {
        // When the feature is disabled, no page is loaded at all.
        if (!enabled) return ""
        return try {
            val page = xiXoService.loadPage(JourneyOptionsType.XIXO)
            // Each option value is converted with toPayloadType before rendering. Any failure
            // while loading or rendering gives an empty summary, so the ticket is still built.
            DocumentRenderingKt.renderDocument(
                page,
                tariffSelection.optionValues.mapValues { (_, value) -> TicketTravellerText.toPayloadType(value) }
            ).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    private suspend fun buildTickets(
        xiXoUseCases: XiXoTicketUseCases,
        travelPermission: TravelPermission,
        ticketId: WebViewTicket,
        customer: CheckInInformation,
    ): WebViewTicket {
        val tariffSelection = travelPermission.tariffSelection
        // The summary is rendered once and then shared by the replacement on every page.
        val summary = xiXoUseCases.buildJourneyOptionsSummary(tariffSelection)

        // Every page has each of the four placeholders replaced through a MatchResultHandler that
        // is given the customer, the use cases, the summary and the permission. The remaining copy
        // arguments are passed as they stand.
        return WebViewTicket.copy(ticketId, ArrayList(ticketId.pages.map {
            placeholderRegex.replace(
                it,
                MatchResultHandler(
                    customer,
                    xiXoUseCases,
                    summary,
                    travelPermission
                )
            )
        }), null, 8127)
    }

    private fun buildTicket(
        travelPermission: TravelPermission,
        customer: CheckInInformation,
        journeyOptions: String,
        departureDate: Instant,
        inspectionData: InspectionData?,
    ): NativeTicket {
        // The title is the product description, then an optional travel class line, then the
        // fellow travellers that TicketTravellerText appends to this builder.
        val ticketTitle = buildString {
            append(travelPermission.productDescription)
            // travel class line only for tenants that show it
            if (tenantConfig.hasTravelClass) {
                val travelClass = travelPermission.travelClass
                // An UNKNOWN class adds no line, even for tenants that show travel classes.
                if (travelClass != TravelClass.UNKNOWN) {
                    append('\n')
                    append(
                        context.getString(
                            R.string.eos_cibo__ticket_travel_class,
                            travelClass.value
                        )
                    )
                }
            }
            TicketTravellerText.appendFellowTravellers(this, context, travelPermission.tariffSelection.optionValues)
        }

        // The QR code and the security element are decoded as Base64.DEFAULT. Malformed input
        // throws IllegalArgumentException, which observeTicket turns into an error resource.
        return NativeTicket(
            travelPermission.ticketId,
            customer.recordingId,
            R.drawable.eos_cibo__ticket_logo_top_left,
            R.drawable.eos_cibo__ticket_logo_top_right,
            travelPermission.conductorInformation,
            null,
            ticketTitle,
            journeyOptions,
            context.getString(R.string.eos_cibo__ticket_usage_info),
            travelPermission.validFrom,
            travelPermission.validUntil,
            context.getString(
                R.string.eos_cibo__ticket_checkin_station,
                customer.originStationDisplayName
            ),
            customer.checkInTimeStamp,
            tenantConfig.ticketHoldOffDuration,
            null,
            TicketKey.Default,
            AztecCode.Image(Base64.decode(travelPermission.qrCode, Base64.DEFAULT)),
            context.getString(
                R.string.eos_cibo__ticket_checkin_date,
                dateTimeFormatter.format(departureDate)
            ),
            inspectionData,
            ImageData.Raw(Base64.decode(travelPermission.securityElement, Base64.DEFAULT)),
            R.drawable.eos_cibo__ticket_logo_bottom,
            null,
            tenantConfig.isBarcodeVisibilityTimed,
            0,
        )
    }

    /**
     * The stored best price ticket as the native ticket screen shows it: name, start and
     * validity from its metadata, barcode and security image (Base64) from its ticket data.
     */
    private fun buildBestPriceTicket(content: BestPriceTicketContent): NativeTicket {
        // The JSONObject constructor throws if ticketData is not a JSON object.
        val data = JSONObject(content.ticketData)
        val metadata = content.metadata
        // No check-in exists here, so validFrom also fills the start-time slot and the check-in
        // station and date slots are null.
        return NativeTicket(
            content.ticketId,
            null,
            R.drawable.eos_cibo__ticket_logo_top_left,
            R.drawable.eos_cibo__ticket_logo_top_right,
            metadata.ticketName,
            null,
            context.getString(R.string.eos_cibo__dashboard_ticket_departure_stop, metadata.startName),
            null,
            context.getString(R.string.eos_cibo__ticket_usage_info),
            metadata.validFrom,
            metadata.validUntil,
            null,
            metadata.validFrom,
            tenantConfig.ticketHoldOffDuration,
            null,
            TicketKey.Default,
            AztecCode.Image(Base64.decode(data.getString("barcode"), Base64.DEFAULT)),
            null,
            null,
            if (data.has("securityImage")) ImageData.Raw(Base64.decode(data.getString("securityImage"), Base64.DEFAULT)) else null,
            R.drawable.eos_cibo__ticket_logo_bottom,
            null,
            tenantConfig.isBarcodeVisibilityTimed,
            0,
        )
    }

    companion object {
        /**
         * Only keys 1 through 5 are present, so a lookup for any other class number returns null.
         */
        val travelClassColors = mapOf(
            1 to Color.RED,
            2 to Color.GREEN,
            3 to Color.BLUE,
            4 to Color.YELLOW,
            5 to Color.BLACK,
        )

        // Placeholders in ticket pages that are replaced when the tickets are built.
        private val placeholderRegex by lazy {
            """\{(xixo_checkinlocation|xixo_checkindatetime|xixo_journeyoptions|xixo_journeyoptions_passengernames)\}""".toRegex()
        }
    }
}

/**
 * The XiXo tickets offer no actions, so an action request does nothing.
 */
private object NoDisruptionDataSync : TicketActionUseCase {
    /**
     * Every combination of source, ticket and action id returns Unit without suspending.
     */
    override suspend fun onTicketAction(context: Context, sourceKey: String, ticketId: String, actionId: String) = Unit
}
