/*
 * Extends the cart product with the customer's own name for the season ticket and carries it
 * through both Gson JSON (fromJson) and Android parcels. The parcel form writes the superclass
 * fields first and the name last. The Parcel constructor reads them back in that same order, so
 * the two must change together.
 */
package de.rendavia.mticket.model.seasonticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.cartprice.CartProduct;

/**
 * The stored configuration of a season ticket: the product as in the cart, under a name the
 * customer gave it.
 */
public class SeasonTicketConfig extends CartProduct {
    @SerializedName("season_ticket_name")
    private String seasonTicketName;

    public SeasonTicketConfig() {
    }

    protected SeasonTicketConfig(Parcel in) {
        super(in);
        // Read after super(in), so the name comes off the parcel at the position where
        // writeToParcel put it.
        seasonTicketName = in.readString();
    }

    public static SeasonTicketConfig fromJson(String json) {
        return GsonUtils.getGson().fromJson(json, SeasonTicketConfig.class);
    }

    public String getSeasonTicketName() {
        return seasonTicketName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(seasonTicketName);
    }

    public static final Parcelable.Creator<SeasonTicketConfig> CREATOR = new Parcelable.Creator<SeasonTicketConfig>() {
        @Override
        public SeasonTicketConfig createFromParcel(Parcel in) {
            return new SeasonTicketConfig(in);
        }

        @Override
        public SeasonTicketConfig[] newArray(int size) {
            return new SeasonTicketConfig[size];
        }
    };
}
