/*
 * Models one shop product that Gson fills from the product response and that is passed between
 * components as a Parcelable. The sale dates drive isValidAt, which the category tree helper uses
 * to drop products that are not on sale. The layout blocks feed the product form: getLayoutBlocks
 * stamps each block with this product's identifier on first access, and the field lookups walk
 * those blocks. After a Parcel round trip, the fields that are not written there, such as price,
 * currency, external id and the authentication flags, hold their defaults.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import app.core.BaseModel;
import app.core.ParcelableUtils;
import de.rendavia.mticket.model.product.category_tree.app_models.NextAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A shop product as the product endpoint sends it: names, sale dates, price and the layout blocks
 * of its form. Only part of the fields goes through the Parcel.
 */
public class BaseProduct extends BaseModel implements PresentableProduct, Parcelable {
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
    private int semester_type = 0;
    private String ticket_matching_name;
    private String ticket_name;
    private String ticket_description;
    private String ticket_description_html;
    private ProductIdentifier identifier;
    /**
     * Starts as an empty map, and the Parcel constructor gets one too because field initialisers
     * run before its body; the map is not parcelled, so a restored product has no params.
     */
    private HashMap<String, String> process_change_relation = new HashMap<>();
    private String external_id;
    private List<BaseLayoutBlock> layout_blocks;
    // Not serialized. Records whether layout_blocks have already been given the identifier.
    private transient boolean mtBlocksBound;
    private boolean needs_authentication;
    private boolean needs_contingentation_request;
    private NextAction next_action;

    public BaseProduct() {
    }

    // Reads in exactly the order writeToParcel writes.
    protected BaseProduct(final Parcel in) {
        identifier = in.readParcelable(ProductIdentifier.class.getClassLoader());
        ticket_name = in.readString();
        ticket_matching_name = in.readString();
        ticket_description = in.readString();
        ticket_description_html = in.readString();
        final long saleDateFromLong = in.readLong();
        // -1 is the marker writeToParcel uses for a missing date, so it turns back into null here.
        sale_date_from = saleDateFromLong == -1 ? null : new Date(saleDateFromLong);
        final long saleDateToLong = in.readLong();
        sale_date_to = saleDateToLong == -1 ? null : new Date(saleDateToLong);
        layout_blocks = ParcelableUtils.readParcelableList(in, BaseLayoutBlock.class.getClassLoader());
        anonymous = in.readByte() != 0;
        next_action = in.readParcelable(NextAction.class.getClassLoader());
    }

    @Override
    public ProductIdentifier getProductIdentifier() {
        return identifier;
    }

    public String getTicketName() {
        return ticket_name;
    }

    @Override
    public String getTicketMatchingName() {
        return ticket_matching_name;
    }

    public String getTicketDescription() {
        return ticket_description;
    }

    public String getTicketDescriptionHtml() {
        return ticket_description_html;
    }

    public boolean isUnsaleable() {
        return is_unsaleable;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isPurchasableViaTimetable() {
        return purchasable_via_timetable;
    }

    public boolean isStorableAsFavorite() {
        return storable_as_favorite;
    }

    public boolean needsAuthentication() {
        return needs_authentication;
    }

    public boolean isContingentRequestRequired() {
        return needs_contingentation_request;
    }

    /**
     * True only when external_id is neither null nor empty; external_id is not parcelled, so a
     * restored product reports false.
     */
    public boolean isExternalProduct() {
        return !TextUtils.isEmpty(external_id);
    }

    public BigDecimal getStartingPrice() {
        return starting_price;
    }

    public String getCurrency() {
        return currency;
    }

    public int getSemesterType() {
        return semester_type;
    }

    public Date getSaleDateFrom() {
        return sale_date_from;
    }

    public Date getSaleDateTo() {
        return sale_date_to;
    }

    // Both bounds are exclusive and a missing bound is open.
    public boolean isValidAt(final long nowTime) {
        // Example: with sale_date_from at 08:00 and now exactly 08:00, after() is false and the
        // product is not yet valid; one millisecond later it is.
        final Date now = new Date(nowTime);
        return (sale_date_from == null || now.after(sale_date_from))
                && (sale_date_to == null || now.before(sale_date_to));
    }

    public String getInstantlyValidityHint() {
        return instantly_validity_hint;
    }

    // A whitespace-only hint counts as absent.
    public boolean hasInstantlyValidityHint() {
        return instantly_validity_hint != null && TextUtils.isGraphic(instantly_validity_hint);
    }

    public String getDivergentPriceHint() {
        return divergent_price_hint;
    }

    /**
     * Follows the same rule as the validity hint: a null, empty or whitespace-only hint means
     * there is no hint.
     */
    public boolean hasDivergentPriceHint() {
        return divergent_price_hint != null && TextUtils.isGraphic(divergent_price_hint);
    }

    public HashMap<String, String> getParams() {
        // Returns the live map, so changes a caller makes to it show up in this product.
        return process_change_relation;
    }

    public NextAction getNextAction() {
        return next_action;
    }

    // Binds the product identifier to each block once per list.
    @Override
    public List<BaseLayoutBlock> getLayoutBlocks() {
        // The flag is set before the loop and never cleared, so the blocks receive the identifier
        // only once, and they keep the identifier as it stands at that moment.
        if (!mtBlocksBound && layout_blocks != null) {
            mtBlocksBound = true;
            for (BaseLayoutBlock block : layout_blocks) {
                block.setProductIdentifier(identifier);
            }
        }
        // With no blocks, each call returns a new empty list, so items added to it are not kept.
        return layout_blocks != null ? layout_blocks : new ArrayList<>();
    }

    public List<BaseLayoutField> getSubProductFields() {
        final List<BaseLayoutField> fields = new ArrayList<>();
        // Goes through getLayoutBlocks, so the blocks are bound to the identifier before their
        // fields are read.
        for (BaseLayoutBlock block : getLayoutBlocks()) {
            fields.addAll(block.getFieldsWithSubProducts());
        }
        return fields;
    }

    // The first field with the given name in block order, or null.
    private BaseLayoutField findField(String name) {
        // Searches the blocks in list order, so if two blocks both have a "zones" field, the first
        // block's field is returned.
        for (BaseLayoutBlock block : getLayoutBlocks()) {
            BaseLayoutField field = block.getFieldByName(name);
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    public BaseLayoutField getZoneLayoutField() {
        return findField("zones");
    }

    public JsonObject getZoneLayoutFieldContent() {
        BaseLayoutField field = getZoneLayoutField();
        // Null when the product has no zones field; getContent is only called on a field that
        // exists.
        return field != null ? field.getContent() : null;
    }

    public JsonObject getValidationDateContent() {
        BaseLayoutField field = findField("validation_date");
        return field != null ? field.getContent() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Writes ten values in a fixed order that matches the Parcel constructor: dates go as
        // longs, layout blocks through ParcelableUtils, and anonymous as one byte, 1 or 0.
        out.writeParcelable(identifier, flags);
        out.writeString(ticket_name);
        out.writeString(ticket_matching_name);
        out.writeString(ticket_description);
        out.writeString(ticket_description_html);
        // A null date is written as -1.
        out.writeLong(sale_date_from != null ? sale_date_from.getTime() : -1);
        out.writeLong(sale_date_to != null ? sale_date_to.getTime() : -1);
        ParcelableUtils.writeParcelableList(out, layout_blocks, flags);
        out.writeByte((byte) (anonymous ? 1 : 0));
        out.writeParcelable(next_action, flags);
    }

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
}
