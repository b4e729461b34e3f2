/*
 * A ProductFactory product that also carries an owner identifier, a product identifier and a list
 * of sub-product ids. It travels through a Parcel and turns matched sub-products into a
 * CartProduct. When built from TicketTexts, it takes the two identifiers from getValidFrom and
 * getSubtitle and collects the price, title and validUntil strings that contain visible characters
 * as sub-products. writeToParcel writes the superclass state, both identifiers, a presence byte
 * and then the list; CREATOR reads the superclass part through the Parcel constructor and the rest
 * in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TickeosLibraryProduct extends ProductFactory {
    /**
     * @see Parcelable
     */
    public static final Parcelable.Creator<TickeosLibraryProduct> CREATOR = new Parcelable.Creator<TickeosLibraryProduct>() {
        @Override
        public TickeosLibraryProduct createFromParcel(Parcel in) {
            // The Parcel constructor consumes the superclass fields first, so the reads below
            // begin exactly where super.writeToParcel stopped.
            TickeosLibraryProduct s = new TickeosLibraryProduct(in);
            s.subProducts = new ArrayList<>();
            
            s.productOwnerIdentifier = in.readString();
            s.productIdentifier = in.readString();

            // Presence byte: 1 means a list follows; any other value leaves subProducts null,
            // which mirrors writeToParcel.
            if (in.readByte() == 1) {
                s.subProducts = new ArrayList<>();
                // Reads the entries with the String class loader, so the list is expected to hold
                // strings.
                in.readList(s.subProducts, String.class.getClassLoader());
            } else {
                s.subProducts = null;
            }
            
            return s;
        }

        @Override
        public TickeosLibraryProduct[] newArray(int size) {
            return new TickeosLibraryProduct[size];
        }
    };

    /** ids of the subproducts of the product */
    public ArrayList subProducts;

    public String productOwnerIdentifier;

    public String productIdentifier;

    /**
     * Fills the fields from the TicketTexts getters as written: validFrom becomes the owner
     * identifier and subtitle the product identifier.
     */
    public TickeosLibraryProduct(TicketTexts product) {
        super(product);
        subProducts = new ArrayList();

        this.productOwnerIdentifier = product.getValidFrom();
        this.productIdentifier = product.getSubtitle();

        // TextUtils.isGraphic is false for empty or whitespace-only strings, so only strings with
        // a visible character are added, in the order price, title, validUntil.
        if (product.getPrice() != null && android.text.TextUtils.isGraphic(product.getPrice())) {
            subProducts.add(product.getPrice());
        }
        if (product.getTitle() != null && android.text.TextUtils.isGraphic(product.getTitle())) {
            subProducts.add(product.getTitle());
        }
        if (product.getValidUntil() != null && android.text.TextUtils.isGraphic(product.getValidUntil())) {
            subProducts.add(product.getValidUntil());
        }
    }

    public final String getProductIdentifier() {
        return productIdentifier;
    }

    /**
     * The cart product of the matched local product; every matched sub-product goes in under the
     * name of its sub-product field.
     */
    public final CartProduct getCartProduct(ProductIdentifier productIdentifier, HashMap<String, ProductIdentifier> subProducts) {
        // The parameters productIdentifier and subProducts hide the fields of the same names, so
        // only the arguments are used here, never this object's own values.
        final JsonObject subProductJson = new JsonObject();
        // Each map entry becomes one JSON member named by its key. Its value is a CartProduct
        // carrying only the matched identifier, converted by the shared Gson; an empty map yields
        // an empty object.
        for (Map.Entry<String, ProductIdentifier> entry : subProducts.entrySet()) {
            final CartProduct subCartProduct = new CartProduct();
            subCartProduct.setProductIdentifier(entry.getValue());
            subProductJson.add(entry.getKey(), GsonUtils.getGson().toJsonTree(subCartProduct, CartProduct.class));
        }
        // Hands the main identifier and the assembled sub-product object to the superclass's
        // createCartProduct.
        return createCartProduct(productIdentifier, subProductJson);
    }

    /**
     * Prints this class's three fields first, then the inherited fields read directly rather than
     * through getters.
     */
    @Override
    public final String toString() {
        return "TickeosLibraryProduct ["
                + "mProductOwnerIdentifier=" + productOwnerIdentifier + ", mProductIdentifier=" + productIdentifier + ", mSubProducts="
                + subProducts + ", getQuantity()=" + quantity + ", getValidityBegin()=" + validityBegin + ", getTariffZoneIdentifiers()="
                + tariffZoneIdentifiers + ", getStartLocation()=" + startLocation + ", getViaLocations()=" + viaLocations + ", getDestinationLocation()="
                + destinationLocation + ", getPrice()=" + price + ", getCurrency()=" + currency + "]";
    }

    /**
     * @see Parcelable
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Superclass state goes first, because the Parcel constructor reads it before CREATOR
        // reads the fields written below.
        super.writeToParcel(out, flags);
        out.writeString(productOwnerIdentifier);
        out.writeString(this.productIdentifier);

        // Writes the presence byte that CREATOR checks, so that a null list and an empty list stay
        // distinct after the round trip.
        if (this.subProducts == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(this.subProducts);
        }
    }

    /**
     * @see Parcelable
     */
    public TickeosLibraryProduct(Parcel in) {
        // Restores only the superclass state; CREATOR fills the subclass fields afterwards.
        super(in);
    }
}
