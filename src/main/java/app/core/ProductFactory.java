/*
 * Base for parcelable product data. One constructor copies the shared fields from an Invoice,
 * converting locations with fromLocation; the other reads them back from a Parcel. Two
 * createCartProduct methods turn the same fields into a cart entry: one builds a CartProduct with
 * a JSON fields object, the other builds an app.core Product. Both add a field only when it is
 * set, so unset values are left out rather than sent as zero or null. Being abstract, the class
 * declares no CREATOR, so each concrete Parcelable subclass has to supply one.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields a client's product data shares by all library products (quantity, validity begin,
 * tariff zones, start/via/destination location, price, currency), taken over from an Invoice and
 * carried through a Parcel. Client locations become LocationModels.
 */
public abstract class ProductFactory implements Parcelable {

    /**
     * Zero or below counts as unset, and both cart builders skip it.
     */
    public int quantity;
    /** Epoch milliseconds; 0 when the product data has no validity begin. */
    public long validityBegin;
    /**
     * May be null. Null means the cart product gets no zones field, while an empty list is still
     * added.
     */
    public List<String> tariffZoneIdentifiers;
    public LocationModel startLocation;
    /**
     * Null when the invoice has no via list, and a Parcel gives null back for a null list. An
     * empty invoice list gives an empty list, which the cart builders still add.
     */
    public List<LocationModel> viaLocations;
    public LocationModel destinationLocation;
    /**
     * Price and currency may each be null; hasPrice and hasCurrency tell callers whether the
     * getters are usable.
     */
    public BigDecimal price;
    public String currency;

    public ProductFactory(Invoice data) {
        this.quantity = data.getQuantity();
        final Date begin = data.getValidityBegin();
        // A missing begin is stored as 0, the value both cart builders read as unset.
        this.validityBegin = begin != null ? begin.getTime() : 0L;
        this.tariffZoneIdentifiers = data.getTariffZones();
        this.startLocation = data.getStartLocation() != null ? fromLocation(data.getStartLocation()) : null;
        if (data.getViaLocations() != null) {
            this.viaLocations = new ArrayList<>();
            for (TicketLocation via : data.getViaLocations()) {
                // Each via location goes through fromLocation, and the invoice's order is kept.
                this.viaLocations.add(fromLocation(via));
            }
        }
        this.destinationLocation = data.getDestLocation() != null ? fromLocation(data.getDestLocation()) : null;
        this.price = data.getPriceAmount();
        this.currency = data.getCurrency();
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public ProductFactory(Parcel in) {
        this.quantity = in.readInt();
        this.validityBegin = in.readLong();
        this.tariffZoneIdentifiers = in.createStringArrayList();
        this.startLocation = in.readParcelable(LocationModel.class.getClassLoader());
        this.viaLocations = in.createTypedArrayList(LocationModel.CREATOR);
        this.destinationLocation = in.readParcelable(LocationModel.class.getClassLoader());
        // Written with writeSerializable, so it comes back as the BigDecimal that was written, or
        // as null.
        this.price = (BigDecimal) in.readSerializable();
        this.currency = in.readString();
    }

    /**
     * The location of the shop for a client location: id, code, city, street and, when given, its
     * position.
     */
    public static LocationModel fromLocation(TicketLocation location) {
        final LocationModel model = new LocationModel();
        model.id = location.id;
        model.code = location.code;
        model.city = location.city;
        model.street = location.street;
        // Without a position, lat and lon are left untouched on the new model.
        if (location.location != null) {
            model.lat = location.location.getLatitude();
            model.lon = location.location.getLongitude();
        }
        return model;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(quantity);
        out.writeLong(validityBegin);
        out.writeStringList(tariffZoneIdentifiers);
        out.writeParcelable(startLocation, flags);
        out.writeTypedList(viaLocations);
        out.writeParcelable(destinationLocation, flags);
        out.writeSerializable(price);
        out.writeString(currency);
    }

    /**
     * A cart product of the given product with this product data as its fields: quantity, validity
     * begin (validation_date), zones and start, via and destination location.
     */
    protected CartProduct createCartProduct(ProductIdentifier productIdentifier, JsonObject subProducts) {
        final CartProduct cartProduct = new CartProduct();
        cartProduct.setProductIdentifier(productIdentifier);
        cartProduct.setSubProducts(subProducts);
        final JsonObject fields = cartProduct.getFields();
        // Example: quantity 2 adds "quantity": 2 to the fields; quantity 0 leaves the key out.
        if (quantity > 0) {
            fields.addProperty("quantity", quantity);
        }
        if (validityBegin > 0) {
            // The calendar comes from ServiceUtils, so its settings apply before the time is set.
            // %tF gives year-month-day joined by hyphens and %tT gives hour:minute:second; both
            // read the same calendar, with a space between them.
            final Calendar calendar = ServiceUtils.getCurrentCalendar();
            calendar.setTimeInMillis(validityBegin);
            fields.addProperty("validation_date", String.format("%tF %tT", calendar, calendar));
        }
        if (tariffZoneIdentifiers != null) {
            // Zones and locations go in as Gson trees of the objects, so their JSON shape follows
            // the field names of the list and LocationModel.
            fields.add("zones", GsonUtils.getGson().toJsonTree(tariffZoneIdentifiers));
        }
        if (startLocation != null) {
            fields.add("location", GsonUtils.getGson().toJsonTree(startLocation));
        }
        if (viaLocations != null) {
            fields.add("via", GsonUtils.getGson().toJsonTree(viaLocations));
        }
        if (destinationLocation != null) {
            fields.add("destination", GsonUtils.getGson().toJsonTree(destinationLocation));
        }
        return cartProduct;
    }

    /**
     * The app.core cart product of the matched product, with the same fields as the cart product
     * above; every matched sub product goes in under the name of its sub-product field.
     */
    public Product createCartProduct(ActionResult productIdentifier, Map<String, BaseProduct> subProducts) {
        final Product cartProduct = new Product();
        cartProduct.setIdentifier(productIdentifier);
        final Map<String, Product> subCartProducts = new HashMap<>();
        // Only the provider of each matched sub product becomes the identifier of its sub cart
        // product; no other field of the BaseProduct is copied. Keys keep the sub-product field
        // names.
        for (Map.Entry<String, BaseProduct> entry : subProducts.entrySet()) {
            final Product subCartProduct = new Product();
            subCartProduct.setIdentifier(entry.getValue().getProvider());
            subCartProducts.put(entry.getKey(), subCartProduct);
        }
        cartProduct.setSubproducts(subCartProducts);
        if (quantity > 0) {
            cartProduct.setQuantity(quantity);
        }
        if (validityBegin > 0) {
            // Unlike the CartProduct path, this uses a plain GregorianCalendar in the default zone
            // and locale.
            final GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(validityBegin);
            cartProduct.setValidationDate(calendar);
        }
        if (tariffZoneIdentifiers != null) {
            // The zones are passed on as the same list object, not a copy.
            cartProduct.setZones(tariffZoneIdentifiers);
        }
        if (startLocation != null) {
            cartProduct.setLocation(startLocation);
        }
        if (viaLocations != null) {
            // The via list is copied, so later changes to viaLocations don't reach the cart
            // product.
            cartProduct.setVia(new ArrayList<>(viaLocations));
        }
        if (destinationLocation != null) {
            cartProduct.setDestination(destinationLocation);
        }
        return cartProduct;
    }

    public long getValidityBegin() {
        return validityBegin;
    }

    public List<String> getTariffZoneIdentifiers() {
        return tariffZoneIdentifiers;
    }

    public LocationModel getStartLocation() {
        return startLocation;
    }

    public LocationModel getDestinationLocation() {
        return destinationLocation;
    }

    public boolean hasPrice() {
        return price != null;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public boolean hasCurrency() {
        return currency != null;
    }

    /**
     * Currency.getInstance throws when currency is null or is not a known ISO 4217 code, so
     * callers should check hasCurrency first.
     */
    public Currency getCurrency() {
        return Currency.getInstance(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
