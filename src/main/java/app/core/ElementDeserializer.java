/*
 * Turns a JSON element into the ElementBox subtype named by its string "type" member. Most types
 * are handed back to Gson's context with a concrete class. "inherit" builds an empty
 * InheritElement without reading any other fields. "animated_image" is parsed by a separate Gson
 * instance that has its own adapter for AnimationState3.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class ElementDeserializer implements JsonDeserializer<ElementBox> {

  @Override
  public final ElementBox deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // Only JsonObject input with a "type" member that is a JsonPrimitive is mapped.
    if (json instanceof JsonObject) {
      final JsonObject obj = json.getAsJsonObject();
      if (obj.has("type") && obj.get("type") instanceof JsonPrimitive) {
        // getAsString also accepts numeric or boolean primitives, so a type of 5 becomes "5",
        // matches no branch and falls through to null.
        final String type = obj.get("type").getAsString();
        if (type.equals("inherit")) {
          return new InheritElement();
        } else if (type.equals("text")) {
          return (ElementBox) context.deserialize(json, TextElement.class);
        } else if (type.equals("color")) {
          return (ElementBox) context.deserialize(json, ColorBox.class);
        } else if (type.equals("gradient_color")) {
          return (ElementBox) context.deserialize(json, GradientColorStyle.class);
        } else if (type.equals("analog_clock")) {
          return (ElementBox) context.deserialize(json, AnalogClockElement.class);
        } else if (type.equals("image")) {
          return (ElementBox) context.deserialize(json, MediaItem.class);
        } else if (type.equals("animated_image")) {
          // Image animations need the ShapeDeserializer
          final GsonBuilder builder = new GsonBuilder();
          builder.registerTypeAdapter(AnimationState3.class, new ShapeDeserializer());
          return (ElementBox) builder.create().fromJson(json, AnimatedImageElement.class);
        } else if (type.equals("countdown_security_method")) {
          return (ElementBox) context.deserialize(json, CountdownSecurityElement.class);
        } else if (type.equals("countup_security_method")) {
          return (ElementBox) context.deserialize(json, CountupSecurityElement.class);
        } else if (type.equals("security_dots")) {
          return (ElementBox) context.deserialize(json, DotsIndicatorStyle.class);
        } else if (type.equals("gyroscope_image")) {
          return (ElementBox) context.deserialize(json, GyroscopeImageHeaderContent.class);
        }
      }
    }
    // Non-JsonObject input, a missing or non-JsonPrimitive "type", and an unknown type all yield null, so callers
    // must handle null.
    return null;
  }
}
