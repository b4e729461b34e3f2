package app.core;

import java.lang.reflect.Type;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class ElementDeserializer implements JsonDeserializer<ElementBox> {

  @Override
  public final ElementBox b(as4 json, Type typeOfT, c5a.a context) {
    // Only JsonObject input with a "type" member that is a JsonPrimitive is mapped.
    if (json instanceof JsonObject) {
      final JsonObject obj = json.l();
      if (obj.a.containsKey("type") && obj.y("type") instanceof JsonPrimitive) {
        final String type = obj.y("type").s();
        if (type.equals("inherit")) {
          return new InheritElement();
        } else if (type.equals("text")) {
          return (ElementBox) context.a(json, TextElement.class);
        } else if (type.equals("color")) {
          return (ElementBox) context.a(json, ColorElement.class);
        } else if (type.equals("gradient_color")) {
          return (ElementBox) context.a(json, GradientColorElement.class);
        } else if (type.equals("analog_clock")) {
          return (ElementBox) context.a(json, AnalogClockElement.class);
        } else if (type.equals("image")) {
          return (ElementBox) context.a(json, ImageElement.class);
        } else if (type.equals("animated_image")) {
          // Image animations need the ShapeDeserializer
          final GsonBuilder builder = new GsonBuilder();
          builder.b(new ShapeDeserializer(), AnimationState3.class);
          return (ElementBox) builder.a().c(json, AnimatedImageElement.class);
        } else if (type.equals("countdown_security_method")) {
          return (ElementBox) context.a(json, CountdownSecurityElement.class);
        } else if (type.equals("countup_security_method")) {
          return (ElementBox) context.a(json, CountupSecurityElement.class);
        } else if (type.equals("security_dots")) {
          return (ElementBox) context.a(json, SecurityDotsElement.class);
        } else if (type.equals("gyroscope_image")) {
          return (ElementBox) context.a(json, GyroscopeImageElement.class);
        }
      }
    }
    // Non-JsonObject input, a missing or non-JsonPrimitive "type", and an unknown type all yield null, so callers
    // must handle null.
    return null;
  }
}
