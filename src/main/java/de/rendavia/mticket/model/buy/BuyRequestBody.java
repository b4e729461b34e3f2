/*
 * Collects everything a buy request sends and carries it between Android components as a
 * Parcelable. Form code fills the customer, payment and consent maps by key, fillWithCart copies
 * in the cart's products and vouchers, and the transaction key and total price are set afterwards.
 * The getters for customer, payment and products create empty containers on demand, so callers can
 * add to them even after setPaymentFields received null.
 */
package de.rendavia.mticket.model.buy;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.LocationModel;
import app.core.ParcelableUtils;
import de.rendavia.mticket.model.cartprice.Cart;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.cartprice.Voucher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The body of a buy request: the form values per request block ("customer", "payment"), the cart's
 * products and vouchers, the transaction key of the last price answer and the total price.
 */
public class BuyRequestBody implements Parcelable {
    private HashMap<String, String> customer = new HashMap<>();
    private HashMap<String, String> payment = new HashMap<>();
    private HashMap<String, String> customer_consent = new HashMap<>();
    private List<CartProduct> products = new ArrayList<>();
    private List<Voucher> vouchers = new ArrayList<>();
    private String transaction_key;
    private BigDecimal total_price;
    // When the buy request was put together; a retry waits for the backend's delay after it.
    private transient long buyRequestStartedTime = System.currentTimeMillis();

    public BuyRequestBody() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other misreads every later field.
     */
    protected BuyRequestBody(Parcel in) {
        customer = new HashMap<>();
        in.readMap(customer, HashMap.class.getClassLoader());
        payment = new HashMap<>();
        in.readMap(payment, HashMap.class.getClassLoader());
        customer_consent = new HashMap<>();
        in.readMap(customer_consent, HashMap.class.getClassLoader());
        products = ParcelableUtils.readParcelableList(in, CartProduct.class.getClassLoader());
        vouchers = ParcelableUtils.readParcelableList(in, Voucher.class.getClassLoader());
        transaction_key = in.readString();
        total_price = (BigDecimal) in.readSerializable();
        buyRequestStartedTime = in.readLong();
    }

    /** Takes over the cart's products and vouchers. */
    public void fillWithCart(Cart cart) {
        // The lists are copied, so removing products from this body leaves the cart's own lists
        // untouched; the product and voucher objects themselves are shared.
        products = new ArrayList<>(cart.getProducts());
        vouchers = new ArrayList<>(cart.getVouchers());
    }

    public List<CartProduct> getProducts() {
        if (products == null) {
            products = new ArrayList<>();
        }
        return products;
    }

    /** Removes the products whose time in the cart has run out and returns how many were removed. */
    public int checkAndRemoveForgottenProducts() {
        int removed = 0;
        // The iterator's remove drops products while looping without a
        // ConcurrentModificationException. Example: three products of which one is not recently
        // updated gives 1 and leaves two.
        Iterator<CartProduct> iterator = getProducts().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isRecentlyUpdated()) {
                iterator.remove();
                removed++;
            }
        }
        return removed;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public boolean hasVouchers() {
        return vouchers != null && !vouchers.isEmpty();
    }

    public void setTransactionKey(String transactionKey) {
        this.transaction_key = transactionKey;
    }

    public BigDecimal getTotalPrice() {
        return total_price;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.total_price = totalPrice;
    }

    public HashMap<String, String> getCustomerFields() {
        if (customer == null) {
            customer = new HashMap<>();
        }
        return customer;
    }

    public HashMap<String, String> getPaymentFields() {
        if (payment == null) {
            payment = new HashMap<>();
        }
        return payment;
    }

    /**
     * A null map is allowed here, since getPaymentFields creates a new one on the next call.
     */
    public void setPaymentFields(HashMap<String, String> paymentFields) {
        this.payment = paymentFields;
    }

    public void setPaymentStringValue(String key, String value) {
        getPaymentFields().put(key, value);
    }

    public void setCustomerConsentValue(String name, String value) {
        if (customer_consent == null) {
            customer_consent = new HashMap<>();
        }
        customer_consent.put(name, value);
    }

    /** The payment's "done_url" field as Uri, or null. */
    public Uri getPaymentDoneUri() {
        // Reads through getPaymentFields, so a missing map and a missing key both give null.
        String doneUri = getPaymentFields().get("done_url");
        return doneUri != null ? Uri.parse(doneUri) : null;
    }

    public long getBuyRequestStartedTime() {
        return buyRequestStartedTime;
    }

    /** The start, via and destination locations of all products, stamped as used at the given time. */
    public List<LocationModel> getBaseLocations(long time) {
        // Per product the order is start, via locations, then destination; missing ones are
        // skipped, and a location used by several products is added once for each.
        List<LocationModel> locations = new ArrayList<>();
        for (CartProduct product : getProducts()) {
            if (product.getStartLocation() != null) {
                locations.add(product.getStartLocation());
            }
            if (product.getViaLocations() != null) {
                locations.addAll(product.getViaLocations());
            }
            if (product.getDestinationLocation() != null) {
                locations.add(product.getDestinationLocation());
            }
        }
        // The timestamps are set on the products' own location objects, not on copies, so the cart
        // products carry the new time as well.
        for (LocationModel location : locations) {
            location.timestamp = time;
        }
        return locations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(customer);
        dest.writeMap(payment);
        dest.writeMap(customer_consent);
        ParcelableUtils.writeParcelableList(dest, products, flags);
        ParcelableUtils.writeParcelableList(dest, vouchers, flags);
        dest.writeString(transaction_key);
        dest.writeSerializable(total_price);
        // The start time is written too, so a body rebuilt from a parcel keeps its original time
        // instead of the new one from the field initializer.
        dest.writeLong(buyRequestStartedTime);
    }

    public static final Parcelable.Creator<BuyRequestBody> CREATOR = new Parcelable.Creator<BuyRequestBody>() {
        @Override
        public BuyRequestBody createFromParcel(Parcel in) {
            return new BuyRequestBody(in);
        }

        @Override
        public BuyRequestBody[] newArray(int size) {
            return new BuyRequestBody[size];
        }
    };
}
