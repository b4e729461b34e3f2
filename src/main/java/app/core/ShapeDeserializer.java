/*
 * Gson deserializer that picks a concrete AnimationState3 subtype from the JSON object's "type"
 * string. It hands the whole element back to the context for that subtype.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class ShapeDeserializer implements JsonDeserializer<AnimationState3> {
    @Override
    public final AnimationState3 deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        String shapeType;
        // getClass() throws NullPointerException if a null element is passed in.
        json.getClass();
        if (json instanceof JsonObject) {
            JsonObject member = json.getAsJsonObject();
            if (member.has("type")) {
                JsonElement shapeElement = member.get("type");
                shapeElement.getClass();
                // Checking for a primitive first keeps getAsString from being called on an object
                // or array value.
                if (shapeElement instanceof JsonPrimitive) {
                    shapeType = member.get("type").getAsString();
                    // Matching is exact and case-sensitive, so "Linear" falls through to null.
                    if (shapeType.equals("linear")) {
                        return (AnimationState3) context.deserialize(json, LinearAnimationState.class);
                    }
                    if (shapeType.equals("circular")) {
                        return (AnimationState3) context.deserialize(json, CircularAnimationState.class);
                    }
                }
            }
        }
        // Input that is not a JsonObject, has no "type" member, has a non-JsonPrimitive "type" or has an unknown
        // value yields null, not an exception.
        return null;
    }
}
