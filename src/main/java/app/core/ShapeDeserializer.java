package app.core;

import java.lang.reflect.Type;

/**
 * Chooses the concrete AnimationState3 class from the "type" member, which must be "linear" or
 * "circular", compared case-sensitively.
 */
public class ShapeDeserializer implements yr4<AnimationState3> {
    @Override
    public final Object b(as4 json, Type type, c5a.a context) {
        String shapeType;
        json.getClass();
        if (json instanceof kt4) {
            kt4 member = json.l();
            if (member.a.containsKey("type")) {
                as4 shapeElement = member.y("type");
                shapeElement.getClass();
                if (shapeElement instanceof qt4) {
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
        // Input that is not a kt4, has no "type" member, has a non-qt4 "type" or has an unknown
        // value yields null, not an exception.
        return null;
    }
}
