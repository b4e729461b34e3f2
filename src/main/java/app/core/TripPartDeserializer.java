package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * Picks the concrete RouteSection class from the JSON "type" field and lets context.deserialize build it.
 */
public final class TripPartDeserializer implements JsonDeserializer<RouteSection> {
   @Override
   public final RouteSection deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      RouteSection section;
      if (json instanceof JsonObject) {
         int sectionType = ((JsonObject) json).get("type").getAsInt();
         Class sectionClass;
         // Only -1 through 4 are accepted. Any other number throws JsonParseException carrying the value.
         switch (sectionType) {
            case -1:
               sectionClass = UndefinedRouteSection.class;
               break;
            case 0:
               sectionClass = RouteSectionType0.class;
               break;
            case 1:
               sectionClass = RouteSectionType1.class;
               break;
            case 2:
               sectionClass = RouteSectionType2.class;
               break;
            case 3:
               sectionClass = RouteSectionType3.class;
               break;
            case 4:
               sectionClass = RouteSectionType4.class;
               break;
            default:
               throw new JsonParseException("Unknown type " + sectionType);
         }
         section = (RouteSection) context.deserialize(json, sectionClass);
      } else {
         // Input that is not a JsonObject yields a null section.
         section = null;
      }
      return section;
   }
}
