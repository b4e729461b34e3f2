/*
 * Converts geofence data between protobuf messages, GeoJSON-style nested coordinate lists and the
 * app's polygon types. toPolygonList turns a config into Geofence objects, and each polygon in
 * them comes from convertPolygon, which runs toRing on the outer boundary and on every hole.
 * toPolygon and toLinearRing parse nested GeoJSON arrays, swapping their longitude-first order
 * into GeoCoordinates. toProtoBase goes the other way and writes a ring back into a CoordinateList
 * message.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import androidx.datastore.preferences.protobuf.Internal;

public final class GeofenceGeoJson {
    /**
     * Top-level polygon groups take priority: when any exist, they all become a single Geofence
     * with no tags, and the per-geofence list is ignored. Otherwise each entry of the geofences
     * list becomes its own Geofence carrying its tags. For example, a config with 3 polygon groups
     * and 2 geofences returns a list of size 1 that holds 3 polygons.
     */
    public static final List<Geofence> toPolygonList(GeofenceConfig config) {
        Collection polygonGroups = config.getPolygonGroupsList();
        Intrinsics.checkNotNullExpressionValue(polygonGroups, "getPolygonGroupsList(...)");
        if (!polygonGroups.isEmpty()) {
            Set noTags = SetsKt.emptySet();
            Iterable iterablePolygonGroupsList = config.getPolygonGroupsList();
            Intrinsics.checkNotNullExpressionValue(iterablePolygonGroupsList, "getPolygonGroupsList(...)");
            ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(iterablePolygonGroupsList, 10));
            for (RouteMessage routeMessage : (Iterable<RouteMessage>) iterablePolygonGroupsList) {
                Intrinsics.checkNotNull(routeMessage);
                arrayList.add(convertPolygon(routeMessage));
            }
            return CollectionsKt.listOf(new Geofence(arrayList, noTags));
        }
        // This branch is reached only when the config has no top-level polygon groups. An empty
        // geofences list then gives an empty result.
        Iterable iterableGeofencesList = config.getGeofencesList();
        Intrinsics.checkNotNullExpressionValue(iterableGeofencesList, "getGeofencesList(...)");
        ArrayList arrayList2 = new ArrayList(IterablesKt.sizeOrDefault(iterableGeofencesList, 10));
        for (PolygonTags polygonTags : (Iterable<PolygonTags>) iterableGeofencesList) {
            Intrinsics.checkNotNull(polygonTags);
            Internal.ProtobufList tagsList = polygonTags.getTagsList();
            Intrinsics.checkNotNullExpressionValue(tagsList, "getTagsList(...)");
            // Tags are collected into a set, so a tag that appears more than once counts once.
            Set tags = CollectionsKt.toSet(tagsList);
            Iterable iterablePolygonGroupsList2 = polygonTags.getPolygonGroupsList();
            Intrinsics.checkNotNullExpressionValue(iterablePolygonGroupsList2, "getPolygonGroupsList(...)");
            ArrayList arrayList3 = new ArrayList(IterablesKt.sizeOrDefault(iterablePolygonGroupsList2, 10));
            for (RouteMessage routeMessage : (Iterable<RouteMessage>) iterablePolygonGroupsList2) {
                Intrinsics.checkNotNull(routeMessage);
                arrayList3.add(convertPolygon(routeMessage));
            }
            arrayList2.add(new Geofence(arrayList3, tags));
        }
        return arrayList2;
    }

    public static final Polygon toLinearRing(List<? extends List<Double>> list) {
        // A ring needs at least 4 positions, so a list of 3 throws. Whether the first and last
        // positions are equal is not checked here.
        if (list.size() < 4) {
            throw new IllegalArgumentException("GeoJSON LinearString should have at least 4 coordinates to be a valid ring for a GeoJSON Polygon.");
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(iterable, 10));
        for (List list2 : (Iterable<List>) iterable) {
            // Each position must hold exactly 2 numbers, so a third value such as altitude makes
            // the whole ring fail rather than being dropped.
            if (list2.size() != 2) {
                throw new IllegalArgumentException(MiscHelpers.concatKey("Invalid coordinates array. Should contain 2 elements, but contains ", list2.size(), "."));
            }
            // GeoJSON positions are [longitude, latitude]
            arrayList.add(new GeoCoordinates(((Number) list2.get(1)).doubleValue(), ((Number) list2.get(0)).doubleValue()));
        }
        return new Polygon(arrayList);
    }

    /**
     * The first ring is the outer boundary and every later ring is a hole. For example, 3 rings
     * give one outline and 2 holes, each validated by toLinearRing. An empty list throws.
     */
    public static final PolygonWithHoles toPolygon(List<? extends List<? extends List<Double>>> list) {
        if (!(!((Collection) list).isEmpty())) {
            throw new IllegalArgumentException("GeoJSON Polygon must contain at least one linear ring.");
        }
        Polygon linearRing = toLinearRing(CollectionsKt.first(list));
        // subList is a view that starts at index 1, and it is empty when only the outer ring is
        // given.
        Iterable listSubList = (Iterable) list.subList(1, list.size());
        ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(listSubList, 10));
        for (List ring : (Iterable<List>) listSubList) {
            arrayList.add(toLinearRing(ring));
        }
        return new PolygonWithHoles(linearRing, arrayList);
    }

    /**
     * Unlike toLinearRing, this reads latitude and longitude by name and checks neither the number
     * of points nor whether the ring is closed.
     */
    public static final Polygon toRing(CoordinateList coordinateList) {
        Iterable coordinatesList = coordinateList.getCoordinatesList();
        Intrinsics.checkNotNullExpressionValue(coordinatesList, "getCoordinatesList(...)");
        ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(coordinatesList, 10));
        for (Coordinate coordinate : (Iterable<Coordinate>) coordinatesList) {
            arrayList.add(new GeoCoordinates(coordinate.getLat(), coordinate.getLon()));
        }
        return new Polygon(arrayList);
    }

    /**
     * Builds a polygon from a message's base ring and its hole rings, each converted by toRing. A
     * message with no holes yields an empty hole list.
     */
    public static final PolygonWithHoles convertPolygon(RouteMessage polygon) {
        CoordinateList base = polygon.getBase();
        Intrinsics.checkNotNullExpressionValue(base, "getBase(...)");
        Polygon ring = toRing(base);
        Iterable holes = polygon.getHoles();
        Intrinsics.checkNotNullExpressionValue(holes, "getHolesList(...)");
        ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(holes, 10));
        for (CoordinateList coordinateList : (Iterable<CoordinateList>) holes) {
            Intrinsics.checkNotNull(coordinateList);
            arrayList.add(toRing(coordinateList));
        }
        return new PolygonWithHoles(ring, arrayList);
    }

    /**
     * Works as the inverse of toRing: it copies each point's latitude and longitude into a new
     * Coordinate message, keeps the ring's order and returns the built list. Holes are not
     * written.
     */
    public static final CoordinateList toProtoBase(Polygon ring) {
        CoordinateList.Builder builderNewBuilder = CoordinateList.newBuilder();
        Iterable<GeoCoordinates> iterable = (Iterable) ring.ringCoordinates;
        ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(iterable, 10));
        for (GeoCoordinates geoCoordinates : iterable) {
            Coordinate.Builder builderNewBuilder2 = Coordinate.newBuilder();
            double lat = geoCoordinates.getLat();
            builderNewBuilder2.setLat(lat);
            double lon = geoCoordinates.getLon();
            builderNewBuilder2.setLon(lon);
            arrayList.add(builderNewBuilder2.build());
        }
        builderNewBuilder.addAllCoordinates(arrayList);
        return builderNewBuilder.build();
    }
}
