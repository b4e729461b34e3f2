package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Picks FullDeparture or DepartureInfo by which keys are present. A key missing from members leaves its
 * field null, and keys other than these four are not read.
 */
public final class DepartureInfoDeserializer implements JsonDeserializer<DepartureInfo> {
    @Override
    public final DepartureInfo deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        DepartureInfo stopInfo;
        LocationPoint locationPoint;
        Area area;
        StopTime scheduledDatetime;
        StopTime expectedDatetime;
        // A null json fails here with NullPointerException. Any element that is not a
        // JsonObject returns null below.
        json.getClass();
        if (!(json instanceof JsonObject)) {
            return null;
        }
        JsonObject jsonObject = (JsonObject) json;
        Map<String, JsonElement> members = jsonObject.asMap();
        // an area or an expected time means a full stop info, otherwise only point and schedule
        if (members.containsKey("area") || members.containsKey("expectedDatetime")) {
            if (members.containsKey("point")) {
                locationPoint = (LocationPoint) context.deserialize(jsonObject.get("point"), LocationPoint.class);
            } else {
                locationPoint = null;
            }
            if (members.containsKey("area")) {
                area = (Area) context.deserialize(jsonObject.get("area"), Area.class);
            } else {
                area = null;
            }
            if (members.containsKey("scheduledDatetime")) {
                scheduledDatetime = (StopTime) context.deserialize(jsonObject.get("scheduledDatetime"), StopTime.class);
            } else {
                scheduledDatetime = null;
            }
            if (members.containsKey("expectedDatetime")) {
                expectedDatetime = (StopTime) context.deserialize(jsonObject.get("expectedDatetime"), StopTime.class);
            } else {
                expectedDatetime = null;
            }
            stopInfo = new FullDeparture(locationPoint, area, scheduledDatetime, expectedDatetime);
        } else {
            if (members.containsKey("point")) {
                locationPoint = (LocationPoint) context.deserialize(jsonObject.get("point"), LocationPoint.class);
            } else {
                locationPoint = null;
            }
            if (members.containsKey("scheduledDatetime")) {
                scheduledDatetime = (StopTime) context.deserialize(jsonObject.get("scheduledDatetime"), StopTime.class);
            } else {
                scheduledDatetime = null;
            }
            stopInfo = new DepartureInfo(locationPoint, scheduledDatetime);
        }
        return stopInfo;
    }
}
