/*
 * Adapts a LocationModel to TICKeosMobileShopLocation, copying its name and its description (used
 * as the region) once, when the object is constructed.
 */
package de.rendavia.mticket.productdata;

import app.core.LocationModel;
import de.rendavia.mticket.TICKeosMobileShopLocation;

/**
 * A shop location handed out with purchase data.
 */
public class ShopLocation implements TICKeosMobileShopLocation {
    private final String name;
    private final String region;

    public ShopLocation(LocationModel location) {
        this.name = location.getName();
        // The region is taken from the model's description, not from a separate region field.
        this.region = location.getDescription();
    }

    @Override
    public String getTMSName() {
        return name;
    }

    @Override
    public String getTMSRegion() {
        return region;
    }

    @Override
    public String toString() {
        return "ShopLocation{name='" + name + "', region='" + region + "'}";
    }
}
