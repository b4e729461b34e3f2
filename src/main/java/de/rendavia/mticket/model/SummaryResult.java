/*
 * Holds a favorite's summary as a product name plus an ordered key-value map, read from the
 * favorite's JSON summary and passed between Android components as a Parcelable. fromBaseFavorite
 * first lets Gson map the JSON onto the fields; on a syntax error it hands the same string to
 * tryParseOldFormat, which merges an array of objects into one LinkedHashMap. getSummaryString and
 * toString flatten the map into text, and writeToParcel and the Parcel constructor write and read
 * the name, then the map, in the same order.
 */
package de.rendavia.mticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseFavorite;

import java.util.LinkedHashMap;
import java.util.Map;

public class SummaryResult implements Parcelable {

    private static final String TAG = "SummaryResult";

    private String product_name;
    /**
     * Field names match the JSON keys that tryParseOldFormat reads; the constructor stores the
     * caller's map itself, so changes to it show through getValues.
     */
    private final Map<String, String> product_values;

    public SummaryResult(String productName, Map<String, String> productValues) {
        product_name = productName;
        product_values = productValues;
    }

    public static SummaryResult fromBaseFavorite(BaseFavorite favorite) {
        try {
            // A JsonSyntaxException sends the string to the old-format parser; any other exception
            // is only logged and the method falls through to return null.
            return GsonUtils.getGson().fromJson(favorite.getFavoriteJsonFieldSummary(), SummaryResult.class);

        } catch (JsonSyntaxException e) {
            return tryParseOldFormat(favorite.getFavoriteJsonFieldSummary());
        } catch (Exception e) {
            LogCat.stackTrace(TAG, e);
        }
        return null;
    }

    /**
     * Liest das alte Format, in dem "product_values" ein Array von
     * JSON-Objekten ist, deren Eintraege zu einer Map zusammengefuehrt werden.
     *
     * @return JSON als SummaryResult, oder null, wenn es nicht gelesen werden kann
     */
    private static SummaryResult tryParseOldFormat(String oldFavoriteJsonFieldSummary) {
        try {
            // getAsJsonObject and getAsJsonArray throw IllegalStateException when the JSON has
            // another shape, which the catch below logs.
            JsonObject oldJsonObject = new JsonParser().parse(oldFavoriteJsonFieldSummary).getAsJsonObject();
            JsonArray valuesArray = oldJsonObject.get("product_values").getAsJsonArray();

            final LinkedHashMap<String, String> products = new LinkedHashMap<String, String>();
            // Later keys overwrite earlier ones but keep their first position:
            // [{"a":"1"},{"b":"2","a":"3"}] gives {a=3, b=2}.
            for (int i = 0; i < valuesArray.size(); i++) {
                for (final Map.Entry<String, JsonElement> entry : valuesArray.get(i).getAsJsonObject().entrySet()) {
                    // Numbers and booleans become their text; a nested object makes getAsString
                    // throw UnsupportedOperationException.
                    products.put(entry.getKey(), entry.getValue().getAsString());
                }
            }

            String productName = null;
            final JsonElement productNameObject = oldJsonObject.get("product_name");
            // product_name is optional; when GsonUtils.isNull judges it absent, the result keeps a
            // null name.
            if (!GsonUtils.isNull(productNameObject)) {
                productName = productNameObject.getAsString();
            }

            return new SummaryResult(productName, products);
        } catch (final UnsupportedOperationException e) {
            LogCat.stackTrace(TAG, e);
        } catch (final IllegalStateException e) {
            LogCat.stackTrace(TAG, e);
        } catch (final JsonSyntaxException e) {
            LogCat.stackTrace(TAG, e);
        }
        return null;
    }

    /**
     * Liefert die Betreffzeile zurueck.
     */
    public String getProductName() {
        return product_name;
    }

    /**
     * Liefert den kompletten Summary String des Favoriten zurueck.
     *
     * @return String. Nie null.
     */
    public String getSummaryString() {
        // A null name is appended as "null"; name "Ticket" with {Zone=A, Tarif=B} gives "Ticket,
        // Zone: A, Tarif: B".
        final StringBuilder builder = new StringBuilder();
        builder.append(getProductName());
        for (final Map.Entry<String, String> entry : getValues().entrySet()) {
            builder.append(", ");
            builder.append(entry.getKey());
            builder.append(": ");
            builder.append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * Liefert die Key-Value Summary Daten als Map zurueck.
     */
    public Map<String, String> getValues() {
        return product_values;
    }

    /**
     * Setzt die Betreffzeile.
     */
    public void setProductName(String productName) {
        product_name = productName;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the product name and ends each entry with a newline, e.g. "Zone: A\nTarif:
        // B\n"; an empty map gives "".
        final StringBuilder builder = new StringBuilder();
        for (final Map.Entry<String, String> entry : getValues().entrySet()) {
            builder.append(entry.getKey());
            builder.append(": ");
            builder.append(entry.getValue());
            builder.append("\n");
        }

        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The Parcel constructor reads these two values back in this same order, so both must
        // change together.
        dest.writeString(product_name);
        dest.writeMap(product_values);
    }

    SummaryResult(Parcel parcel) {
        product_name = parcel.readString();
        // A fresh LinkedHashMap keeps the entries in the order they were written to the Parcel.
        product_values = new LinkedHashMap<String, String>();
        parcel.readMap(product_values, SummaryResult.class.getClassLoader());
    }

    /**
     * Android uses this Creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SummaryResult> CREATOR = new Parcelable.Creator<SummaryResult>() {

        @Override
        public SummaryResult createFromParcel(final Parcel source) {
            return new SummaryResult(source);
        }

        @Override
        public SummaryResult[] newArray(final int size) {
            return new SummaryResult[size];
        }
    };

}
