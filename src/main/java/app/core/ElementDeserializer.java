package app.core;

import java.lang.reflect.Type;

public class ElementDeserializer implements yr4<ElementBox> {

  @Override
  public final ElementBox b(as4 json, Type typeOfT, c5a.a context) {
    // Only kt4 input with a "type" member that is a qt4 is mapped.
    if (json instanceof kt4) {
      final kt4 obj = json.l();
      if (obj.a.containsKey("type") && obj.y("type") instanceof qt4) {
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
          final qv3 builder = new qv3();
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
    // Non-kt4 input, a missing or non-qt4 "type", and an unknown type all yield null, so callers
    // must handle null.
    return null;
  }
}
