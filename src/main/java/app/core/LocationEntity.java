/*
 * Immutable row of the location table as written by LocationDaoImpl. Every value is set once in
 * the constructor. Region may be null, but the insert binds id, name and complete name as strings.
 */
package app.core;

public final class LocationEntity {
    private final double lat;
    private final double lon;
    private final int type;
    private final long time;
    private final String id;
    private final String name;
    private final String region;
    private final String completeName;

    /**
     * Parameter order differs from the table's column order (id, type, name, region,
     * complete_name, lat, lon, time), so positional calls must follow this signature, not the
     * table.
     */
    public LocationEntity(double lat, double lon, int type, long time, String id, String name, String region, String completeName) {
        this.lat = lat;
        this.lon = lon;
        this.type = type;
        this.time = time;
        this.id = id;
        this.name = name;
        this.region = region;
        this.completeName = completeName;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getCompleteName() {
        return this.completeName;
    }
}
