/*
 * Holds one purchasable ticket product as plain fields filled through setters, and exposes them
 * for titles, provider lookups and layout forms. Its layout sections get the product identifier
 * pushed into them lazily on the first getItems, and getAllItems and findZonesItem both go through
 * that same call. The sale dates drive isValidAt, while identifier, process change relation and
 * external id drive hasIdentity. Only part of the state travels through a Parcel, and
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BaseProduct extends BaseModel implements ProviderSource, TitledItems, Parcelable {
    private boolean anonymous;
    private boolean storable_as_favorite;
    private boolean purchasable_via_timetable;
    private String instantly_validity_hint;
    private String divergent_price_hint;
    private BigDecimal starting_price;
    private String currency;
    private Date sale_date_to;
    private Date sale_date_from;
    private boolean is_unsaleable;
    /**
     * Zero by default; the Parcel constructor also resets it to zero because it is not written to
     * the Parcel.
     */
    private int semester_type = 0;
    private String ticket_matching_name;
    private String ticket_name;
    private String ticket_description;
    private String ticket_description_html;
    private ActionResult identifier;
    /**
     * Both constructors start this as an empty map, so hasIdentity only meets null here if the
     * setter is given null.
     */
    private HashMap<String, String> process_change_relation;
    private String external_id;
    private List<FormSection> layout_blocks;
    /**
     * Set once getItems has pushed the identifier into every layout block. It is transient and
     * never parcelled, so an unparcelled product binds its blocks again on the first read.
     */
    public transient boolean mtBlocksBound;
    private boolean needs_authentication;
    private NextAction next_action;
    private boolean ticket_security_enabled;
    private boolean ticket_security_fallback;

    public BaseProduct() {
        process_change_relation = new HashMap<>();
        mtBlocksBound = false;
        ticket_security_enabled = false;
        ticket_security_fallback = false;
    }

    public final String getTicketName() {
        return ticket_name;
    }

    public final boolean isUnsaleable() {
        return is_unsaleable;
    }

    public final Date getSaleDateTo() {
        return sale_date_to;
    }

    public final Date getSaleDateFrom() {
        return sale_date_from;
    }

    public final String getTicketDescription() {
        return ticket_description;
    }

    public final String getTicketDescriptionHtml() {
        return ticket_description_html;
    }

    @Override
    public final ActionResult getProvider() {
        // The identifier doubles as the provider required by ProviderSource.
        return identifier;
    }

    public final String getInstantlyValidityHint() {
        return instantly_validity_hint;
    }

    public final boolean isPurchasableViaTimetable() {
        return purchasable_via_timetable;
    }

    public final boolean isStorableAsFavorite() {
        return storable_as_favorite;
    }

    public final boolean isTicketSecurityEnabled() {
        return ticket_security_enabled;
    }

    public final boolean isTicketSecurityFallback() {
        return ticket_security_fallback;
    }

    /**
     * Always false without an identifier. With one, it is true if identifier.isValid() holds, or there
     * is a non-empty process change relation, or a non-empty external id.
     */
    public final boolean hasIdentity() {
        boolean result = false;
        if (identifier == null) {
            result = false;
        } else if (identifier.isValid()) {
            result = true;
        } else if (process_change_relation != null && !process_change_relation.isEmpty()) {
            result = true;
        } else if (external_id != null && !external_id.isEmpty()) {
            result = true;
        }
        return result;
    }

    /**
     * Compares the instant nowTime, in epoch milliseconds, with the optional sale window, using
     * strict after and before, so the boundary instants themselves fail. Example with from 1000
     * and to 2000: now 1500 is valid, but now 1000 or 2000 is not. With only from set, any later
     * time passes; with only to set, any earlier time passes; with neither set, every time passes.
     * A time before a set from date matches none of the branches and stays false.
     */
    public final boolean isValidAt(final long nowTime) {
        boolean valid = false;
        final Date now = new Date(nowTime);
        if (sale_date_from != null && sale_date_to == null && now.after(sale_date_from)) {
            valid = true;
        } else if (sale_date_from == null && sale_date_to != null && now.before(sale_date_to)) {
            valid = true;
        } else if (sale_date_from != null && sale_date_to != null && now.after(sale_date_from) && now.before(sale_date_to)) {
            valid = true;
        } else if (sale_date_to == null && sale_date_from == null) {
            valid = true;
        }
        return valid;
    }

    public final boolean hasInstantlyValidityHint() {
        // TextUtils.isGraphic needs at least one printable, non-whitespace character, so a hint of
        // only spaces counts as absent.
        return instantly_validity_hint != null && TextUtils.isGraphic(instantly_validity_hint);
    }

    public final NextAction getNextAction() { return next_action; }

    /**
     * Walks the sections and their fields in list order and returns the first field named exactly
     * zones, or null when none matches. Going through getItems binds the identifier first.
     */
    public final BaseLayoutField findZonesItem() {
        for (FormSection zonesFieldBlock : getItems()) {
            for (BaseLayoutField zonesField : zonesFieldBlock.getFields()) {
                if ("zones".equals(zonesField.getName())) {
                    return zonesField;
                }
            }
        }

        return null;
    }

    @Override
    public final List<FormSection> getItems() {
        // Binding happens once per list. setLayoutBlocks clears the flag, so a new list is bound
        // on the next read, but a later setIdentifier does not rebind blocks that are already
        // bound. The list must be set before the first call, because the loop cannot run over
        // null.
        if (!mtBlocksBound) {
            mtBlocksBound = true;
            for (FormSection block : layout_blocks) {
                // Bind the product identifier to each layout block once
                block.setProductIdentifier(identifier);
            }
        }

        return layout_blocks;
    }

    public final boolean isAnonymous() {
        return anonymous;
    }

    public final int getSemesterType() {
        return semester_type;
    }

    public final String getCurrency() {
        return currency;
    }

    public final BigDecimal getStartingPrice() {
        return starting_price;
    }

    public final void setStartingPrice(String starting_price) {
        // Parses the text as a BigDecimal, keeping its exact decimal digits. Null clears the
        // price, and text that is not a number throws NumberFormatException.
        this.starting_price = starting_price == null ? null : new BigDecimal(starting_price);
    }

    public final void setStorableAsFavorite(final boolean storableAsFavorite) {
        this.storable_as_favorite = storableAsFavorite;
    }

    public final void setSaleDateFrom(final Date newSaleDateFrom) {
        sale_date_from = newSaleDateFrom;
    }

    public final void setSaleDateTo(final Date newSaleDateTo) {
        sale_date_to = newSaleDateTo;
    }

    public final void setSemesterType(final int newSemesterType) {
        semester_type = newSemesterType;
    }

    public final void setCurrency(final String newCurrency) {
        currency = newCurrency;
    }

    public final void setTicketName(final String name) {
        ticket_name = name;
    }

    public final void setUnsaleable(final boolean unsaleable) {
        is_unsaleable = unsaleable;
    }

    public final void setDivergentPriceHint(final String divergentPriceHint) {
        divergent_price_hint = divergentPriceHint;
    }

    public final void setTicketDescription(String description) { ticket_description = description; }

    public final void setTicketDescriptionHtml(final String descriptionHtml) {
        ticket_description_html = descriptionHtml;
    }

    public final void setTicketMatchingName(final String matchingName) {
        ticket_matching_name = matchingName;
    }

    public final void setProcessChangeRelation(HashMap<String, String> processChangeRelations) {
        process_change_relation = processChangeRelations;
    }

    public final void setIdentifier(ActionResult identifier) {
        this.identifier = identifier;
    }

    public final void setExternalId(String usedIdentifier) {
        external_id = usedIdentifier;
    }

    public final void setInstantlyValidityHint(final String lastValidBefore) {
        instantly_validity_hint = lastValidBefore;
    }

    public final void setPurchasableViaTimetable(boolean purchasableViaTimetable) {
        purchasable_via_timetable = purchasableViaTimetable;
    }

    public final void setLayoutBlocks(List<FormSection> layoutBlocks) {
        // Clearing the flag before storing the list makes the next getItems push the identifier
        // into the new blocks.
        mtBlocksBound = false;
        layout_blocks = layoutBlocks;
    }

    public final void setAnonymous(final boolean anonymous) {
        this.anonymous = anonymous;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one side must
     * also be made to the other. Fields the Parcel does not carry, such as price, currency, hints
     * and most flags, keep the defaults set here or their Java defaults.
     */
    public BaseProduct(final Parcel in) {
        semester_type = 0;
        process_change_relation = new HashMap<>();
        mtBlocksBound = false;
        ticket_security_enabled = false;
        ticket_security_fallback = false;
        identifier = in.readParcelable(ActionResult.class.getClassLoader());
        ticket_name = in.readString();
        ticket_matching_name = in.readString();
        ticket_description = in.readString();
        ticket_description_html = in.readString();
        final long saleDateFromLong = in.readLong();
        // A stored -1 marks a date that was null when it was written.
        sale_date_from = saleDateFromLong == -1 ? null : new Date(saleDateFromLong);
        final long saleDateToLong = in.readLong();
        sale_date_to = saleDateToLong == -1 ? null : new Date(saleDateToLong);
        layout_blocks = ParcelableUtils.readParcelableList(in, FormSection.class.getClassLoader());
        anonymous = in.readByte() != 0;
        next_action = in.readParcelable(NextAction.class.getClassLoader());
    }

    @Override
    public final String toString() {
        // Lists every field, including those the Parcel does not carry.
        return "BaseProduct{" +
                "anonymous=" + anonymous +
                ", sale_date_to=" + sale_date_to +
                ", sale_date_from=" + sale_date_from +
                ", ticket_description_html='" + ticket_description_html + '\'' +
                ", ticket_description='" + ticket_description + '\'' +
                ", ticket_matching_name='" + ticket_matching_name + '\'' +
                ", ticket_name='" + ticket_name + '\'' +
                ", identifier= " + ((identifier == null) ? "null" : identifier.toString()) +
                ", semester_type=" + semester_type +
                ", is_unsaleable=" + is_unsaleable +
                ", instantly_validity_hint='" + instantly_validity_hint + '\'' +
                ", divergent_price_hint='" + divergent_price_hint + '\'' +
                ", purchasable_via_timetable=" + purchasable_via_timetable +
                ", external_id='" + external_id + '\'' +
                ", storable_as_favorite=" + storable_as_favorite +
                ", needs_authentication=" + needs_authentication +
                ", mtBlocksBound=" + mtBlocksBound +
                ", next_action=" + next_action +
                ", ticket_security_enabled=" + ticket_security_enabled +
                ", ticket_security_fallback=" + ticket_security_fallback +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // Writes, in order, the identifier, the names and descriptions, both sale dates as epoch
        // millis with -1 for null, the layout blocks, the anonymous flag as one byte and the next
        // action. The Parcel constructor reads them back in the same order.
        out.writeParcelable(identifier, flags);
        out.writeString(ticket_name);
        out.writeString(ticket_matching_name);
        out.writeString(ticket_description);
        out.writeString(ticket_description_html);
        out.writeLong(sale_date_from != null ? sale_date_from.getTime() : -1);
        out.writeLong(sale_date_to != null ? sale_date_to.getTime() : -1);
        ParcelableUtils.writeParcelableList(out, layout_blocks, flags);
        out.writeByte((byte) (anonymous ? 1 : 0));
        out.writeParcelable(next_action, flags);
    }

    public final void setNeedsAuthentication(boolean needs_authentication) {
        this.needs_authentication = needs_authentication;
    }

    /**
     * Gathers the dirty fields of every section, in section order, into a new list. Sections with
     * no dirty fields add nothing, and getItems runs first so each section already carries the
     * identifier.
     */
    public final ArrayList<BaseLayoutField> getAllItems() {
        ArrayList<BaseLayoutField> items = new ArrayList<>();
        List<FormSection> FormSections = this.getItems();
        for (FormSection fs : FormSections) {
            ArrayList fields = fs.getDirtyFields();
            if (fields.size() > 0) {
                items.addAll(fields);
            }
        }
        return items;
    }

    public final void setNextAction(NextAction next_action) {
        this.next_action = next_action;
    }

    @Override
    public final String getTitle() {
        // The title comes from the matching name, not from ticket_name.
        return ticket_matching_name;
    }

    /**
     * Lets Android recreate products from a Parcel through the Parcel constructor; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<BaseProduct> CREATOR = new Parcelable.Creator<BaseProduct>() {
        @Override
        public BaseProduct createFromParcel(final Parcel in) {
            return new BaseProduct(in);
        }

        @Override
        public BaseProduct[] newArray(final int size) {
            return new BaseProduct[size];
        }
    };

    public final void setTicketSecurityEnabled(boolean ticket_security_enabled) { this.ticket_security_enabled = ticket_security_enabled; }

    public final void setTicketSecurityFallback(boolean ticket_security_fallback){
        this.ticket_security_fallback = ticket_security_fallback;
    }
}
