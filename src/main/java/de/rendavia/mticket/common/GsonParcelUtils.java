/*
 * Writes a Gson JSON tree into an Android Parcel and reads it back, recursively. Each element
 * starts with an int type tag; numbers go as a Serializable, booleans as 0 or 1, strings as
 * strings, arrays as a count followed by each element, and objects as a count followed by key and
 * value pairs. readFromParcel must consume exactly what writeToParcel produced, in the same order,
 * or every later read goes out of step.
 */
package de.rendavia.mticket.common;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.InvalidParameterException;
import java.util.Map;
import java.util.Set;

public class GsonParcelUtils {

    /**
     * These tag values are part of the parcel format; changing one breaks parcels written with the
     * old value.
     */
    private static final int TYPE_NULL = 0;
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_BOOL = 3;
    private static final int TYPE_ARRAY = 4;
    private static final int TYPE_OBJECT = 5;

    public static JsonElement readFromParcel(Parcel in) {
        final int type = in.readInt();
        switch (type) {
            case TYPE_NULL:
                // A Java null written by writeToParcel comes back as JsonNull, not as null.
                return JsonNull.INSTANCE;
            case TYPE_NUMBER:
                return new JsonPrimitive((Number) in.readSerializable());
            case TYPE_STRING:
                return new JsonPrimitive(in.readString());
            case TYPE_BOOL:
                return new JsonPrimitive(in.readInt() != 0);
            case TYPE_ARRAY: {
                final int length = in.readInt();
                final JsonArray array = new JsonArray();
                // The loop only counts length reads; elements are still appended in the order they
                // were written.
                for (int i = length - 1; i >= 0; --i)
                    array.add(readFromParcel(in));
                return array;
            }
            case TYPE_OBJECT: {
                final int length = in.readInt();
                final JsonObject object = new JsonObject();
                for (int i = length - 1; i >= 0; --i)
                    object.add(in.readString(), readFromParcel(in));
                return object;
            }
            default:
                // An unknown tag means the parcel is out of step or was not written by
                // writeToParcel.
                throw new BadParcelableException("invalid type: " + type);
        }
    }

    public static void writeToParcel(JsonElement element, Parcel out) {
        if (element == null || element.isJsonNull()) {
            out.writeInt(TYPE_NULL);
        } else if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                out.writeInt(TYPE_NUMBER);
                out.writeSerializable(primitive.getAsNumber());
            } else if (primitive.isBoolean()) {
                out.writeInt(TYPE_BOOL);
                // Stored as an int because the reader decodes any non-zero value as true.
                out.writeInt(primitive.getAsBoolean() ? 1 : 0);
            } else if (primitive.isString()) {
                out.writeInt(TYPE_STRING);
                out.writeString(primitive.getAsString());
            } else {
                throw new InvalidParameterException("primitive element has unknown type: " + element);
            }
        } else if (element.isJsonArray()) {
            out.writeInt(TYPE_ARRAY);
            JsonArray array = element.getAsJsonArray();
            out.writeInt(array.size());
            for (JsonElement e : array)
                writeToParcel(e, out);
        } else if (element.isJsonObject()) {
            out.writeInt(TYPE_OBJECT);
            Set<Map.Entry<String, JsonElement>> entrySet = element.getAsJsonObject().entrySet();
            // The count is written before the pairs so the reader knows how many key and value
            // pairs follow.
            out.writeInt(entrySet.size());
            for (Map.Entry<String, JsonElement> e : entrySet) {
                out.writeString(e.getKey());
                writeToParcel(e.getValue(), out);
            }
        } else {
            throw new InvalidParameterException("element has unknown type: " + element);
        }
    }
}
