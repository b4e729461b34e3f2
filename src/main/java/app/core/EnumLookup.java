package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The planner's JSON mapping of its models (stored rows, downloaded resources, requests).
 */
public final class EnumLookup {
    public static final EnumLookup INSTANCE = new EnumLookup();

    /**
     * With the planner's adapters: departures (FullDeparture by its keys), stop times
     * ({"datetime": "yyyy-MM-dd'T'HH:mm:ss"}), search adjustments (a flat object)
     * and locations (the LocationPoint subclass its "type" names).
     */
    public final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DepartureInfo.class, new DepartureInfoDeserializer())
            .registerTypeAdapter(StopTime.class, new IsoDateTimeAdapter())
            .registerTypeAdapter(SearchAdjustments.class, new MapJsonAdapter())
            .registerTypeAdapter(LocationPoint.class, new LocationDeserializer())
            .registerTypeAdapter(RouteSegment.class, new TripPartDeserializer())
            // a station's vehicles (TicketInfo3.vehicles): the TransportProvider whose computeType their "type" names,
            // 5 a car station's VehicleInfo, 1 a CarSharingVehicle; any other kind reads as no provider
            .registerTypeAdapter(TransportProvider.class, (JsonDeserializer<TransportProvider>) (json, type, context) -> {
                JsonElement kind = json.getAsJsonObject().get("type");
                int code = kind == null || kind.isJsonNull() ? -1 : kind.getAsInt();
                return code == 5 ? context.deserialize(json, VehicleInfo.class)
                        : code == 1 ? context.deserialize(json, CarSharingVehicle.class) : TransportProvider.noProvider;
            })
            .create();

    /**
     * Throws com.google.gson.JsonParseException when json does not fit type.
     */
    public final Object fromJson(Class<?> type, String json) {
        return this.gson.fromJson(json, type);
    }

    public final String toJson(Object value) {
        return this.gson.toJson(value);
    }

    /**
     * A JSON tree as plain values: objects become HashMaps, arrays ArrayLists, numbers Doubles;
     * JSON null is null.
     */
    public static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }
}
