/*
 * Models one cart entry as sent to and returned from the price endpoint, with JSON keys given by
 * the SerializedName annotations. Form input lives in the fields JSON object, from which the
 * location, destination, via and zone getters parse typed values on each call. The stamp set by
 * setUpdatedInCartTime drives isRecentlyUpdated, which CartPriceRequestBody uses to drop stale
 * entries. purchaseableAnonymous is transient, so it is left out of JSON but still parcelled.
 * Equality covers only product id, identifier, sub products and origin.
 */
package de.rendavia.mticket.model.cartprice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import app.core.LocationModel;
import app.core.ParcelableUtils;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.price.Correction;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper;
import de.rendavia.mticket.request.product.ProductEndpointResponse;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * A product as put into the cart: its identifier, the legacy numeric product id, its sub products
 * (JSON per sub product key), the form field values and where it was chosen from. After a price
 * request it also carries the price, errors and corrections.
 */
public class CartProduct implements Parcelable {

    /**
     * An int, so 0 when unset rather than null.
     */
    @SerializedName("product_id")
    private int productId;
    @SerializedName("identifier")
    private ProductIdentifier productIdentifier;
    /**
     * Kept as an untyped JsonObject and parcelled as its JSON text.
     */
    @SerializedName("subproducts")
    private JsonObject subProducts;
    @SerializedName("origin")
    private String origin;
    @SerializedName("guid")
    private String guid;
    /**
     * Starts as an empty object; the getters that read it still check for null.
     */
    @SerializedName("fields")
    private JsonObject fields = new JsonObject();
    @SerializedName("params")
    private HashMap<String, String> params = new HashMap<>();
    @SerializedName("credit_amount")
    private String creditAmount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("price")
    private BigDecimal price;
    @SerializedName("ticket_name")
    private String ticketName;
    @SerializedName("ticket_matching_name")
    private String ticketMatchingName;
    @SerializedName("categories")
    private List<String> categories = new ArrayList<>();
    @SerializedName("errors")
    private List<ValidationError> errors = new ArrayList<>();
    @SerializedName("corrections")
    private List<Correction> corrections = new ArrayList<>();
    @SerializedName("similar_purchase")
    private boolean similarPurchase;
    @SerializedName("similar_purchase_confirmed")
    private boolean similarPurchaseConfirmed;
    private transient boolean purchaseableAnonymous;
    // -1 until the product is put into the cart.
    private long lastUpdatedInCart = -1;

    public CartProduct() {
    }

    // Reads in exactly the order writeToParcel writes. Corrections are not parcelled.
    protected CartProduct(Parcel in) {
        productId = in.readInt();
        productIdentifier = in.readParcelable(ProductIdentifier.class.getClassLoader());
        // A null string, written for a null object, gives null back rather than an empty object.
        subProducts = readJson(in.readString());
        origin = in.readString();
        guid = in.readString();
        fields = readJson(in.readString());
        // readMap fills an existing map, so a fresh one is made first.
        params = new HashMap<>();
        in.readMap(params, HashMap.class.getClassLoader());
        creditAmount = in.readString();
        currency = in.readString();
        price = (BigDecimal) in.readSerializable();
        ticketName = in.readString();
        ticketMatchingName = in.readString();
        // createStringArrayList gives null if a null list was written.
        categories = in.createStringArrayList();
        errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
        similarPurchase = in.readByte() != 0;
        similarPurchaseConfirmed = in.readByte() != 0;
        purchaseableAnonymous = in.readByte() != 0;
        // The stamp survives parcelling, so the cart lifetime is still measured from the original
        // update.
        lastUpdatedInCart = in.readLong();
    }

    private static JsonObject readJson(String json) {
        // The string is the toString form that writeToParcel wrote.
        return json == null ? null : GsonUtils.getGson().fromJson(json, JsonObject.class);
    }

    public int getProductId() {
        return productId;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(ProductIdentifier productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public JsonObject getSubProducts() {
        return subProducts;
    }

    public void setSubProducts(JsonObject subProducts) {
        this.subProducts = subProducts;
    }

    // "direct" when no origin was set.
    public String getOrigin() {
        return origin != null ? origin : "direct";
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public JsonObject getFields() {
        return fields;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    // Takes the product's params only while this product has none of its own.
    public void updateParamsIfEmpty(HashMap<String, String> productParams) {
        if ((params == null || params.isEmpty()) && productParams != null) {
            // Copies the map, so later changes to the caller's map do not reach this product.
            // Example: an empty map here and a product map with two entries give a new map with
            // those two; a non-empty map here is kept as is.
            params = new HashMap<>(productParams);
        }
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public boolean hasCreditAmount() {
        return creditAmount != null;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTicketMatchingName() {
        return ticketMatchingName;
    }

    public List<String> getCategories() {
        return categories;
    }

    /**
     * Takes name and matching name from the product and, as categories, the names of the
     * categories that directly hold it in the stored category tree.
     */
    public void setNameAndCategory(Context context, BaseProduct product) {
        // A null product changes nothing.
        if (product == null) {
            return;
        }
        ticketName = product.getTicketName();
        ticketMatchingName = product.getTicketMatchingName();
        // Categories are reset first, so they end empty when no tree is stored.
        categories = new ArrayList<>();
        // Reads and parses the whole stored tree on each call; the empty default means nothing is
        // stored.
        String json = SharedPrefs.readString(context, MobileShopPrefKey.CATEGORIES_TREE, "");
        if (!json.isEmpty()) {
            ProductEndpointResponse response = GsonUtils.getGson().fromJson(json, ProductEndpointResponse.class);
            categories.addAll(CategoryTreeHelper.getCategoryNamesOfProduct(response.getCategoryTree(), product.getProductIdentifier()));
        }
    }

    public List<ValidationError> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public List<Correction> getCorrections() {
        return corrections;
    }

    public boolean hasCorrections() {
        return corrections != null && !corrections.isEmpty();
    }

    public boolean getSimilarPurchase() {
        return similarPurchase;
    }

    public void setSimilarPurchase(boolean similarPurchase) {
        this.similarPurchase = similarPurchase;
    }

    public boolean getHasSimilarPurchaseConfirmed() {
        return similarPurchaseConfirmed;
    }

    public void setHasSimilarPurchaseConfirmed(boolean confirmed) {
        this.similarPurchaseConfirmed = confirmed;
    }

    public boolean isAnonPurchaseable() {
        return purchaseableAnonymous;
    }

    public void setPurchaseableAnonymous(boolean purchaseableAnonymous) {
        this.purchaseableAnonymous = purchaseableAnonymous;
    }

    public boolean isExternalProduct() {
        // Only a null identifier makes a product external.
        return productIdentifier == null;
    }

    public long getLastUpdatedInCart() {
        return lastUpdatedInCart;
    }

    public void setUpdatedInCartTime() {
        // Takes the time from ServiceUtils.getRealTime; isRecentlyUpdated measures from this
        // stamp.
        lastUpdatedInCart = ServiceUtils.getRealTime();
    }

    /**
     * True from five minutes before the last update until the backend's cart lifetime has passed
     * after it; never true for a product not yet put into the cart.
     */
    public boolean isRecentlyUpdated() {
        long now = ServiceUtils.getRealTime();
        // Example with a lifetime offset of 600000: a stamp of 1000000 counts as recent for now
        // from 700000 up to 1600000, both ends included, while 699999 or 1600001 do not. The
        // offset is read from the active backend on each call.
        return lastUpdatedInCart != -1 && lastUpdatedInCart - 300000 <= now
                && now <= lastUpdatedInCart + BackendManager.getActiveBackend().getCartProductDeleteOffset();
    }

    private LocationModel getLocation(String key) {
        // A missing key and a JSON null both give null; any other value is mapped to LocationModel
        // with Gson.
        JsonElement element = fields != null ? fields.get(key) : null;
        return element == null || element instanceof JsonNull ? null : GsonUtils.getGson().fromJson(element, LocationModel.class);
    }

    public LocationModel getStartLocation() {
        return getLocation("location");
    }

    public LocationModel getDestinationLocation() {
        return getLocation("destination");
    }

    public List<LocationModel> getViaLocations() {
        // Parsed as a list of locations; gives null, not an empty list, when the key is absent or
        // JSON null.
        JsonElement element = fields != null ? fields.get("via") : null;
        if (element == null || element instanceof JsonNull) {
            return null;
        }
        return GsonUtils.getGson().fromJson(element, new TypeToken<ArrayList<LocationModel>>() {
        }.getType());
    }

    // Zones as a comma separated string or as an array; never null.
    public ArrayList<String> getZones() {
        ArrayList<String> zones = new ArrayList<>();
        JsonElement element = fields != null ? fields.get("zones") : null;
        // Example: "1,2" gives 1 and 2; the parts are not trimmed, so "1, 2" gives "1" and " 2".
        if (element instanceof JsonPrimitive) {
            zones.addAll(Arrays.asList(element.getAsString().split(",")));
        } else if (element instanceof JsonArray) {
            for (JsonElement zone : element.getAsJsonArray()) {
                // Array items that are not primitives, such as nested objects or JSON null, are
                // skipped.
                if (zone instanceof JsonPrimitive) {
                    zones.add(zone.getAsString());
                }
            }
        }
        return zones;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the order the Parcel constructor reads; JSON objects travel as their text.
        dest.writeInt(productId);
        dest.writeParcelable(productIdentifier, flags);
        dest.writeString(subProducts == null ? null : subProducts.toString());
        dest.writeString(origin);
        dest.writeString(guid);
        dest.writeString(fields == null ? null : fields.toString());
        dest.writeMap(params);
        dest.writeString(creditAmount);
        dest.writeString(currency);
        dest.writeSerializable(price);
        dest.writeString(ticketName);
        dest.writeString(ticketMatchingName);
        dest.writeStringList(categories);
        ParcelableUtils.writeParcelableList(dest, errors, flags);
        dest.writeByte((byte) (similarPurchase ? 1 : 0));
        dest.writeByte((byte) (similarPurchaseConfirmed ? 1 : 0));
        dest.writeByte((byte) (purchaseableAnonymous ? 1 : 0));
        dest.writeLong(lastUpdatedInCart);
    }

    public static final Parcelable.Creator<CartProduct> CREATOR = new Parcelable.Creator<CartProduct>() {
        @Override
        public CartProduct createFromParcel(Parcel in) {
            return new CartProduct(in);
        }

        @Override
        public CartProduct[] newArray(int size) {
            return new CartProduct[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartProduct)) return false;
        CartProduct that = (CartProduct) o;
        // Compares the raw origin field, so a null origin and "direct" differ here though
        // getOrigin returns "direct" for both. Guid, fields, price and errors are ignored, so two
        // entries with different form values can be equal.
        return productId == that.productId && Objects.equals(productIdentifier, that.productIdentifier)
                && Objects.equals(subProducts, that.subProducts) && Objects.equals(origin, that.origin);
    }

    @Override
    public int hashCode() {
        // Uses the same four values as equals, so equal products give the same hash.
        return Objects.hash(productId, productIdentifier, subProducts, origin);
    }
}
