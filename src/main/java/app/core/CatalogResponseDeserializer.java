/*
 * Turns catalog JSON into an EntityLists holding a product list and a category list, with Gson's
 * context deserializing the individual elements. Products come only from an object's "products"
 * array, and a failure there is logged and leaves an empty list. Categories come from either a
 * bare array or the object's "categories" array, first as one whole list and, if that yields
 * nothing, element by element.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CatalogResponseDeserializer implements JsonDeserializer<EntityLists> {

    @Override
    public final EntityLists deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        JsonArray jsonCategories = null;
        List<BaseProduct> products = null;
        List<Marker57> categories = null;

        if(jsonElement instanceof JsonObject){
            try {
                JsonObject cat = jsonElement.getAsJsonObject();
                JsonArray jsonProducts = (JsonArray) cat.get("products");
                BaseProduct[] productArr = (BaseProduct[]) context.deserialize(jsonProducts, BaseProduct[].class);
                if(productArr != null) {
                    products = Arrays.asList(productArr);
                }
            } catch (Exception e) {
                Logger2.log("ProductEndpointResponseDeserializer", "Failed parsing products: " + e.getMessage());
            }
        }
        if(products == null) {
            products = new ArrayList<>();
        }

        // A bare array is taken as the category list itself; anything else must be an object,
        // because getAsJsonObject throws for any other element kind.
        if(jsonElement instanceof JsonArray) {
            jsonCategories = jsonElement.getAsJsonArray();
        } else {
            jsonCategories = (JsonArray) jsonElement.getAsJsonObject().get("categories");
        }
        categories = context.deserialize(jsonCategories, JsonSupport.listType);
        // A null or empty whole-list result triggers the per-element retry, which deserializes
        // each entry as Category and casts it to Marker57.
        if(categories == null || categories.isEmpty()) {
            // try to parse categories list individually
            categories = new ArrayList<>();
            // if the categories array is present, deserialize its elements one by one
            if(jsonCategories != null) {
                for(JsonElement jCategory : jsonCategories) {
                    categories.add((Marker57) context.deserialize(jCategory, Category.class));
                }
            }
        }

        EntityLists catalog = new EntityLists(0);
        catalog.first = products;
        catalog.second = categories;
        return catalog;
    }
}
