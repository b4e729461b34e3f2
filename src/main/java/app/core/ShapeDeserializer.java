package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Chooses the concrete AnimationState3 class from the "type" member, which must be "linear" or
 * "circular", compared case-sensitively.
 */
public class ShapeDeserializer implements JsonDeserializer<AnimationState3> {
    @Override
    public final Object b(as4 json, Type type, c5a.a context) {
        String shapeType;
        json.getClass();
        if (json instanceof JsonObject) {
            JsonObject member = json.l();
            if (member.a.containsKey("type")) {
                as4 shapeElement = member.y("type");
                shapeElement.getClass();
                if (shapeElement instanceof JsonPrimitive) {
                    shapeType = member.y("type").s();
                    if (shapeType.equals("linear")) {
                        // Hands the whole JSON back to the context with the concrete class, so
                        // every field is read as that subtype.
                        return (AnimationState3) context.a(json, LinearAnimationState.class);
                    }
                    if (shapeType.equals("circular")) {
                        return (AnimationState3) context.a(json, CircularAnimationState.class);
                    }
                }
            }
        }
        // Input that is not a JsonObject, has no "type" member, has a non-JsonPrimitive "type" or has an unknown
        // value yields null, not an exception.
        return null;
    }
}
