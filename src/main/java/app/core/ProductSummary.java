/*
 * Holds a product name and an ordered map of named string values, parsed from a favorite's JSON
 * summary, carried as a Parcelable and printed as text. fromJson first lets Gson map the summary
 * directly; when that fails on syntax it rebuilds the object by hand from a layout where
 * product_values is an array of objects. writeToParcel writes the name and then the map, and the
 * Parcel constructor reads them back in that order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class ProductSummary implements Parcelable
{
    public static final Parcelable.Creator<ProductSummary> CREATOR = new Parcelable.Creator()
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            return new ProductSummary(parcel);
        }

        @Override
        public final Object[] newArray(int i)
        {
            return new ProductSummary[i];
        }
    };

    private String product_name;

    private Map<String, String> product_values;

    /**
     * The map is kept by reference, not copied.
     */
    public ProductSummary(String productName, LinkedHashMap productValues)
    {
        product_name = productName;
        product_values = productValues;
    }

    public ProductSummary(Parcel parcel)
    {
        product_name = parcel.readString();
        // A LinkedHashMap keeps entries in the order writeMap wrote them.
        product_values = new LinkedHashMap();
        parcel.readMap(product_values, getClass().getClassLoader());
    }

    public ProductSummary()
    {
    }

    /**
     * Returns null, after logging, when neither layout can be read.
     */
    public static ProductSummary fromJson(BaseFavorite favorite)
    {
        try
        {
            // Succeeds when product_values is a JSON object; a null summary gives null from Gson.
            return JsonSupport.gson.fromJson(favorite.getFavoriteFieldSummary(), ProductSummary.class);
        }
        catch (JsonSyntaxException syntaxError)
        {
            // Fall back to reading product_values as an array of JSON objects
            String summary = favorite.getFavoriteFieldSummary();
            try
            {
                JsonObject json = JsonParser.parseString(summary).getAsJsonObject();
                LinkedHashMap values = new LinkedHashMap<>();
                // Every object in the array is merged into one map; a repeated key keeps its first
                // position but takes the later value. Example: [{"a":"1"},{"b":"2","a":"3"}] gives
                // a=3, b=2.
                JsonArray valueArray = json.get("product_values").getAsJsonArray();
                for (int i = 0; i < valueArray.size(); i++)
                {
                    Iterator iterator = valueArray.get(i).getAsJsonObject().entrySet().iterator();
                    while (iterator.hasNext())
                    {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // getAsString throws for nested objects or arrays; that exception, and the
                        // NullPointerException from a missing product_values, are caught below.
                        values.put((String) entry.getKey(), ((JsonElement) entry.getValue()).getAsString());
                    }
                }
                JsonElement nameElement = json.get("product_name");
                // A missing or JSON null product_name leaves the name null.
                String name = !JsonSupport.isJsonNullOrNull(nameElement) ? nameElement.getAsString() : null;
                return new ProductSummary(name, values);
            }
            catch (RuntimeException error)
            {
                Logger2.error("SummaryResult", error);
                return null;
            }
        }
        catch (Exception error)
        {
            Logger2.error("SummaryResult", error);
            return null;
        }
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public final Map<String, String> getProductValues()
    {
        return product_values;
    }

    public final void setProductName(String productName)
    {
        product_name = productName;
    }

    /**
     * One "key: value" line per entry, each ending in a newline; the name is left out.
     */
    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        for (Iterator iterator = product_values.entrySet().iterator(); iterator.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            stringbuilder.append((String)entry.getKey()).append(": ").append((String)entry.getValue()).append("\n");
        }

        return stringbuilder.toString();
    }

    /**
     * Example: name Pass with {zone: A, days: 7} gives "Pass, zone: A, days: 7"; a null name is
     * printed as null.
     */
    public final String toSummaryString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(product_name);
        for (Map.Entry<String, String> entry : product_values.entrySet())
        {
            stringbuilder.append(", ").append(entry.getKey()).append(": ").append(entry.getValue());
        }

        return stringbuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(product_name);
        parcel.writeMap(product_values);
    }
}
