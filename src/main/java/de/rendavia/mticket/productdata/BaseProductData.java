/*
 * Holds, as a mutable bean, the purchase data shared by every product description: validity begin,
 * price, currency, tariff zones, quantity and start, via and destination locations. Subclasses add
 * the identifiers that match the product. Setters store exactly the references they are given, and
 * unset fields stay at their Java defaults: null for objects and 0 for validityBegin and quantity.
 */
package de.rendavia.mticket.productdata;

import de.rendavia.mticket.TICKeosMobileShopLocation;

import java.math.BigDecimal;
import java.util.List;

/**
 * The data a ticket was bought with: validity begin, price, currency, tariff zones, quantity and
 * locations.
 */
public abstract class BaseProductData {
    private long validityBegin;
    /**
     * BigDecimal keeps the price exact, with no binary rounding, and is null until set.
     */
    private BigDecimal price;
    private String currency;
    /**
     * The list reference is kept as given, so later changes to the caller's list show through this
     * object.
     */
    private List<String> tariffZoneIdentifiers;
    private int quantity;
    private TICKeosMobileShopLocation startLocation;
    /**
     * Stored as given, with no copy, in the same way as tariffZoneIdentifiers.
     */
    private List<TICKeosMobileShopLocation> viaLocations;
    private TICKeosMobileShopLocation destinationLocation;

    public long getTMSValidityBegin() {
        return validityBegin;
    }

    public void setTMSValidityBegin(long validityBegin) {
        this.validityBegin = validityBegin;
    }

    public BigDecimal getTMSPrice() {
        return price;
    }

    public void setTMSPrice(BigDecimal price) {
        this.price = price;
    }

    public String getTMSCurrency() {
        return currency;
    }

    public void setTMSCurrency(String currency) {
        this.currency = currency;
    }

    public List<String> getTMSTariffZoneIdentifiers() {
        return tariffZoneIdentifiers;
    }

    public void setTMSTariffZoneIdentifiers(List<String> tariffZoneIdentifiers) {
        this.tariffZoneIdentifiers = tariffZoneIdentifiers;
    }

    public int getTMSQuantity() {
        return quantity;
    }

    public void setTMSQuantity(int quantity) {
        this.quantity = quantity;
    }

    public TICKeosMobileShopLocation getTMSStartLocation() {
        return startLocation;
    }

    public void setTMSStartLocation(TICKeosMobileShopLocation startLocation) {
        this.startLocation = startLocation;
    }

    public List<TICKeosMobileShopLocation> getTMSViaLocations() {
        return viaLocations;
    }

    public void setTMSViaLocations(List<TICKeosMobileShopLocation> viaLocations) {
        this.viaLocations = viaLocations;
    }

    public TICKeosMobileShopLocation getTMSDestinationLocation() {
        return destinationLocation;
    }

    public void setTMSDestinationLocation(TICKeosMobileShopLocation destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    @Override
    public String toString() {
        // Returns only the field list, without braces or a class name, so that subclasses can
        // embed it inside their own toString output.
        return "validityBegin=" + validityBegin + ", price=" + price + ", currency='" + currency
                + "', tariffZoneIdentifiers=" + tariffZoneIdentifiers + ", quantity=" + quantity
                + ", startLocation=" + startLocation + ", viaLocations=" + viaLocations
                + ", destinationLocation=" + destinationLocation;
    }
}
