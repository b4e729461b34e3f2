/*
 * Holds one cart product as a Gson JSON object of free-form fields plus typed state: identifier,
 * personalization, subproducts keyed by string, validation errors, corrections, price, currency
 * and purchase flags. Products come from the constructors or from the fromDto, fromCartEntry and
 * fromMapEntry factories. toDto turns one back into the network shape, and writeToParcel and the
 * Parcel constructor move it between Android components, reading and writing in the same order.
 * Location, destination, via, zones, origin, quantity and validation date are stored as keys
 * inside fields, not as members. Equality and hashing use only the guid.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kotlinx.serialization.json.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public class Product implements ProviderSource, StateMarker3, Parcelable {
    /**
     * Android uses this to rebuild products from a Parcel through the Parcel constructor and to
     * size arrays of them.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    private int product_id;
    /**
     * Sent as the DTO fields by toDto; the typed location, via, zones, origin and quantity
     * accessors read and write named keys inside it.
     */
    private JsonObject fields;
    private String credit_amount;
    private ActionResult identifier;
    /**
     * May be null; toDto sends null as an empty map.
     */
    private Map<String, Product> subproducts;
    private JsonObject personalization;
    /**
     * -1 marks a product that updateLastUpdatedInCart has never stamped.
     */
    private long lastUpdatedInCart;
    private String guid;
    private String ticket_matching_name;
    private String device_identifier;
    private String currency;
    private String ticketName;
    /**
     * Parcelled and printed by toString, but not part of toDto.
     */
    private HashMap<String, String> params;
    private List<ProductMessage> corrections;
    private BigDecimal price;
    private boolean purchaseableAnonymous;
    private boolean similar_purchase_confirmed;
    private boolean similar_purchase;
    private List<String> categories;
    private List<ValidationError> errors;

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding, removing or
     * reordering one on either side shifts every later read. The defaults set first are replaced
     * by what the parcel holds.
     */
    public Product(Parcel parcel) {
        this.fields = new JsonObject();
        this.errors = new ArrayList<>();
        this.corrections = new ArrayList<>();
        this.lastUpdatedInCart = -1;
        this.categories = new ArrayList<>();
        this.params = new HashMap<>();
        this.guid = parcel.readString();
        this.identifier = parcel.readParcelable(ActionResult.class.getClassLoader());
        this.ticket_matching_name = parcel.readString();
        JsonElement element = ElementParcelHelper.readElement(parcel);
        // An absent or JSON null element leaves fields null here. The setters that write into fields,
        // and toDto, need it to be non-null.
        this.fields = (element == null || element instanceof JsonNull) ? null : element.getAsJsonObject();
        JsonElement element2 = ElementParcelHelper.readElement(parcel);
        this.personalization = (element2 == null || element2 instanceof JsonNull) ? null : element2.getAsJsonObject();
        this.subproducts = new HashMap();
        parcel.readMap(this.subproducts, Product.class.getClassLoader());
        // A leading byte of 1 means the list was written; 0 restores a null list, so null and
        // empty stay distinct across the parcel.
        if (parcel.readByte() == (byte) 1) {
            List arrayList = new ArrayList();
            this.errors = arrayList;
            parcel.readList(arrayList, ValidationError.class.getClassLoader());
        } else {
            this.errors = null;
        }
        if (parcel.readByte() == (byte) 1) {
            List arrayList2 = new ArrayList();
            this.corrections = arrayList2;
            parcel.readList(arrayList2, ProductMessage.class.getClassLoader());
        } else {
            this.corrections = null;
        }
        // readValue pairs with writeValue, which writes a type tag first, so a null price comes
        // back as null.
        this.price = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.similar_purchase = parcel.readByte() != (byte) 0;
        this.similar_purchase_confirmed = parcel.readByte() != (byte) 0;
        this.credit_amount = parcel.readString();
        this.purchaseableAnonymous = parcel.readByte() != (byte) 0;
        this.currency = parcel.readString();
        // Restores -1 for a product never stamped, which isRecentlyUpdated treats as not recent.
        this.lastUpdatedInCart = parcel.readLong();
        this.categories = parcel.readArrayList(ArrayList.class.getClassLoader());
        this.ticketName = parcel.readString();
        this.params = new HashMap<>();
        parcel.readMap(this.params, HashMap.class.getClassLoader());
        this.device_identifier = parcel.readString();
    }

    /**
     * The entry value must be a ProductPresetDto, or the cast fails. Only its identifier is
     * copied; the key is ignored and every other member keeps the no-arg defaults.
     */
    public static Product fromMapEntry(Map.Entry entry) {
        ActionResult identifier = ActionResult.CREATOR.fromDto(((ProductPresetDto) entry.getValue()).getIdentifier());
        Product product = new Product();
        product.setIdentifier(identifier);
        return product;
    }

    /**
     * Maps the network DTO onto a new product. The kotlinx JSON of fields and personalization
     * becomes Gson objects by printing it and parsing the text, and null Boolean flags become
     * false. categories, ticketName, params and lastUpdatedInCart, which the DTO doesn't carry,
     * keep their no-arg defaults.
     */
    public static Product fromDto(CartProductDto cartProductDto) {
        Map map;
        ActionResult actionResult;
        Product product = new Product();
        product.setGuid(cartProductDto.getGuid());
        if (cartProductDto.getIdentifier() != null) {
            actionResult = ActionResult.CREATOR.fromDto(cartProductDto.getIdentifier());
        } else {
            actionResult = null;
        }
        product.setIdentifier(actionResult);
        // Unlike the no-arg constructor's empty object, a DTO without fields leaves fields null.
        product.fields = cartProductDto.getFields() != null ? JsonSupport.gson.fromJson(cartProductDto.getFields().toString(), JsonObject.class) : null;
        product.personalization = cartProductDto.getPersonalization() != null ? JsonSupport.gson.fromJson(cartProductDto.getPersonalization().toString(), JsonObject.class) : null;
        if (cartProductDto.getSubproducts() != null) {
            map = (Map) cartProductDto.getSubproducts().entrySet().stream().collect(Collectors.toMap(new MapperFunction(6), new MappingFunction2(5)));
        } else {
            map = null;
        }
        product.setSubproducts(map);
        product.errors = (List) ListUtils2.orEmpty(cartProductDto.getErrors()).stream().map(ValidationError::fromDto).collect(Collectors.toList());
        product.corrections = (List) ListUtils2.orEmpty(cartProductDto.getCorrections()).stream().map(new FunctionDispatcher(6)).collect(Collectors.toList());
        product.similar_purchase = cartProductDto.getSimilarPurchase() != null ? cartProductDto.getSimilarPurchase().booleanValue() : false;
        product.similar_purchase_confirmed = cartProductDto.getSimilarPurchaseConfirmed() != null ? cartProductDto.getSimilarPurchaseConfirmed().booleanValue() : false;
        product.price = cartProductDto.getPrice();
        product.credit_amount = cartProductDto.getCreditAmount();
        product.purchaseableAnonymous = cartProductDto.getPurchaseableAnonymous() != null ? cartProductDto.getPurchaseableAnonymous().booleanValue() : false;
        product.currency = cartProductDto.getCurrency();
        product.device_identifier = cartProductDto.getDeviceIdentifier();
        return product;
    }

    /**
     * Builds a product holding only an identifier and subproducts. getSubproducts is dereferenced
     * without a check, so the response must carry a non-null map; keys are kept as they are and
     * each value goes through FunctionDispatcher(4).
     */
    public static Product fromCartEntry(ProductPresetsResponse dto) {
        Product product = new Product();
        product.setIdentifier(ActionResult.CREATOR.fromDto(dto.getIdentifier()));
        product.setSubproducts((Map) dto.getSubproducts().entrySet().stream().collect(Collectors.toMap((java.util.function.Function) entry -> ((Map.Entry) entry).getKey(), new FunctionDispatcher(4))));
        return product;
    }

    public final void markSimilarPurchase() {
        this.similar_purchase = true;
    }

    public final void setLocation(LocationModel locationModel) {
        this.fields.add("location", JsonSupport.gson.toJsonTree(locationModel));
    }

    public final void setSubproducts(Map<String, Product> map) {
        this.subproducts = map;
    }

    /**
     * Stamps the current network time from the ServiceLocator; isRecentlyUpdated measures against
     * this value.
     */
    public final void updateLastUpdatedInCart(Context context) {
        this.lastUpdatedInCart = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
    }

    /**
     * Stored as text: %tF gives the ISO year-month-day date and %tT the 24-hour hour:minute:second
     * time, joined by one space.
     */
    public final void setValidationDate(GregorianCalendar date) {
        this.fields.addProperty("validation_date", String.format("%tF %tT", date, date));
    }

    public final void setVia(ArrayList arrayList) {
        this.fields.add("via", JsonSupport.gson.toJsonTree(arrayList));
    }

    /**
     * Always stores an array; getZones reads back either this array or a comma-separated string.
     */
    public final void setZones(List<String> zones) {
        this.fields.add("zones", JsonSupport.gson.toJsonTree(zones).getAsJsonArray());
    }

    /**
     * True only for a stamped product whose stamp is at most 300000 ahead of now and at most the
     * backend's cart delete offset behind it. With lastUpdatedInCart 1000000 and offset 600000,
     * any now from 700000 through 1600000 gives true, while 699999 and 1600001 give false.
     */
    public final boolean isRecentlyUpdated(Context context) {
        long now = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
        long lastUpdated = this.lastUpdatedInCart;
        if (lastUpdated != -1 && lastUpdated - 300000 <= now) {
            return now <= BackendRegistry.getCurrentBackend().getCartDeleteOffset() + lastUpdated;
        }
        return false;
    }

    public final JsonObject getFields() {
        return this.fields;
    }

    /**
     * Builds the network DTO. Gson objects become kotlinx JsonObject by printing them and decoding
     * the text with the shared Json instance. An absent personalization is sent as an empty object
     * and absent subproducts as an empty map. identifier, fields, errors and corrections are
     * dereferenced, so each must be non-null. params, categories, ticketName, ticket_matching_name
     * and lastUpdatedInCart are not sent.
     */
    public final CartProductDto toDto() {
        String guid2 = this.guid;
        ProductIdentifierDto identifierDto = this.identifier.toDto();
        Json json = JsonMapperHolder.json;
        kotlinx.serialization.json.JsonObject fieldsJson = (kotlinx.serialization.json.JsonObject) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(kotlinx.serialization.json.JsonObject.class)), this.fields.toString());
        JsonObject personalization = this.personalization;
        kotlinx.serialization.json.JsonObject personalizationJson;
        if (personalization != null) {
            personalizationJson = (kotlinx.serialization.json.JsonObject) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(kotlinx.serialization.json.JsonObject.class)), personalization.toString());
        } else {
            personalizationJson = new kotlinx.serialization.json.JsonObject(new HashMap<>());
        }
        Map map3 = this.subproducts;
        if (map3 != null) {
            map3 = (Map) map3.entrySet().stream().collect(Collectors.toMap(new MapperFunction(5), new MappingFunction2(4)));
        } else {
            map3 = Collections.emptyMap();
        }
        return new CartProductDto(guid2, identifierDto, fieldsJson, personalizationJson, map3, (List) this.errors.stream().map(ValidationError::toDto).collect(Collectors.toList()), (List) this.corrections.stream().map(new FunctionDispatcher(5)).collect(Collectors.toList()), Boolean.valueOf(this.similar_purchase), Boolean.valueOf(this.similar_purchase_confirmed), this.price, this.credit_amount, Boolean.valueOf(this.purchaseableAnonymous), this.currency, this.device_identifier);
    }

    public final String getGuid() {
        return this.guid;
    }

    public final boolean isSimilarPurchaseConfirmed() {
        return this.similar_purchase_confirmed;
    }

    public final long getLastUpdatedInCart() {
        return this.lastUpdatedInCart;
    }

    @Override
    public final ActionResult getProvider() {
        return this.identifier;
    }

    public final ActionResult getProductIdentifier() {
        return this.identifier;
    }

    public final String getOrigin() {
        // Falls back to "direct" when origin is absent or a JSON null element.
        if (this.fields.get("origin") != null && !(this.fields.get("origin") instanceof JsonNull)) {
            return this.fields.get("origin").getAsString();
        }
        return "direct";
    }

    public final BigDecimal getPrice() {
        return this.price;
    }

    public final String getTicketMatchingName() {
        return this.ticket_matching_name;
    }

    @Deprecated
    public final int getProductId() {
        return this.product_id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean isSimilarPurchase() {
        return this.similar_purchase;
    }

    /**
     * Compares only the exact runtime class and the guid: two products with the same guid are
     * equal whatever else differs, and two with null guids are equal too. hashCode must stay in
     * step with this.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Product other = (Product) obj;
        String str = this.guid;
        if (str == null) {
            if (other.guid != null) {
                return false;
            }
        } else if (!str.equals(other.guid)) {
            return false;
        }
        return true;
    }

    /**
     * Gson returns null when the location key is missing.
     */
    public final LocationModel getLocation() {
        return JsonSupport.gson.fromJson(this.fields.get("location"), LocationModel.class);
    }

    public final Map<String, Product> getSubproducts() {
        return this.subproducts;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final String getTicketName() {
        return this.ticketName;
    }

    @Override
    public final int hashCode() {
        // 31 for a null guid, otherwise 31 plus the guid's hash, matching equals.
        String str = this.guid;
        return 31 + (str == null ? 0 : str.hashCode());
    }

    public final List<ProductMessage> getCorrections() {
        return this.corrections;
    }

    /**
     * The TypeToken keeps the element type, so Gson builds LocationModel items rather than generic
     * maps; a missing via key gives null.
     */
    public final List<LocationModel> getVia() {
        Type type = new TypeToken<ArrayList<LocationModel>>() {
        }.getType();
        return (List) JsonSupport.gson.fromJson(this.fields.get("via"), type);
    }

    public final ArrayList getZones() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Accepts either form of zones. A string is split on commas, so "A,B" gives [A, B]. For an
        // array only JsonPrimitive elements are kept. Any other value gives an empty list, never null.
        if (this.fields.get("zones") != null) {
            JsonElement zones = this.fields.get("zones");
            if (zones instanceof JsonPrimitive) {
                arrayList.addAll(Arrays.asList(zones.getAsJsonPrimitive().getAsString().split(",")));
            } else if (zones instanceof JsonArray) {
                Iterator<JsonElement> it = zones.getAsJsonArray().iterator();
                while (it.hasNext()) {
                    JsonElement next = it.next();
                    if (next instanceof JsonPrimitive) {
                        arrayList.add(next.getAsString());
                    }
                }
            }
        }
        return arrayList;
    }

    public final String getCreditAmount() {
        return this.credit_amount;
    }

    /**
     * An empty string still counts as having a credit amount.
     */
    public final boolean hasCreditAmount() {
        return this.credit_amount != null;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final boolean hasErrors() {
        return !ListUtils2.isNullOrEmpty(this.errors);
    }

    public final LocationModel getDestination() {
        return JsonSupport.gson.fromJson(this.fields.get("destination"), LocationModel.class);
    }

    public final boolean isPurchaseableAnonymous() {
        return this.purchaseableAnonymous;
    }

    /**
     * Throws if identifier is null, as it is after fromDto reads a DTO without one.
     */
    public final boolean isIdentifierValid() {
        return this.identifier.isValid();
    }

    /**
     * An empty string counts as no device identifier.
     */
    public final boolean hasDeviceIdentifier() {
        String str = this.device_identifier;
        if (str != null && !str.isEmpty()) {
            return true;
        }
        return false;
    }

    public final void setCurrency(String str) {
        this.currency = str;
    }

    public final void setDestination(LocationModel locationModel) {
        this.fields.add("destination", JsonSupport.gson.toJsonTree(locationModel));
    }

    public final void setDeviceIdentifier(String str) {
        this.device_identifier = str;
    }

    public final void setGuid(String str) {
        this.guid = str;
    }

    public final void confirmSimilarPurchase() {
        this.similar_purchase_confirmed = true;
    }

    /**
     * Prints the identifier only as its id, or the text null when it is absent; categories,
     * ticketName and lastUpdatedInCart are left out.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CartProduct{guid='");
        builder.append(this.guid);
        builder.append('\'');
        builder.append(", identifier= ");
        ActionResult actionResult = this.identifier;
        builder.append(actionResult == null ? "null" : actionResult.getId());
        builder.append(", fields=");
        builder.append(this.fields);
        builder.append(", personalization=");
        builder.append(this.personalization);
        builder.append(", subproducts=");
        builder.append(this.subproducts);
        builder.append(", errors=");
        builder.append(this.errors);
        builder.append(", corrections=");
        builder.append(this.corrections);
        builder.append(", similar_purchase=");
        builder.append(this.similar_purchase);
        builder.append(", similar_purchase_confirmed=");
        builder.append(this.similar_purchase_confirmed);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", credit_amount='");
        builder.append(this.credit_amount);
        builder.append('\'');
        builder.append(", purchaseableAnonymous=");
        builder.append(this.purchaseableAnonymous);
        builder.append(", currency=");
        builder.append(this.currency);
        builder.append(", params=");
        builder.append(this.params);
        builder.append(", device_identifier=");
        builder.append(this.device_identifier);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Copies the ticket name and title from the DTO and rebuilds categories; a null DTO leaves the
     * product unchanged.
     */
    public final void applyTicketInfo(Context context, BaseProduct productsDTO) {
        if (productsDTO != null) {
            this.ticketName = productsDTO.getTicketName();
            this.ticket_matching_name = productsDTO.getTitle();
            if (this.categories == null) {
                this.categories = new ArrayList<>();
            }
            // Categories are replaced, not merged. They are rebuilt from the stored category tree as
            // the manifest sync stores it, which defaults to "[]" when the preference is unset.
            this.categories.clear();
            String categoriesTree = PreferencesHelper.getString2(context, PreferenceKey.CATEGORIES_TREE, "[]");
            List<TreeNodeDto> tree = JsonMapperHolder.json.decodeFromString(BuiltinSerializersKt.ListSerializer(TreeNodeDto.Companion.serializer()), categoriesTree);
            // The decoded nodes are mapped, then passed to TicketTree.collectMatching with a null
            // ItemGroup and the DTO's provider; each returned category's name is appended in the
            // order given.
            for (Category2 category : (ArrayList<Category2>) TicketTree.collectMatching(tree.stream().map(TreeNodeMapper::map).collect(Collectors.toList()), (ItemGroup) null, productsDTO.getProvider())) {
                this.categories.add(category.getName());
            }
        }
    }

    public final void setOrigin(String str) {
        this.fields.addProperty("origin", str);
    }

    public final List<ValidationError> getErrors() {
        return this.errors;
    }

    public final void setPrice(BigDecimal bigDecimal) {
        this.price = bigDecimal;
    }

    /**
     * Writes in the order the Parcel constructor reads, so both must change together. Lists that
     * may be null get a presence byte of 0 or 1 first, and booleans go out as single bytes.
     * subproducts goes through writeMap, which parcels each nested Product through this same
     * method.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.guid);
        parcel.writeParcelable(this.identifier, i);
        parcel.writeString(this.ticket_matching_name);
        ElementParcelHelper.writeElement(this.fields, parcel);
        ElementParcelHelper.writeElement(this.personalization, parcel);
        parcel.writeMap(this.subproducts);
        if (this.errors == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.errors);
        }
        if (this.corrections == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.corrections);
        }
        parcel.writeValue(this.price);
        parcel.writeByte(this.similar_purchase ? (byte) 1 : 0);
        parcel.writeByte(this.similar_purchase_confirmed ? (byte) 1 : 0);
        parcel.writeString(this.credit_amount);
        parcel.writeByte(this.purchaseableAnonymous ? (byte) 1 : 0);
        parcel.writeString(this.currency);
        parcel.writeLong(this.lastUpdatedInCart);
        parcel.writeList(this.categories);
        parcel.writeString(this.ticketName);
        parcel.writeMap(this.params);
        parcel.writeString(this.device_identifier);
    }

    public final void setIdentifier(ActionResult identifier) {
        this.identifier = identifier;
    }

    public final void setPurchaseableAnonymous(boolean z) {
        this.purchaseableAnonymous = z;
    }

    /**
     * Stored as a JSON number under quantity inside fields, so toDto sends it.
     */
    public final void setQuantity(int i) {
        this.fields.addProperty("quantity", i);
    }

    /**
     * Sets the defaults the factories build on: an empty fields object, empty lists and params
     * map, and lastUpdatedInCart -1. guid, identifier, price and personalization stay null.
     */
    public Product() {
        this.fields = new JsonObject();
        this.errors = new ArrayList();
        this.corrections = new ArrayList();
        this.lastUpdatedInCart = -1;
        this.categories = new ArrayList();
        this.params = new HashMap<>();
    }

    // Leaves every field uninitialized.
    public Product(int i) {
    }
}
