package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * Picks the concrete RouteSegment class from the JSON "type" field and lets context.deserialize build it: a
 * footway (0) or an undefined section holds no fields of its own, the vehicle sections (1 to 4) hold a line.
 */
public final class TripPartDeserializer implements JsonDeserializer<RouteSegment> {
   @Override
   public final RouteSegment deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      RouteSegment section;
      if (json instanceof JsonObject) {
         int sectionType = ((JsonObject) json).get("type").getAsInt();
         Class sectionClass;
         // Only -1 through 4 are accepted. Any other number throws JsonParseException carrying the value.
         switch (sectionType) {
            case -1:
               sectionClass = FootwayRouteSegment.class;
               break;
            case 0:
               sectionClass = FootwayRouteSegment.class;
               break;
            case 1:
               sectionClass = TransitSegment.class;
               break;
            case 2:
               sectionClass = TransitSegment.class;
               break;
            case 3:
               sectionClass = TransitSegment.class;
               break;
            case 4:
               sectionClass = TransitSegment.class;
               break;
            default:
               throw new JsonParseException("Unknown type " + sectionType);
         }
         section = (RouteSegment) context.deserialize(json, sectionClass);
      } else {
         // Input that is not a JsonObject yields a null section.
         section = null;
      }
      return section;
   }
}
