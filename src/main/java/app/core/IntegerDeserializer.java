package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads an Integer leniently: a number, or a string holding one; an empty or non-numeric string
 * and anything that is not a primitive give null instead of failing the whole response.
 */
public class IntegerDeserializer implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonPrimitive()) {
            return null;
        }
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return primitive.getAsInt();
        }
        try {
            return Integer.valueOf(primitive.getAsString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
