/*
 * Holds one ticket's meta data as Gson fields and derives from them what is shown for the ticket:
 * validity checks, the rebuy and favorite actions, the product, the price and, above all, the
 * current TicketState. Validity begin and end are epoch milliseconds, while purchase and
 * return-trip times are Dates; getPurchaseDatetime turns the purchase Date into milliseconds.
 * Three transient flags (template present, loading, download error) are set locally and feed
 * getTicketState. That method also reads the real time from ServiceUtils and asks the active
 * backend's security provider to decide device binding.
 */
package de.rendavia.mticket.model.ticket;

import android.content.Context;
import android.text.TextUtils;

import app.core.BaseModel;
import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.model.ticket.activation.Activation;
import de.rendavia.mticket.model.ticket.ticketstate.TicketState;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateDownloadPending;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateDownloading;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateError;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateFuture;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateInvalid;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateNoDevice;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateReturnTripPending;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateReturnTripValid;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateUnknown;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateValid;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateWarn;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateWrongDevice;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The meta data of a purchased ticket: title, validity, purchase, price and the actions offered
 * for it. Times are epoch milliseconds; -1 marks an unset display end.
 */
public class BaseTicketMeta extends BaseModel {

    private String meta_id;
    private String purchase_id;
    private String backend_key;
    private String title;
    private String description;
    private boolean anonymous;
    private String customer_code;
    private String vu_name;
    private String vu_role;
    private long validity_begin;
    private long validity_end;
    /**
     * -1 means unset, and getDisplayValidEndOrValidityEnd then falls back to validity_end; for
     * example, display_valid_end -1 with validity_end 5000 gives 5000.
     */
    private long display_valid_end = -1L;
    /**
     * -1 means unset, and getEffectiveTemplateExpiredTime then falls back to the display or
     * validity end.
     */
    private long display_ticket_template_end = -1L;
    private String valid_datetime_string;
    private Date purchase_datetime;
    private String distribution_method;
    /**
     * Transient, so by default Gson neither reads nor writes it; its value comes only from
     * setTemplate.
     */
    private transient boolean has_template;
    private CartProduct parameters;
    /**
     * Read from the JSON key next_actions; the scans below return the first matching action in
     * list order.
     */
    @SerializedName("next_actions")
    private List<TicketAction> ticketActions;
    private String master_type;
    private String price;
    private String vat;
    private String currency;
    private String device_identifier;
    private Activation activation;
    private Date return_trip_validity_begin;
    private Date return_trip_validity_end;
    private Date max_return_trip_validity_end;
    /**
     * Also transient: loading and download_error are local download status, set through their
     * setters; getTicketState checks loading first and download_error third.
     */
    private transient boolean loading;
    private transient boolean download_error;

    public String getMetaId() {
        return meta_id;
    }

    public void setMetaId(String metaId) {
        this.meta_id = metaId;
    }

    public String getPurchaseId() {
        return purchase_id;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchase_id = purchaseId;
    }

    public String getBackendKey() {
        return backend_key;
    }

    public void setBackendKey(String backendKey) {
        this.backend_key = backendKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasDescription() {
        // isGraphic needs at least one printable non-whitespace character, so a description made
        // only of spaces or newlines counts as absent.
        return description != null && TextUtils.isGraphic(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getCustomerCode() {
        return customer_code;
    }

    public void setCustomerCode(String customerCode) {
        this.customer_code = customerCode;
    }

    public String getVUName() {
        return vu_name;
    }

    public void setVUName(String vuName) {
        this.vu_name = vuName;
    }

    public String getVURole() {
        return vu_role;
    }

    public void setVURole(String vuRole) {
        this.vu_role = vuRole;
    }

    public long getValidityBegin() {
        return validity_begin;
    }

    public void setValidityBegin(long validityBegin) {
        this.validity_begin = validityBegin;
    }

    public long getValidityEnd() {
        return validity_end;
    }

    public void setValidityEnd(long validityEnd) {
        this.validity_end = validityEnd;
    }

    /**
     * Valid now: begun and not yet ended, by the real time.
     */
    public boolean isValid() {
        long now = ServiceUtils.getRealTime();
        // The begin is inclusive and the end exclusive: when now equals validity_end, the ticket
        // is no longer valid.
        return validity_begin <= now && now < validity_end;
    }

    public long getDisplayValidEnd() {
        return display_valid_end;
    }

    public void setDisplayValidEnd(long displayValidEnd) {
        this.display_valid_end = displayValidEnd;
    }

    public long getDisplayTicketTemplateEnd() {
        return display_ticket_template_end;
    }

    public void setDisplayTicketTemplateEnd(long displayTicketTemplateEnd) {
        this.display_ticket_template_end = displayTicketTemplateEnd;
    }

    public String getValidDatetimeString() {
        return valid_datetime_string;
    }

    public void setValidDatetimeString(String validDatetimeString) {
        this.valid_datetime_string = validDatetimeString;
    }

    /**
     * The purchase time in epoch milliseconds; 0 when unknown.
     */
    public long getPurchaseDatetime() {
        // A Date read from JSON is converted to milliseconds here; a missing one yields 0, which
        // getTicketState then treats as a purchase at the epoch.
        return purchase_datetime == null ? 0L : purchase_datetime.getTime();
    }

    public Date getPurchaseDatetimeAsDate() {
        return purchase_datetime;
    }

    public void setPurchaseDatetime(long purchaseDatetime) {
        // Always stores a Date, so getPurchaseDatetimeAsDate no longer returns null after this
        // call.
        this.purchase_datetime = new Date(purchaseDatetime);
    }

    public String getDistributionMethod() {
        return distribution_method;
    }

    public void setDistributionMethod(String distributionMethod) {
        this.distribution_method = distributionMethod;
    }

    /**
     * Whether the ticket's template has been downloaded and stored.
     */
    public boolean hasTemplate() {
        return has_template;
    }

    public void setTemplate(boolean hasTemplate) {
        this.has_template = hasTemplate;
    }

    public CartProduct getParameters() {
        return parameters;
    }

    public void setParameters(CartProduct parameters) {
        this.parameters = parameters;
    }

    public List<TicketAction> getTicketActions() {
        return ticketActions;
    }

    public void setTicketActions(List<TicketAction> ticketActions) {
        this.ticketActions = ticketActions;
    }

    /**
     * The first next action for buying the ticket again, or null.
     */
    public TicketAction getRebuyNextAction() {
        // A null action list counts as having no actions, so the method returns null rather than
        // throwing.
        if (ticketActions != null) {
            for (TicketAction ticketAction : ticketActions) {
                if (ticketAction.forRebuy()) {
                    return ticketAction;
                }
            }
        }
        return null;
    }

    public boolean canBuyAgain() {
        return getRebuyNextAction() != null;
    }

    /**
     * The first next action for saving the ticket as a favorite, or null.
     */
    public TicketAction getFavoriteNextAction() {
        if (ticketActions != null) {
            for (TicketAction ticketAction : ticketActions) {
                if (ticketAction.forFavorites()) {
                    return ticketAction;
                }
            }
        }
        return null;
    }

    /**
     * Null when there is no favorite action, and also when that action carries no cart product.
     */
    public CartProduct getFavoriteCartProduct() {
        TicketAction favoriteAction = getFavoriteNextAction();
        return favoriteAction != null ? favoriteAction.getCartProduct() : null;
    }

    /**
     * The product of the rebuy action, else of the favorite action, else null.
     */
    public ProductIdentifier getProductIdentifier() {
        // Rebuy wins over favorite when both exist; if the rebuy action has no cart product, the
        // result is null even when the favorite action has one.
        TicketAction action = getRebuyNextAction() != null ? getRebuyNextAction() : getFavoriteNextAction();
        return action != null && action.getCartProduct() != null ? action.getCartProduct().getProductIdentifier() : null;
    }

    public String getMasterType() {
        return master_type;
    }

    public void setMasterType(String masterType) {
        this.master_type = masterType;
    }

    public String getPriceString() {
        return price;
    }

    public BigDecimal getPrice() {
        // Parsed from the stored text on each call; a string that is not a decimal number makes
        // the BigDecimal constructor throw NumberFormatException.
        return price != null ? new BigDecimal(price) : null;
    }

    public void setPriceString(String price) {
        this.price = price;
    }

    public String getVatString() {
        return vat;
    }

    public void setVatString(String vat) {
        this.vat = vat;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDeviceIdentifier() {
        return device_identifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.device_identifier = deviceIdentifier;
    }

    public Activation getActivation() {
        return activation;
    }

    public void setActivation(Activation activation) {
        this.activation = activation;
    }

    public boolean hasActivation() {
        return activation != null;
    }

    /**
     * The return trip counts as activated once its validity begin is set.
     */
    public boolean isReturnTripActivated() {
        return return_trip_validity_begin != null;
    }

    public Date getReturnTripValidityBegin() {
        return return_trip_validity_begin;
    }

    public void setReturnTripValidityBegin(Date returnTripValidityBegin) {
        this.return_trip_validity_begin = returnTripValidityBegin;
    }

    public Date getReturnTripValidityEnd() {
        return return_trip_validity_end;
    }

    public void setReturnTripValidityEnd(Date returnTripValidityEnd) {
        this.return_trip_validity_end = returnTripValidityEnd;
    }

    public Date getMaxReturnTripValidityEnd() {
        return max_return_trip_validity_end;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean hasDownloadError() {
        return download_error;
    }

    public void setDownloadError(boolean downloadError) {
        this.download_error = downloadError;
    }

    /**
     * Same order as app.core.Ticket3.getTicketState: loading, then template or expired (validity
     * states; warnTime is the window in seconds after the purchase), then download error, then
     * device binding, else download pending.
     */
    public TicketState getTicketState(Context context, int warnTime) {
        // A single real-time reading serves every comparison below, so all branches judge against
        // the same moment.
        long now = ServiceUtils.getRealTime();
        Date currentTime = new Date(now);
        if (loading) {
            return new TicketStateDownloading(currentTime);
        } else if (has_template || getDisplayValidEndOrValidityEnd() < now) {
            // warnTime * 1000L is computed in long, so a large warnTime cannot overflow int; for
            // example, a purchase at 10000 ms with warnTime 120 gives purchaseEnd 130000.
            long purchaseEnd = getPurchaseDatetime() + warnTime * 1000L;
            if (validity_begin > now) {
                // Future is checked before warn, so a ticket bought just now but valid only later
                // shows as future, even inside the warn window.
                return new TicketStateFuture(new Date(getPurchaseDatetime()), new Date(validity_begin));
            } else if (getPurchaseDatetime() <= now && purchaseEnd > now) {
                return new TicketStateWarn(new Date(getPurchaseDatetime()), new Date(purchaseEnd));
            } else if (hasActivation()) {
                // Both return-trip dates must be set; with only one of them, the ticket is judged
                // by its outward validity below.
                boolean hasReturnTrip = return_trip_validity_begin != null && return_trip_validity_end != null;
                if (hasReturnTrip) {
                    // before() means that at the end instant itself the return trip is already
                    // over; from then on the ticket is invalid as of display_valid_end.
                    return currentTime.before(return_trip_validity_end)
                            ? new TicketStateReturnTripValid(return_trip_validity_begin, return_trip_validity_end)
                            : new TicketStateInvalid(new Date(display_valid_end));
                } else if (now > validity_end && now < display_valid_end) {
                    return new TicketStateReturnTripPending(new Date(validity_end), new Date(display_valid_end));
                } else if (now > validity_begin && now < validity_end) {
                    // For activated tickets, the valid state starts at purchaseEnd rather than at
                    // validity_begin.
                    return new TicketStateValid(new Date(purchaseEnd), new Date(validity_end));
                }
                return new TicketStateInvalid(new Date(display_valid_end));
            } else if (validity_begin <= now && getDisplayValidEndOrValidityEnd() >= now) {
                // Valid from the later of purchaseEnd and validity_begin; for example,
                // validity_begin 100000 with purchaseEnd 130000 gives 130000.
                Date validFrom = purchaseEnd > validity_begin ? new Date(purchaseEnd) : new Date(validity_begin);
                return new TicketStateValid(validFrom, new Date(getDisplayValidEndOrValidityEnd()));
            } else if (getDisplayValidEndOrValidityEnd() < now) {
                return new TicketStateInvalid(new Date(getDisplayValidEndOrValidityEnd()));
            }
            return new TicketStateUnknown();
        } else if (download_error) {
            // Reached only for tickets that have no template and have not ended; a download error
            // outranks the device checks.
            return new TicketStateError(currentTime);
        } else if (!isTicketForThisDevice(context)) {
            // An empty or null device_identifier gives NoDevice, and any other value gives
            // WrongDevice.
            return TextUtils.isEmpty(device_identifier) ? new TicketStateNoDevice(currentTime) : new TicketStateWrongDevice(currentTime);
        }
        // Reached when the ticket belongs to this device, or the backend binds no device, and none
        // of the states above applies.
        return new TicketStateDownloadPending(currentTime);
    }

    public boolean isExpired() {
        // Uses the display end when one is set, so a ticket past validity_end but before
        // display_valid_end is not yet expired.
        return getDisplayValidEndOrValidityEnd() < ServiceUtils.getRealTime();
    }

    private long getDisplayValidEndOrValidityEnd() {
        // Any negative value, not only -1, counts as unset.
        return display_valid_end < 0 ? validity_end : display_valid_end;
    }

    /**
     * The template's end when one is set, else the ticket's display or validity end.
     */
    public long getEffectiveTemplateExpiredTime() {
        // For example, template end -1, display end -1 and validity end 5000 give 5000; a template
        // end of 3000 gives 3000 whatever the other two are.
        return display_ticket_template_end < 0 ? getDisplayValidEndOrValidityEnd() : display_ticket_template_end;
    }

    public boolean isTemplateExpired() {
        // Compared against the real time, so the answer can change without any field changing; the
        // same holds for isExpired and isValid.
        return getEffectiveTemplateExpiredTime() < ServiceUtils.getRealTime();
    }

    public boolean isExternalEntitlement() {
        // The constant comes first, so a null distribution method simply gives false.
        return "external_entitlement".equals(distribution_method);
    }

    public boolean isTicketForThisDevice(Context context) {
        Backend backend = BackendManager.getActiveBackend();
        // Without a ticket security provider, tickets are not bound to a device, so every ticket
        // counts as belonging to this one.
        if (!backend.hasTicketSecurityProvider()) {
            return true;
        }
        String deviceIdentifier = backend.getTicketSecurityProvider(context).getDeviceIdentifier();
        // A null identifier from the provider never matches, not even a null stored
        // device_identifier.
        return deviceIdentifier != null && deviceIdentifier.equals(device_identifier);
    }
}
