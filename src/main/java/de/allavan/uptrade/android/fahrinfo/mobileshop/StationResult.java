package de.allavan.uptrade.android.fahrinfo.mobileshop;

import android.location.Location;

import app.core.TicketLocation;

/**
 * The station the picker hands back to the ticket library: the library reads it as its location
 * (name as street, region as city, as TicketLocation tells them to the shop).
 */
public class StationResult extends TicketLocation {

    public void setName(String name) {
        street = name;
    }

    public void setRegion(String region) {
        city = region;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
