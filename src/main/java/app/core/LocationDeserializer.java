/*
 * Gson deserializer that picks a LocationPoint subtype from the integer "type" field. Type 0 first
 * looks the point up in PointDatabase and attaches the parsed station maps; otherwise it builds a
 * TransitRoute from the JSON's name, region, geoPosition and stationMaps. Types 1 to 5 construct
 * their classes from the fields. Types 6, 7, 8, 10 and 11 hand the whole element back to the
 * context with a concrete class. Any other type, and any input that is not a JSON object, yields
 * null.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

public final class LocationDeserializer implements JsonDeserializer<LocationPoint> {

	/**
	 * Target type for stationMaps, read as a List of MapFileInfo.
	 */
	public static final Type STATION_LIST_TYPE = new TypeToken<List<MapFileInfo>>() {
	}.getType();

	public LocationDeserializer() {
	}

	@Override
	public final LocationPoint deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		String stationName = null;
		LocationPoint loc;
		if (json instanceof JsonObject) {
			JsonObject jsonObject = (JsonObject) json;
			// A missing "type" makes get return null, so getAsInt throws NullPointerException.
			switch (jsonObject.get("type").getAsInt()) {
				case 0: {
					String loc1 = null;
					// The id is taken only from a primitive value; JSON null, objects and arrays
					// give a null id.
					String stopId = jsonObject.get("pointId") != null && jsonObject.get("pointId") instanceof JsonPrimitive ? jsonObject.get("pointId").getAsString() : null;
					int type1 = jsonObject.get("type").getAsInt();
					List mapFileInfoList = context.deserialize(jsonObject.get("stationMaps"), STATION_LIST_TYPE);
					try {
						loc = PointDatabase.INSTANCE.findPoint(type1, stopId);
						// A found point must be a TransitRoute to receive the maps. A
						// ClassCastException, any other lookup exception, or a null result falls
						// through to building the point from the JSON.
						if (loc != null) {
							((TransitRoute) loc).setStationMaps(mapFileInfoList);
							break;
						}
					} catch (Exception e) {
						// lookup failed, fall back to the serialized values below
					}

					// fall back to use only values from this serialized object
					if (jsonObject.get("name") != null && jsonObject.get("name") instanceof JsonPrimitive)
						stationName = jsonObject.get("name").getAsString();
					// Region follows the same primitive-only rule as name; otherwise loc1 stays
					// null.
					if (jsonObject.get("region") != null && jsonObject.get("region") instanceof JsonPrimitive)
						loc1 = jsonObject.get("region").getAsString();
					loc = new TransitRoute(stopId, stationName, loc1, parseGeoPosition(jsonObject, context), mapFileInfoList);
					break;
				}
				// Unlike case 0, these fields are checked only with has() and for JsonNull, so a
				// non-primitive value still reaches getAsString.
				case 1:
					// Types 1 to 5 are built straight from the JSON. CoordinatePoint and TextPoint
					// always get a null id, even when "pointId" is present.
					loc = new ContactDetails(jsonObject.has("pointId") && !(jsonObject.get("pointId") instanceof JsonNull) ? jsonObject.get("pointId").getAsString() : null,
							jsonObject.has("name") && !(jsonObject.get("name") instanceof JsonNull) ? jsonObject.get("name").getAsString() : null,
							jsonObject.has("region") && !(jsonObject.get("region") instanceof JsonNull) ? jsonObject.get("region").getAsString() : null,
							parseGeoPosition(jsonObject, context));
					break;
				case 2:
					loc = new AddressPoint(jsonObject.has("pointId") && !(jsonObject.get("pointId") instanceof JsonNull) ? jsonObject.get("pointId").getAsString() : null,
							jsonObject.has("name") && !(jsonObject.get("name") instanceof JsonNull) ? jsonObject.get("name").getAsString() : null,
							jsonObject.has("region") && !(jsonObject.get("region") instanceof JsonNull) ? jsonObject.get("region").getAsString() : null,
							parseGeoPosition(jsonObject, context));
					break;
				case 3:
					loc = new CoordinatePoint(null,
							jsonObject.has("name") && !(jsonObject.get("name") instanceof JsonNull) ? jsonObject.get("name").getAsString() : null,
							jsonObject.has("region") && !(jsonObject.get("region") instanceof JsonNull) ? jsonObject.get("region").getAsString() : null,
							parseGeoPosition(jsonObject, context));
					break;
				case 4:
					loc = new TextPoint(null,
							jsonObject.has("name") && !(jsonObject.get("name") instanceof JsonNull) ? jsonObject.get("name").getAsString() : null,
							jsonObject.has("region") && !(jsonObject.get("region") instanceof JsonNull) ? jsonObject.get("region").getAsString() : null,
							parseGeoPosition(jsonObject, context));
					break;
				case 5:
					// ParcelableItem receives null as its fifth argument.
					loc = new ParcelableItem(jsonObject.has("pointId") && !(jsonObject.get("pointId") instanceof JsonNull) ? jsonObject.get("pointId").getAsString() : null,
							jsonObject.has("name") && !(jsonObject.get("name") instanceof JsonNull) ? jsonObject.get("name").getAsString() : null,
							jsonObject.has("region") && !(jsonObject.get("region") instanceof JsonNull) ? jsonObject.get("region").getAsString() : null,
							parseGeoPosition(jsonObject, context), null);
					break;
				// The same element, including its type field, is deserialized again, as the
				// concrete class.
				case 6:
					loc = context.deserialize(json, SummaryRecord.class);
					break;
				case 7:
					loc = context.deserialize(json, Favorite.class);
					break;
				case 8:
					loc = context.deserialize(json, TicketInfoParcel.class);
					break;
				case 10:
					loc = context.deserialize(json, ProviderTrip.class);
					break;
				case 11:
					loc = context.deserialize(json, BikeRentalItem.class);
					break;
				// Type 9 and all other numbers fall here.
				default:
					loc = null;
			}
		} else {
			loc = null;
		}
		return loc;
	}

	/**
	 * Shared by cases 0 to 5; reads the "geoPosition" member as a GeoPoint through the context.
	 */
	public static GeoPoint parseGeoPosition(JsonObject object, JsonDeserializationContext context) {
		return context.deserialize(object.get("geoPosition"), GeoPoint.class);
	}
}
