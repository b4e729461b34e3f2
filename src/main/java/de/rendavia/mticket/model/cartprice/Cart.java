/*
 * Holds what the user put into the cart and, once a priced cart comes back, the total, currency,
 * errors and summary form. Products are matched by guid: adding replaces a product with the same
 * guid, and lookup, removal and retention all compare guids. Product and voucher lists are created
 * on access when null, so callers can change the returned lists directly. The anonymous flag is
 * left out of JSON but kept when the cart is passed through a Parcel.
 */
package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;
import de.rendavia.mticket.model.price.ValidationError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cart: its products and vouchers as sent, and after a price request also the total price,
 * currency, errors and the summary form.
 */
public class Cart implements Parcelable {
    private List<CartProduct> products = new ArrayList<>();
    private List<Voucher> vouchers = new ArrayList<>();
    private List<ValidationError> errors = new ArrayList<>();
    private CartSummary summary;
    private BigDecimal total_price;
    private String currency;
    // Whether the user agreed to buy anonymously; not sent to the backend.
    private transient boolean confirmedAnonymous;

    public Cart() {
    }

    protected Cart(Parcel in) {
        // Reads the fields in the same order writeToParcel writes them; changing one side without
        // the other mixes the fields up.
        products = ParcelableUtils.readParcelableList(in, CartProduct.class.getClassLoader());
        vouchers = ParcelableUtils.readParcelableList(in, Voucher.class.getClassLoader());
        errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
        summary = in.readParcelable(CartSummary.class.getClassLoader());
        total_price = (BigDecimal) in.readSerializable();
        currency = in.readString();
        confirmedAnonymous = in.readByte() != 0;
    }

    public List<CartProduct> getProducts() {
        // A null list is replaced by a stored empty one, so adding to the returned list changes
        // the cart.
        if (products == null) {
            products = new ArrayList<>();
        }
        return products;
    }

    public boolean hasProducts() {
        return products != null && !products.isEmpty();
    }

    /** The product with the guid, or null. */
    public CartProduct getProduct(String guid) {
        for (CartProduct product : getProducts()) {
            // A null guid finds nothing, even when a product also has a null guid.
            if (guid != null && guid.equals(product.getGuid())) {
                return product;
            }
        }
        return null;
    }

    /** Replaces the product with the same guid in place, or else appends the product. */
    public void addProduct(CartProduct product) {
        List<CartProduct> list = getProducts();
        for (int i = 0; i < list.size(); i++) {
            // A product with a null guid never replaces an entry and is always appended.
            if (product.getGuid() != null && product.getGuid().equals(list.get(i).getGuid())) {
                list.set(i, product);
                return;
            }
        }
        list.add(product);
    }

    public void removeProduct(String guid) {
        Iterator<CartProduct> iterator = getProducts().iterator();
        while (iterator.hasNext()) {
            // Every match is removed, not just the first.
            if (guid != null && guid.equals(iterator.next().getGuid())) {
                iterator.remove();
            }
        }
    }

    /** Keeps only the product with the guid. */
    public void retainProduct(String guid) {
        Iterator<CartProduct> iterator = getProducts().iterator();
        while (iterator.hasNext()) {
            // A null guid removes every product; for products a, b, a and guid a, both a entries
            // stay and b goes.
            if (guid == null || !guid.equals(iterator.next().getGuid())) {
                iterator.remove();
            }
        }
    }

    public void clearProducts() {
        getProducts().clear();
    }

    public boolean isAnonPurchaseable() {
        // An empty cart counts as anonymously purchaseable, since no product says otherwise.
        for (CartProduct product : getProducts()) {
            if (!product.isAnonPurchaseable()) {
                return false;
            }
        }
        return true;
    }

    public List<Voucher> getVouchers() {
        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }
        return vouchers;
    }

    public void setVouchers(List<Voucher> vouchers) {
        // Null is accepted here; getVouchers puts an empty list in its place on the next access.
        this.vouchers = vouchers;
    }

    public void addVoucher(Voucher voucher) {
        // No duplicate check: the same code added twice gives two entries, though Voucher.equals
        // treats them as equal.
        getVouchers().add(voucher);
    }

    public void addVouchers(List<Voucher> newVouchers) {
        getVouchers().addAll(newVouchers);
    }

    public void removeVoucher(String code) {
        Iterator<Voucher> iterator = getVouchers().iterator();
        while (iterator.hasNext()) {
            // Removes every voucher with the code, so duplicates go together.
            if (code != null && code.equals(iterator.next().getCode())) {
                iterator.remove();
            }
        }
    }

    public void removeAllVouchers() {
        getVouchers().clear();
    }

    public boolean hasVoucher() {
        // Reads the field directly and so never creates the list, like hasProducts.
        return vouchers != null && !vouchers.isEmpty();
    }

    public List<ValidationError> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public CartSummary getSummary() {
        return summary;
    }

    public BigDecimal getTotalPrice() {
        return total_price;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isAnonymousConfirmed() {
        return confirmedAnonymous;
    }

    public void setAnonymousConfirmed(boolean confirmedAnonymous) {
        this.confirmedAnonymous = confirmedAnonymous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor; the transient flag goes last as one
        // byte, 1 for true.
        ParcelableUtils.writeParcelableList(dest, products, flags);
        ParcelableUtils.writeParcelableList(dest, vouchers, flags);
        ParcelableUtils.writeParcelableList(dest, errors, flags);
        dest.writeParcelable(summary, flags);
        dest.writeSerializable(total_price);
        dest.writeString(currency);
        dest.writeByte((byte) (confirmedAnonymous ? 1 : 0));
    }

    public static final Parcelable.Creator<Cart> CREATOR = new Parcelable.Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart(in);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }
    };
}
