/*
 * Builds a readable, multi-line description of a cart product. It serializes the cart product to a
 * Gson tree, finds the catalog product with the same identifier, then walks that product's layout
 * blocks and fields, reading each field's value from the tree under its request block. Scalar
 * values become display text through choice labels or date reformatting, and arrays are joined.
 * Fields flagged as sub-products hold nested objects, which are parsed back into cart products and
 * described recursively with the same catalog and blacklist. All methods are static, and the only
 * shared state is the default blacklist used by the three-argument entry point.
 */
package de.rendavia.mticket.model.product;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.view.viewtypes.content.Choice;

import eos.StringIds;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Methods to transform the JSON data of a product to the products description.
 */
public final class ProductDescriptionAssembler {

    /**
     * Default field names left out of descriptions. The static block fills it once, and the
     * three-argument getDescription passes it on. The list is mutable and shared by every caller
     * of that overload.
     */
    private static List<String> sFieldBlacklist = new ArrayList<>();

    static {
        sFieldBlacklist.add("season_ticket_name");
        sFieldBlacklist.add("personalization_switch");
    }

    private static final String TAG = "ProductDescriptionAssembler";

    // Avoid instantiation
    private ProductDescriptionAssembler() {
    }

    /**
     * Linear search that returns the first non-null product whose identifier equals productID. It
     * returns null for a null list or when nothing matches, and a later product with a duplicate
     * identifier is never reached.
     */
    private static BaseProduct findProduct(final ProductIdentifier productID, final List<BaseProduct> products) {

        if (products == null) {
            return null;
        }

        for (final BaseProduct product : products) {
            if (product != null && product.getProductIdentifier().equals(productID)) {
                return product;
            }
        }

        return null;
    }

    /**
     * Keeps only primitive elements, maps each through getBeautifulValue and puts ", " between
     * them, while the first flag keeps a separator from leading the text. Example: ["a", {…}, "b"]
     * gives "a, b", and an empty array gives "".
     */
    private static String getArrayValueFromJson(final BaseLayoutField baseLayoutField, final JsonArray array) {
        final StringBuilder builder = new StringBuilder();
        JsonElement jsonElement;
        boolean first = true;

        for (int i = 0; i < array.size(); i++) {
            jsonElement = array.get(i);

            if (jsonElement.isJsonPrimitive()) {
                if (!first) {
                    builder.append(", ");
                }
                first = false;
                builder.append(getBeautifulValue(baseLayoutField, jsonElement.getAsString()));
            }
        }

        return builder.toString();
    }

    /**
     * Parses the value with the pattern yyyy-MM-dd HH:mm:ss and re-formats it with the pattern
     * parseDateField picks. A value that fails to parse is logged and returned unchanged.
     */
    private static String getBeautifulDateValue(final BaseLayoutField baseLayoutField, final String value) {
        try {
            final SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMANY);
            final Date result = sdfInput.parse(value);

            final SimpleDateFormat sdfOutput = parseDateField(baseLayoutField);

            if (result != null) {
                return sdfOutput.format(result);
            }
        } catch (ParseException e) {
            LogCat.stackTrace(TAG, e);
        }

        return value;
    }

    /**
     * Chooses the output pattern: date only when the field content has ticket_role
     * "customer_birthday", and date plus time in every other case.
     */
    private static SimpleDateFormat parseDateField(final BaseLayoutField baseLayoutField) {
        final SimpleDateFormat sdfOutput;
        final String ticketRole;

        // error fallback, no parsing to "dd.MM.yyyy" if field is not specified correctly
        sdfOutput = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMANY);

        if (baseLayoutField.getContent().getAsJsonObject().has("ticket_role")) {
            ticketRole = baseLayoutField.getContent().getAsJsonObject().get("ticket_role").getAsString();
            if (ticketRole.equals("customer_birthday")) {
                // parsing date to "dd.MM.yyyy" for customer_birthday
                return new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
            }
        }
        return sdfOutput;
    }

    /**
     * Resolves a raw scalar in a fixed order. A choice whose key equals the raw value returns that
     * choice's value first; otherwise a content type of "date", or the field name validation_date,
     * sends it through date reformatting; anything else comes back unchanged. Example: choices
     * [{key "1", value "Adult"}] turn "1" into "Adult", while "3" matches no choice and falls
     * through to the date checks. The choices are parsed again from JSON on every call.
     */
    private static String getBeautifulValue(final BaseLayoutField baseLayoutField, final String rawValue) {
        final JsonObject content = baseLayoutField.getContent();

        if (content != null) {
            if (content.has("choices")) {
                final Type type = new TypeToken<ArrayList<Choice>>() {
                }.getType();
                final List<Choice> choices = GsonUtils.getGson().fromJson(content.get("choices"), type);

                for (final Choice choice : choices) {
                    if (choice.getKey().equals(rawValue)) {
                        return choice.getValue();
                    }
                }
            }

            if (content.has("type") && content.get("type").getAsString().equals("date")) {
                return getBeautifulDateValue(baseLayoutField, rawValue);
            }
        }

        if (baseLayoutField.getName().equals("validation_date")) {
            return getBeautifulDateValue(baseLayoutField, rawValue);
        }

        return rawValue;
    }

    /**
     * Same as the four-argument overload, using the shared default blacklist.
     */
    public static String getDescription(@NonNull final Context context, @NonNull final CartProduct product, final List<BaseProduct> products) {
       return getDescription(context, product, products, sFieldBlacklist);
    }

    /**
     * Reads productJson[requestBlock][name]. Primitives go through getBeautifulValue, objects come
     * back as raw JSON text (which the sub-product path parses again), and arrays are joined. A
     * JSON null, or a missing block or field, returns null so the caller adds no line.
     */
    private static String getValueFromJson(final BaseLayoutField baseLayoutField, final JsonObject productJson) {
        final String blockName = baseLayoutField.getRequestBlock();
        final String fieldName = baseLayoutField.getName();

        if (productJson.has(blockName) && productJson.getAsJsonObject(blockName).has(fieldName)) {
            final JsonElement jsonElement = productJson.getAsJsonObject(blockName).get(fieldName);

            if (jsonElement.isJsonPrimitive()) {
                return getBeautifulValue(baseLayoutField, jsonElement.getAsString());
            }

            if (jsonElement.isJsonObject()) {
                return jsonElement.toString();
            }

            if (jsonElement.isJsonArray()) {
                return getArrayValueFromJson(baseLayoutField, jsonElement.getAsJsonArray());
            } else {
                LogCat.v(TAG, "getValueFromJson skipped for JsonElement with name=" + fieldName);
            }
        } else {
            LogCat.v(TAG, "getValueFromJson not found name=" + fieldName);
        }

        return null;
    }

    /**
     * Matches names exactly and case-sensitively, and a null list excludes nothing.
     */
    private static boolean isFieldInBlacklist(final List<String> fieldBlaklist, final BaseLayoutField basLayoutField) {
        if (fieldBlaklist == null) {
            return false;
        }

        for (final String fieldName : fieldBlaklist) {
            if (fieldName.equals(basLayoutField.getName())) return true;
        }

        return false;
    }

    /**
     * @param fieldBlacklist field names, which are not appended to the description
     */
    public static String getDescription(@NonNull final Context context, @NonNull final CartProduct product, final List<BaseProduct> products, final List<String> fieldBlacklist) {

        // The result is the ticket name, then one "Label: value" line per field that has a value,
        // trimmed at the end. Example: ticket name "Day pass" plus field label "Zone" with value
        // "A" gives "Day pass\nZone: A".
        final StringBuilder builder = new StringBuilder();
        // Serializing with the shared Gson instance produces the block and field structure that
        // getValueFromJson walks.
        final JsonElement jsonElement = GsonUtils.getGson().toJsonTree(product);
        final JsonObject productJson = jsonElement.getAsJsonObject();

        BaseProduct baseProduct;

        baseProduct = findProduct(product.getProductIdentifier(), products);

        // Without a catalog entry there is no layout to walk, so a localized placeholder is
        // returned. In a recursive sub-product call this placeholder is non-empty and so gets
        // appended under the field label.
        if (baseProduct == null) {
            return context.getString(StringIds.eos_ms_tickeos_unknown_product);
        }

        builder.append(baseProduct.getTicketName());
        builder.append("\n");

        // Any exception during the walk is logged and ends it, so the description keeps the lines
        // built so far.
        try {
            String value;
            for (final BaseLayoutBlock block : baseProduct.getLayoutBlocks()) {
                for (final BaseLayoutField field : block.getFields()) {
                    /*
                     * Skip blacklisted fields
                     */
                    if (isFieldInBlacklist(fieldBlacklist, field)) {
                        continue;
                    }

                    value = getValueFromJson(field, productJson);

                    if (value != null) {
                        // Here the value is the nested object's JSON text. It is parsed as a
                        // CartProduct and described with the same catalog and blacklist, so its
                        // own lines follow "Label: ". A result that trims to empty adds nothing.
                        if (field.isSubProductField()) {

                            final CartProduct cartProduct = GsonUtils.getGson().fromJson(value, CartProduct.class);
                            value = getDescription(context, cartProduct, products, fieldBlacklist);
                            if (!value.isEmpty()) {
                                builder.append(field.getLabel());
                                builder.append(": ");
                                builder.append(value);
                                builder.append("\n");
                            }

                        } else {
                            builder.append(field.getLabel());
                            builder.append(": ");
                            builder.append(value);
                            builder.append("\n");
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogCat.stackTrace(TAG, e);
        }

        // Trimming drops the trailing newline.
        return builder.toString().trim();
    }
}
