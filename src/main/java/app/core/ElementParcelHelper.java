/*
 * Copies a Gson JSON tree into a Parcel and back. Each element is written as an int tag and then
 * its payload: 0 null, 1 number, 2 string, 3 boolean, 4 array, 5 object. Arrays and objects write
 * a count and then their children recursively, so readElement must consume values in exactly the
 * order writeElement produced them.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.security.InvalidParameterException;
import java.util.Map;
import java.util.Set;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class ElementParcelHelper {
    /**
     * Example: the array [true, "a"] is read from the ints 4, 2, 3, 1, 2 followed by the string
     * "a".
     */
    public static JsonElement readElement(Parcel parcel) {
        int type = parcel.readInt();
        switch (type) {
            case 0:
                return JsonNull.INSTANCE;
            case 1:
                return new JsonPrimitive((Number) parcel.readSerializable());
            case 2:
                return new JsonPrimitive(parcel.readString());
            case 3:
                boolean flag = parcel.readInt() != 0;
                return new JsonPrimitive(Boolean.valueOf(flag));
            case 4: {
                int count = parcel.readInt();
                JsonArray arr = new JsonArray();
                // The loop only counts, and children are appended in the order read, so the
                // written order is kept. A zero or negative count yields an empty container.
                for (int i = count - 1; i >= 0; i--) {
                    arr.add(readElement(parcel));
                }
                return arr;
            }
            case 5: {
                int count = parcel.readInt();
                JsonObject obj = new JsonObject();
                for (int i = count - 1; i >= 0; i--) {
                    // Each member is a name string followed by its value element.
                    String name = parcel.readString();
                    JsonElement value = readElement(parcel);
                    obj.add(name, value);
                }
                return obj;
            }
            default:
                // Any tag outside 0 to 5 throws, because the reader cannot tell how much payload
                // follows it.
                throw new BadParcelableException("invalid type: " + type);
        }
    }

    public static void writeElement(JsonElement obj, Parcel parcel) {
        // null is written as tag 0 and read back as JsonNull.INSTANCE, not as null.
        if ((obj == null) || (obj instanceof JsonNull)) {
            parcel.writeInt(0);
        } else if (obj instanceof JsonPrimitive) {
            JsonPrimitive prim = obj.getAsJsonPrimitive();
            if (prim.isString()) {
                parcel.writeInt(2);
                parcel.writeString(prim.getAsString());
            } else if (prim.isNumber()) {
                parcel.writeInt(1);
                // Numbers go through Java serialization, and the reader casts the result back to
                // Number.
                parcel.writeSerializable(prim.getAsNumber());
            } else if (prim.isBoolean()) {
                parcel.writeInt(3);
                // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
                parcel.writeInt(prim.getAsBoolean() ? 1 : 0);
            } else {
                throw new InvalidParameterException("primitive element has unknown type: " + obj);
            }
        } else if (obj instanceof JsonArray) {
            parcel.writeInt(4);
            JsonArray elements = obj.getAsJsonArray();
            parcel.writeInt(elements.size());
            for (JsonElement elem : elements) {
                writeElement(elem, parcel);
            }
        } else if (obj instanceof JsonObject) {
            parcel.writeInt(5);
            JsonObject jsonObject = obj.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
            parcel.writeInt(entrySet.size());
            for (Map.Entry<String, JsonElement> member : entrySet) {
                parcel.writeString(member.getKey());
                writeElement(member.getValue(), parcel);
            }
        } else {
            throw new InvalidParameterException("element has unknown type: " + obj);
        }
    }
}
