package app.core;

import java.util.ArrayList;

/**
 * Adds the vehicle type order (names, and the comparator built from it once) that
 * ClickableTrip.loadVehicleTypes sorts by.
 */
public final class DefaultSubscriptionState extends SubscriptionStateBase {
    public ArrayList<String> names;
    public VehicleTypeComparator comparator;
}
