/*
 * Adapts a shop product held in public mutable fields to the TicketTexts interface. The title
 * comes from mComfortLevelId, the subtitle from mProductId, the price text from mTariffLevelId and
 * the numeric amount from mPrice. Currency, via locations, validity begin, valid-from and
 * valid-until always return null.
 */
package app.core;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public final class MobileShopProductData implements TicketTexts {
    /**
     * All fields are public and unchecked, and callers set them directly. Any field left unset
     * stays null, or 0 for mQuantity.
     */
    public int mQuantity;
    public TicketLocation mStartLocation;
    public String mProductId;
    public String mTariffLevelId;
    public List<String> mTariffZones;
    public String mComfortLevelId;
    public TicketLocation mDestLocation;
    public BigDecimal mPrice;

    @Override
    public final String getCurrency() {
        return null;
    }

    @Override
    public final TicketLocation getStartLocation() {
        return this.mStartLocation;
    }

    @Override
    public final TicketLocation getDestLocation() {
        return this.mDestLocation;
    }

    @Override
    public final List<TicketLocation> getViaLocations() {
        return null;
    }

    @Override
    public final String getTitle() {
        return this.mComfortLevelId;
    }

    @Override
    public final String getSubtitle() {
        return this.mProductId;
    }

    @Override
    public final Date getValidityBegin() {
        return null;
    }

    @Override
    public final String getValidFrom() {
        return null;
    }

    @Override
    public final String getPrice() {
        return this.mTariffLevelId;
    }

    @Override
    public final int getQuantity() {
        return this.mQuantity;
    }

    @Override
    public final BigDecimal getPriceAmount() {
        return this.mPrice;
    }

    @Override
    public final List<String> getTariffZones() {
        return this.mTariffZones;
    }

    @Override
    public final String getValidUntil() {
        return null;
    }

    /**
     * Names with no backing field here, such as mOwner, mViaLocation and mConcurrency, print as
     * fixed null text. The other fields print their current values.
     */
    @Override
    public final String toString() {
        return "MobileShopProductData{mQuantity=" + this.mQuantity + ", mOwner='null', mProductId='" + this.mProductId
                + "', mValidityBegin=null, mTariffLevelId='" + this.mTariffLevelId + "', mComfortLevelId='" + this.mComfortLevelId
                + "', mCustomerTypeId='null', mTariffZones=" + this.mTariffZones + ", mStartLocation=" + this.mStartLocation
                + ", mViaLocation=null, mDestLocation=" + this.mDestLocation + ", mPrice=" + this.mPrice + ", mConcurrency='null'}";
    }
}
