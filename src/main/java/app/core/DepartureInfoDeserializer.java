package app.core;

import java.lang.reflect.Type;

/**
 * Picks StopInfo or PointSchedule by which keys are present. A key missing from members leaves its
 * field null, and keys other than these four are not read.
 */
public final class DepartureInfoDeserializer implements Deserializer<PointSchedule> {
    @Override
    public final Object deserialize(JsonElement json, Type type, JsonTreeAdapter.DeserializationContext context) {
        Object stopInfo;
        LocationPoint locationPoint;
        Area area;
        StopTime scheduledDatetime;
        StopTime expectedDatetime;
        // A null json fails here with NullPointerException. Any element that is not a
        // TConnectClient returns null below.
        json.getClass();
        if (!(json instanceof TConnectClient)) {
            return null;
        }
        TConnectClient jsonObject = (TConnectClient) json;
        Map2<String, JsonElement> members = jsonObject.members;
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
            stopInfo = new StopInfo(locationPoint, area, scheduledDatetime, expectedDatetime);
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
            stopInfo = new PointSchedule(locationPoint, scheduledDatetime);
        }
        return stopInfo;
    }
}
