package de.rendavia.mticket;

/**
 * A location as the shop hands it to the app: its name and region.
 */
public interface TICKeosMobileShopLocation {

    String getTMSName();

    String getTMSRegion();
}
