/*
 * Contract giving a state store, a maps LocationSource and an enabled flag.
 */
package app.core;

import com.google.android.gms.maps.LocationSource;

public interface TicketStatusSource {
    StateStore getStateStore();
    LocationSource getLocationSource();
    boolean isEnabled();
}
