/*
 * Models a purchased ticket whose fields are filled either from a TicketMetaDto in fromDto, which
 * converts dates with BerlinTimeUtils, or one by one through setters. Gson reads the fields, but
 * the transient flags are excluded. Time queries work in epoch milliseconds: null validity dates
 * read as 0, and display ends fall back to validity ends. getTicketState combines the locked,
 * invalidated and checkedIn flags, the dates, the activation and device binding into a TimeRange3,
 * and caches it in mTicketState until its end passes or a status-affecting setter clears it. The
 * action finders scan the action list, and getPrimaryAction picks among their results in a fixed
 * priority.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import com.google.gson.annotations.SerializedName;

public class Ticket3 extends BaseModel {

    /**
     * Transient, so serializers skip these flags, yet equals, hashCode and getTicketState all
     * depend on them.
     */
    public transient boolean locked = false;
    public transient boolean invalidated = false;
    public transient boolean checkedIn = false;

    private String customer_code;
    private String purchase_id;
    private String meta_id;
    private String title;
    private String description;
    private boolean anonymous;
    private Date validity_begin;
    private Date validity_end;
    private Date display_valid_end;
    private Date display_ticket_template_end;
    private String valid_datetime_string;
    private Date purchase_datetime;
    private String distribution_method;
    private BigDecimal price;
    private BigDecimal vat;
    private String currency;
    private String backend_key;
    private String device_identifier;
    private TicketMobile activation;
    private Date return_trip_validity_begin;
    private Date return_trip_validity_end;
    private boolean ticket_security_enabled = false;
    private boolean ticket_security_fallback = false;

    /**
     * Read and written under the JSON name next_actions; may be null until getTicketActions
     * creates an empty list.
     */
    @SerializedName("next_actions")
    private List<TicketAction2> ticketActions;

    /**
     * Cached result of getTicketState. Only setCheckedIn, setInvalidated, setLocked and the two
     * return-trip setters reset it to null; otherwise it is rebuilt only when it is null or its
     * end lies in the past.
     */
    private TimeRange3 mTicketState;

    public transient Map<String, String> attributes;

    /**
     * Every date goes through BerlinTimeUtils, which reads it as Berlin time at its own offset.
     * A null activation stays null.
     */
    public static Ticket3 fromDto(final TicketMetaDto dto, final Instant metaDataRetrievalTime) {
        // meta_id and backend_key are not set here, so getMetaId composes the id from purchase_id
        // and a null backend key unless setBackendKey runs first.
        final Ticket3 ticket = new Ticket3();

        ticket.purchase_id = dto.getPurchaseId();
        ticket.title = dto.getTitle();
        ticket.description = dto.getDescription();
        ticket.anonymous = dto.isAnonymous();
        ticket.customer_code = dto.getCustomerCode();
        ticket.validity_begin = BerlinTimeUtils.toBerlinDate(dto.getValidityBegin(), metaDataRetrievalTime);
        ticket.validity_end = BerlinTimeUtils.toBerlinDate(dto.getValidityEnd(), metaDataRetrievalTime);
        ticket.display_valid_end = BerlinTimeUtils.toBerlinDate(dto.getDisplayValidEnd(), metaDataRetrievalTime);
        ticket.display_ticket_template_end = BerlinTimeUtils.toBerlinDate(dto.getDisplayTicketTemplateEnd(), metaDataRetrievalTime);
        ticket.valid_datetime_string = dto.getValidDateTime();
        ticket.purchase_datetime = BerlinTimeUtils.toBerlinDate(dto.getPurchaseDateTime(), metaDataRetrievalTime);
        ticket.distribution_method = dto.getDistributionMethod();
        // The DTO's action list is streamed directly, so the DTO must supply a non-null list; each
        // element is converted with TicketAction2.fromDto.
        ticket.ticketActions = dto.getTicketActions().stream().map(TicketAction2::fromDto).collect(Collectors.toList());
        ticket.price = dto.getPrice();
        ticket.vat = dto.getVat();
        ticket.currency = dto.getCurrency();
        ticket.device_identifier = dto.getDeviceIdentifier();
        ticket.activation = dto.getActivation() == null ? null : TicketMobile.create(dto.getActivation(), metaDataRetrievalTime);
        ticket.return_trip_validity_begin = BerlinTimeUtils.toBerlinDate(dto.getReturnTripValidityBegin(), metaDataRetrievalTime);
        ticket.return_trip_validity_end = BerlinTimeUtils.toBerlinDate(dto.getReturnTripValidityEnd(), metaDataRetrievalTime);
        ticket.ticket_security_enabled = dto.isTicketSecurityEnabled();
        ticket.ticket_security_fallback = dto.isTicketSecurityFallback();
        return ticket;
    }

    public final boolean isBeforeReturnTripEnd(final Date now) {
        // hasReturnTrip is checked first so Date.before never receives a null end date.
        return this.hasReturnTrip() && now.before(this.return_trip_validity_end);
    }

    public final boolean isExpired(final Context context) {
        final NetworkTimeUtils timeUtils = ServiceLocator.get(context).getNetworkTimeUtils();
        final long nowInMillis = timeUtils.currentTime();
        // Only an end strictly earlier than now counts as expired. The end used falls back from
        // the template end to the display valid end, and then to the validity end.
        return  getDisplayTemplateEndMillis() < nowInMillis;
    }

    public final boolean isBoundToDevice(final Context context) {
        //don't check if device binding is globally disabled
        if(!BackendRegistry.getCurrentBackend().hasSecureTicketingMotics()
           || !ticket_security_enabled) {
            return true;
        }

        DeviceInfo resp = BackendRegistry.getCurrentBackend().getMoticsManager(context);
        // Falls back to the literal none when no device info or id is available, so a ticket whose
        // device_identifier is none would match such a device, while a null device_identifier
        // never matches.
        String deviceIdentifier = "none";
        if (resp != null && resp.deviceId != null) {
            deviceIdentifier = resp.deviceId;
        }

        return deviceIdentifier.equals(this.device_identifier);
    }

    public final boolean isTicketSecurityEnabled() {
        return ticket_security_enabled;
    }

    public final boolean isTicketSecurityFallback() {
        return ticket_security_fallback;
    }

    public final boolean isUsableAt(final long timeInMillis, final int offlineValidityDuration) {
        // The ticket is usable in the half-open window that starts at the later of validity begin
        // and purchase time and ends at purchase time plus the offline duration. Example: purchase
        // at 1,000,000 ms, validity begin 0 and a duration of 60 s make it usable from 1,000,000
        // up to but not including 1,060,000.
        final boolean unusableDueToValidityBegin = this.getValidityBeginMillis() > timeInMillis;
        if (unusableDueToValidityBegin) {
            return false;
        }
        // Requires purchase_datetime to be set; a null purchase date throws here.
        final boolean unusableDueToPurchaseDateTime = purchase_datetime.getTime() > timeInMillis;
        if (unusableDueToPurchaseDateTime) {
            return false;
        }

        return this.getPurchaseEndMillis(offlineValidityDuration) > timeInMillis;
    }

    public final void setActivation(final TicketMobile activation) {
        this.activation = activation;
    }

    public final void setAnonymous(final boolean anonymous) {
        this.anonymous = anonymous;
    }

    /**
     * Returns the template end time in milliseconds if one is set, otherwise the display validity end.
     */
    public final long getDisplayTemplateEndMillis() {
        // A negative template end is treated like a missing one.
        if (display_ticket_template_end != null && display_ticket_template_end.getTime() >= 0) {
            return getTemplateEndMillis();
        }
        return getDisplayValidEndMillis();
    }

    public final void setBackendKey(final String backendKey) {
        this.backend_key = backendKey;
    }

    public final void setCurrency(final String currency) {
        this.currency = currency;
    }

    public final void setCustomerCode(final String customerCode) {
        this.customer_code = customerCode;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    public final void setDeviceIdentifier(final String deviceIdentifier) {
        this.device_identifier = deviceIdentifier;
    }

    public final void setDisplayTemplateEnd(final long end) {
        // Negative input clears the end, which makes getDisplayTemplateEndMillis fall back to the
        // display valid end.
        if (end < 0) {
            this.display_ticket_template_end = null;
        } else {
            this.display_ticket_template_end = new Date(end);
        }
    }

    public final void setDisplayValidEnd(final long end) {
        // Negative input clears the end; getDisplayValidEndMillis then falls back to the validity
        // end, while getDisplayValidEndMillisOrDefault returns -1.
        if (end < 0) {
            this.display_valid_end = null;
        } else {
            this.display_valid_end = new Date(end);
        }
    }

    public final void setDistributionMethod(final String method) {
        this.distribution_method = method;
    }

    public final void setCheckedIn(final boolean locked) {
        this.checkedIn = locked;
        // Clearing the cached state makes the next getTicketState call recompute it with the new
        // flag.
        this.mTicketState = null;
    }

    public final void setInvalidated(final boolean invalidated) {
        this.invalidated = invalidated;
        this.mTicketState = null;
    }

    public final void setMetaId(final String meta_id) {
        this.meta_id = meta_id;
    }

    public final long getDisplayValidEndMillis() {
        // Null or negative display ends fall back to the validity end, which is itself 0 when
        // unset.
        if (this.display_valid_end == null || this.display_valid_end.getTime() < 0) {
            return getValidityEndMillis();
        } else {
            return this.display_valid_end.getTime();
        }
    }

    public final void setPrice(final String price) {
        // A non-numeric string makes the BigDecimal constructor throw NumberFormatException; null
        // clears the price.
        this.price = price == null ? null : new BigDecimal(price);
    }

    public final TicketAction2 findActiveAction() {
        // Returns the first non-null action whose isCreateFavorite is true, or null;
        // getTicketActions never yields a null list.
        for (Iterator iterator = this.getTicketActions().iterator(); iterator.hasNext(); ) {
            TicketAction2 action = (TicketAction2) iterator.next();
            if (action != null && action.isCreateFavorite()) {
                return action;
            }
        }

        return null;
    }

    public final void setPurchaseDatetime(final long time) {
        this.purchase_datetime = new Date(time);
    }

    public final void setPurchaseId(final String purchase_id) {
        this.purchase_id = purchase_id;
    }

    public final void setReturnTripValidityBegin(final Date return_trip_validity_begin) {
        this.return_trip_validity_begin = return_trip_validity_begin;
        this.mTicketState = null;
    }

    public final Date getActivationDate() {
        // Requires the activation and its return trip to be present; if either is null, this
        // throws.
        return this.activation.getReturnTrip().getMaxValidityEnd();
    }

    public final void setReturnTripValidityEnd(final Date return_trip_validity_end) {
        this.return_trip_validity_end = return_trip_validity_end;
        this.mTicketState = null;
    }

    public final void setLocked(final boolean locked) {
        this.locked = locked;
        this.mTicketState = null;
    }

    public final void setTicketActions(final List<TicketAction2> actions) {
        this.ticketActions = actions;
    }

    public final ActionResult getPrimaryAction() {
        // Tries the finders in a fixed order (isRebuy, then isCreateFavorite, then
        // isPersonalTopseller) and returns the provider of the first match's cart product, or null
        // when none match. A finder that matches runs twice, once to test and once to read.
        return this.findCheckInAction() != null ? this.findCheckInAction().getCartProduct().getProvider() :
            this.findActiveAction() != null ? this.findActiveAction().getCartProduct().getProvider() :
                this.findActionByType() != null ? this.findActionByType().getCartProduct().getProvider() : null;
    }

    public final void setTicketSecurityEnabled(final boolean ticketSecurityEnabled) {
        this.ticket_security_enabled = ticketSecurityEnabled;
    }

    public final String getMetaId() {
        if (meta_id == null) {
            // Composed once and then cached: purchase id P1 with backend key K yields P1_K, and a
            // null part is written as the text null. Later changes to either field do not change
            // the cached id.
            meta_id = purchase_id + "_" + backend_key;
        }
        return meta_id;
    }

    public final void setTicketSecurityFallback(final boolean ticketSecurityFallback) {
        this.ticket_security_fallback = ticketSecurityFallback;
    }

    public final BigDecimal getPrice() {
        return price;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final long getPurchaseDatetimeMillis() {
        return purchase_datetime.getTime();
    }

    public final void setValidDatetimeString(final String valid_datetime) {
        valid_datetime_string = valid_datetime;
    }

    public final String getPurchaseId() {
        return purchase_id;
    }

    public final void setValidityBegin(final long begin) {
        this.validity_begin = new Date(begin);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // Compares the same fields that hashCode mixes, including the three transient flags, but
        // not meta_id, backend_key, the return-trip dates, the security flags or attributes.
        // Prices compare with BigDecimal.equals, so 1.0 and 1.00 differ.
        if (!(o instanceof Ticket3)) return false;

        final Ticket3 ticket3 = (Ticket3) o;

        if (anonymous != ticket3.anonymous) return false;
        if (!Objects.equals(purchase_id, ticket3.purchase_id)) return false;
        if (!Objects.equals(title, ticket3.title)) return false;
        if (!Objects.equals(description, ticket3.description)) return false;
        if (!Objects.equals(customer_code, ticket3.customer_code)) return false;
        if (!Objects.equals(validity_begin, ticket3.validity_begin)) return false;
        if (!Objects.equals(validity_end, ticket3.validity_end)) return false;
        if (!Objects.equals(display_valid_end, ticket3.display_valid_end)) return false;
        if (!Objects.equals(display_ticket_template_end, ticket3.display_ticket_template_end)) return false;
        if (!Objects.equals(valid_datetime_string, ticket3.valid_datetime_string)) return false;
        if (!Objects.equals(purchase_datetime, ticket3.purchase_datetime)) return false;
        if (!Objects.equals(distribution_method, ticket3.distribution_method)) return false;
        // getTicketActions is used instead of the field so that a null list on either side
        // compares as an empty one; as a side effect, that empty list is stored.
        if (!getTicketActions().equals(ticket3.getTicketActions())) return false;
        if (!Objects.equals(price, ticket3.price)) return false;
        if (!Objects.equals(vat, ticket3.vat)) return false;
        if (!Objects.equals(currency, ticket3.currency)) return false;
        if (!Objects.equals(device_identifier, ticket3.device_identifier)) return false;
        if (!Objects.equals(this.invalidated, ticket3.invalidated)) return false;
        if (!Objects.equals(this.locked, ticket3.locked)) return false;
        if (!Objects.equals(this.checkedIn, ticket3.checkedIn)) return false;
        return Objects.equals(activation, ticket3.activation);
    }

    public final TicketMobile getActivation() {
        return this.activation;
    }

    public final TicketAction2 findCheckInAction() {
        // Returns the first non-null action whose isRebuy is true, or null.
        for (Iterator iterator = this.getTicketActions().iterator(); iterator.hasNext(); ) {
            TicketAction2 action = (TicketAction2) iterator.next();
            if (action != null && action.isRebuy()) {
                return action;
            }
        }

        return null;
    }

    public final void setValidityEnd(final long end) {
        this.validity_end = new Date(end);
    }

    public final String getCurrency() {
        return currency;
    }

    public final Date getReturnTripValidityBegin() {
        return return_trip_validity_begin;
    }

    public final void setVat(final String vat) {
        this.vat = vat == null ? null : new BigDecimal(vat);
    }

    public final String getCustomerCode() {
        return customer_code;
    }

    public final Date getReturnTripValidityEnd() {
        return return_trip_validity_end;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the same fields as equals, using 0 for null references and 1
        // or 0 for booleans, so equal tickets hash alike.
        int result = purchase_id != null ? purchase_id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (anonymous ? 1 : 0);
        result = 31 * result + (customer_code != null ? customer_code.hashCode() : 0);
        result = 31 * result + (validity_begin != null ? validity_begin.hashCode() : 0);
        result = 31 * result + (validity_end != null ? validity_end.hashCode() : 0);
        result = 31 * result + (display_valid_end != null ? display_valid_end.hashCode() : 0);
        result = 31 * result + (display_ticket_template_end != null ? display_ticket_template_end.hashCode() : 0);
        result = 31 * result + (valid_datetime_string != null ? valid_datetime_string.hashCode() : 0);
        result = 31 * result + (purchase_datetime != null ? purchase_datetime.hashCode() : 0);
        result = 31 * result + (distribution_method != null ? distribution_method.hashCode() : 0);
        result = 31 * result + getTicketActions().hashCode();
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (vat != null ? vat.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (device_identifier != null ? device_identifier.hashCode() : 0);
        result = 31 * result + (activation != null ? activation.hashCode() : 0);
        result = 31 * result + (this.invalidated ? 1 : 0);
        result = 31 * result + (this.locked ? 1 : 0);
        result = 31 * result + (this.checkedIn ? 1 : 0);
        return result;
    }

    public final String getDescription() {
        return description;
    }

    public final List<TicketAction2> getTicketActions() {
        // Creates the list lazily so callers never see null. The returned list is the ticket's
        // own, so changing it changes the ticket.
        if (this.ticketActions == null) {
            this.ticketActions = new ArrayList<>();
        }

        return this.ticketActions;
    }

    public final TicketIdentifier toRequest() {
        // Copies only the purchase id, the customer code and the anonymous flag into the request
        // identifier.
        final TicketIdentifier ticketIdentifier = new TicketIdentifier();
        ticketIdentifier.setTicketId(purchase_id);
        ticketIdentifier.setCustomerCode(customer_code);
        ticketIdentifier.anonymous = anonymous;
        return ticketIdentifier;
    }

    public final String getDeviceIdentifier() {
        return device_identifier;
    }

    public final TimeRange3 getTicketState(final Context context, final int offlineValidityDuration) {
        final NetworkTimeUtils timeUtils = ServiceLocator.get(context).getNetworkTimeUtils();
        // The time from NetworkTimeUtils, not the device clock, decides both cache expiry and
        // every branch below.
        final Date currentTime = timeUtils.now();

        // The cached state is reused until it is cleared or its end has passed; states with no end
        // stay cached until a setter clears them.
        if (this.mTicketState == null || (this.mTicketState.hasEnd() && currentTime.after(this.mTicketState.getEnd()))) {
            TimeRange3 ticketState;

            // Branch order sets precedence: invalidated beats locked or expired, which beats
            // checkedIn, which beats device binding.
            if (this.invalidated) {
                ticketState = new TicketLoadingStatus(currentTime, null);
            } else if (this.locked || this.isExpiredAt(currentTime.getTime())) {
                final long nowMillis = currentTime.getTime();
                // Within the locked or expired branch, a validity start in the future wins, with
                // purchase time and validity begin as the range.
                if (getValidityBeginMillis() > nowMillis) {
                    ticketState = new FutureValidityStatus(new Date(purchase_datetime.getTime()), new Date(this.getValidityBeginMillis()));
                } else if (this.isUsableAt(currentTime.getTime(), offlineValidityDuration)) {
                    ticketState = new ValidTicketStatus2(new Date(purchase_datetime.getTime()), new Date(getPurchaseEndMillis(offlineValidityDuration)));
                } else if (this.isActivated()) {
                    if (this.hasReturnTrip()) {
                        // An activated return-trip ticket is ReturnTripValidStatus while now is
                        // before the return-trip end. Afterwards it is UpcomingTicketStatus with
                        // the display end, which is -1 when unset.
                        ticketState = this.isBeforeReturnTripEnd(currentTime)
                            ? new ReturnTripValidStatus(this.return_trip_validity_begin, this.return_trip_validity_end)
                            : new UpcomingTicketStatus(new Date(this.getDisplayValidEndMillisOrDefault()), null);
                    } else {
                        final long now = currentTime.getTime();
                        // hasReturnTrip is always false in this branch, so the flag reduces to the
                        // window between validity end and display end. Example: validity end 100,
                        // display end 200 and now 150 give the pending status; with no display
                        // end, the default -1 means it is never pending.
                        final boolean isReturnTripActivationPending = !this.hasReturnTrip()
                            && now > this.getValidityEndMillis()
                            && now < this.getDisplayValidEndMillisOrDefault();
                        // Both bounds of the validity check are exclusive, so a time exactly equal
                        // to validity begin or end falls to UpcomingTicketStatus.
                        ticketState = isReturnTripActivationPending ? new ReturnTripActivationPendingStatus(new Date(this.getValidityEndMillis()), new Date(this.getDisplayValidEndMillisOrDefault()))
                                : currentTime.after(new Date(this.getValidityBeginMillis())) && currentTime.before(new Date(this.getValidityEndMillis()))
                                ? new ValidTicketStatus(new Date(this.getPurchaseEndMillis(offlineValidityDuration)), new Date(this.getValidityEndMillis()))
                                : new UpcomingTicketStatus(new Date(this.getDisplayValidEndMillisOrDefault()), null);
                    }
                } else {
                    final long timeMillis = currentTime.getTime();
                    // For a non-activated ticket the window is inclusive at both ends, and it uses
                    // the display end with its fallback to the validity end.
                    if (this.getValidityBeginMillis() <= timeMillis && this.getDisplayValidEndMillis() >= timeMillis) {
                        // validFrom is the later of purchase end and validity begin: purchase end
                        // 500 with begin 300 gives 500, while 200 with 300 gives 300.
                        final Date validFrom = this.getPurchaseEndMillis(offlineValidityDuration) - this.getValidityBeginMillis() > 0
                            ? new Date(this.getPurchaseEndMillis(offlineValidityDuration))
                            : new Date(this.getValidityBeginMillis());
                        ticketState = new ValidTicketStatus(validFrom, new Date(this.getDisplayValidEndMillis()));
                    } else if (this.isExpiredAt(currentTime.getTime())) {
                        ticketState = new UpcomingTicketStatus(new Date(this.getDisplayValidEndMillis()), null);
                    } else {
                        ticketState = new FailedTicketStatus();
                    }
                }
            } else if (this.checkedIn) {
                ticketState = new DownloadFailedTicketStatus(currentTime, null);
            } else if (!this.isBoundToDevice(context)) {
                if (this.hasDeviceIdentifier()) {
                    ticketState = new OtherDeviceTicketStatus(currentTime, null);
                } else {
                    ticketState = new TransferFailedTicketStatus(currentTime, null);
                }
            } else {
                ticketState = new LoadingTicketStatus(currentTime, null);
            }
            // Every branch above assigns a state, so the cache is never left null after this call.
            this.mTicketState = ticketState;
        }
        return this.mTicketState;
    }

    // this function returns -1 when no template end is set.
    public final long getTemplateEndMillis() {
        if (this.display_ticket_template_end == null) {
            return -1L;
        } else {
            return this.display_ticket_template_end.getTime();
        }
    }

    /**
     * @return -1 if no end is set
     */
    public final long getDisplayValidEndMillisOrDefault() {
        // Unlike getDisplayValidEndMillis, there is no fallback here, and a stored negative end is
        // returned as is.
        if (this.display_valid_end == null) {
            return -1L;
        } else {
            return this.display_valid_end.getTime();
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final TicketAction2 findActionByType() {

        for (Iterator iterator = this.getTicketActions().iterator(); iterator.hasNext(); ) {
            TicketAction2 action = (TicketAction2) iterator.next();
            if (action != null && action.isPersonalTopseller()) {
                return action;
            }
        }

        return null;
    }

    public final String getValidDatetimeString() {
        return this.valid_datetime_string;
    }

    public final long getValidityBeginMillis() {
        if (this.validity_begin == null) {
            // An unset begin reads as 0, the epoch, so it never lies in the future for current
            // times.
            return (new Date(0)).getTime();
        }
        return this.validity_begin.getTime();
    }

    public final long getValidityEndMillis() {
        if (this.validity_end == null) {
            // An unset end reads as 0, so such a ticket is outside every validity window after the
            // epoch.
            return (new Date(0)).getTime();
        }
        return this.validity_end.getTime();
    }

    public final BigDecimal getVat() {
        return this.vat;
    }

    public final long getPurchaseEndMillis(int offlineValidityDurationSeconds) {
        // The seconds are converted to milliseconds in int arithmetic before widening, so 3600 s
        // adds 3,600,000 ms, but values above 2,147,483 s wrap around. purchase_datetime must be
        // set.
        return purchase_datetime.getTime() + (offlineValidityDurationSeconds * 1000);
    }

    public final boolean isActivated() {
        return (this.activation != null && this.activation.isActivated()) ? true : false;
    }

    public final boolean hasDeviceIdentifier() {

        // TextUtils.isEmpty also rejects an empty string, so only a non-empty identifier counts.
        return this.device_identifier != null && !TextUtils.isEmpty(device_identifier);
    }

    public final boolean hasPrintableDescription() {
        // TextUtils.isGraphic is true when at least one character is printable, so a description
        // of only blanks does not count.
        return this.description != null && TextUtils.isGraphic(this.description);
    }

    public final boolean hasPrintableDeviceIdentifier() {
        return this.device_identifier != null && TextUtils.isGraphic(this.device_identifier);
    }

    public final String getDistributionMethod() {
        return this.distribution_method;
    }

    public final boolean isAnonymous() {
        return this.anonymous;
    }

    public final boolean isExpiredAt(long millis) {
        // Expiry is strict: at exactly the display end, the ticket is not yet expired.
        return getDisplayValidEndMillis() < millis;

    }

    public final boolean isExternalEntitlement() {
            // Calling equals on the literal means a null distribution method simply does not
            // match.
            return "external_entitlement".equals(distribution_method);
    }

    public final boolean hasReturnTrip() {
        // Both return-trip bounds must be present; isBeforeReturnTripEnd and getTicketState rely
        // on this check before they use the end date.
        return return_trip_validity_begin != null && return_trip_validity_end != null;
    }
}
