package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * Parcelable product that adds identifier to the fields of ProductFactory.
 */
public class SimpleProduct extends ProductFactory {

    public String identifier;

    /**
     * Creator component for the Parcelable
     */
    public static final Parcelable.Creator<SimpleProduct> CREATOR = new Parcelable.Creator<SimpleProduct>() {
        @Override
        public SimpleProduct createFromParcel(final Parcel in) {
            // The superclass fields are read by the constructor and identifier is read last. This
            // must mirror writeToParcel, which writes the superclass fields first and the
            // identifier string after them.
            SimpleProduct product = new SimpleProduct(in);
            product.identifier = in.readString();
            return product;
        }

        @Override
        public SimpleProduct[] newArray(final int size) {
            return new SimpleProduct[size];
        }
    };

    public SimpleProduct(final Parcel in) {
        super(in);
    }

    public SimpleProduct(final Invoice invoice) {
        super(invoice);
    }

    /**
     * The cart product of the matched preset's product with the preset's sub-products.
     */
    public final CartProduct getCartProduct(ProductIdentifier productIdentifier, JsonObject subProducts) {
        return createCartProduct(productIdentifier, subProducts);
    }

    @Override
    public final String toString() {
        return "TickeosLibrarySimpleProduct [" + "mIdentifier=" + identifier + ", getQuantity()=" + quantity
                + ", getValidityBegin()=" + validityBegin + ", getTariffZoneIdentifiers()="
                + tariffZoneIdentifiers + ", getStartLocation()=" + startLocation + ", getViaLocations()="
                + viaLocations + ", getDestinationLocation()=" + destinationLocation + ", getPrice()="
                + price + ", getCurrency()=" + currency + "]";
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // Superclass fields go first; createFromParcel reads them back in this same order.
        super.writeToParcel(out, flags);
        out.writeString(identifier);
    }
}
