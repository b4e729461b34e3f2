/*
 * Holds one purchase: products keyed by guid, voucher lines, a total price, a transaction key and
 * three string maps (payment method, customer consent, customer). Form input enters through
 * applyFieldValues and the setters. updateFrom replaces the product set from a Cart and
 * removeUnavailableProducts prunes it. toRequest turns the whole state into a BuyRequestDto. As a
 * Parcelable, the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Checkout implements Parcelable
{
    private String transaction_key;
    private Map<String, String> payment_method;
    private Map<String, String> customer_consent;
    private Map<String, String> customer;
    /**
     * The products, keyed by their guid.
     */
    private Map<String, Product> products;
    private List<ProductCart> vouchers;
    private BigDecimal total_price;

    private long mBuyStarted;

    /**
     * Parcelable requires this creator; it rebuilds each instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<Checkout> CREATOR = new Parcelable.Creator<Checkout>()
    {
        @Override
        public Checkout createFromParcel(final Parcel parcel)
        {
            return new Checkout(parcel);
        }

        @Override
        public Checkout[] newArray(final int i)
        {
            return new Checkout[i];
        }
    };

    /**
     * Starts with empty maps and an empty voucher list; the transaction key and total price stay
     * null until set.
     */
    public Checkout()
    {
        products = new HashMap<>();
        payment_method = new HashMap<>();
        customer_consent = new HashMap<>();
        customer = new HashMap<>();
        vouchers = new ArrayList<>();
    }

    /**
     * Reads key, price, products, payment method, consent, customer, vouchers in the same order
     * writeToParcel writes them; changing one side without the other makes fields read the wrong
     * data. Class loaders are passed so Product and ProductCart values can be unparcelled.
     */
    public Checkout(Parcel parcel)
    {
        transaction_key = parcel.readString();
        // The price travels as a Serializable, so a null total price round-trips as null.
        total_price = (BigDecimal) parcel.readSerializable();

        products = new HashMap<>();
        parcel.readMap(products,
                       Product.class.getClassLoader());

        payment_method = new HashMap<>();
        parcel.readMap(payment_method,
                       String.class.getClassLoader());

        customer_consent = new HashMap<>();
        parcel.readMap(customer_consent,
                       String.class.getClassLoader());

        customer = new HashMap<>();
        parcel.readMap(customer, String.class.getClassLoader());

        vouchers = new ArrayList<>();
        parcel.readList(vouchers, ProductCart.class.getClassLoader());
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest,
                                    final int flags)
    {
        dest.writeString(transaction_key);
        dest.writeSerializable(total_price);
        dest.writeMap(products);
        dest.writeMap(payment_method);
        dest.writeMap(customer_consent);
        dest.writeMap(customer);
        dest.writeList(vouchers);
    }

    public final void setTransactionKey(String transactionKey)
    {
        transaction_key = transactionKey;
    }

    public final void setTotalPrice(final BigDecimal sum)
    {
        total_price = sum;
    }

    /**
     * Creates the payment map if it is absent, then stores the id under "id", replacing any
     * earlier id.
     */
    public final void setPaymentId(final String paymentId)
    {
        if (payment_method == null) {
            payment_method = new HashMap<>();
        }

        payment_method.put("id", paymentId);
    }

    /**
     * Entries whose keys already exist overwrite the earlier payment values.
     */
    public final void addPaymentMethodValues(final HashMap<String, String> values)
    {
        payment_method.putAll(values);
    }

    /**
     * Pairs fields and values by index and routes each value to the map named by its field's
     * request block. Example: a field with block "customer" and name "email" at index 2 sets
     * customer["email"] to values[2]. Fields with any other block change nothing.
     */
    public final void applyFieldValues(ArrayList<BaseLayoutField> fields,
                                       ArrayList<String> values)
    {
        // Unequal sizes would misalign the index pairing, so they are rejected before any map is
        // touched.
        if (fields.size() != values.size()) {
            throw new IllegalArgumentException(
                    "fields " + "(size=" + fields.size() + ") and values (size=" + values.size() + ")" + " have a " +
                            "different " + "size");
        }

        for (int i = 0;
             i < fields.size();
             i++) {
            BaseLayoutField field = fields.get(i);

            if ("payment_method".equals(field.getRequestBlock())) {
                payment_method.put(field.getName(), values.get(i));
            } else if ("customer_consent".equals(field.getRequestBlock())) {
                customer_consent.put(field.getName(), values.get(i));
            } else if ("customer".equals(field.getRequestBlock())) {
                customer.put(field.getName(), values.get(i));
            } else {
                int logLevel = Logger2.level;
            }
        }
    }

    /**
     * Each product is converted to its DTO under the same guid, and vouchers are converted in list
     * order; the three string maps are passed as they are.
     */
    public final BuyRequestDto toRequest()
    {
        return new BuyRequestDto(transaction_key,
                                 total_price,
                                 products.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
                                                                                       v -> v.getValue().toDto())),
                                 payment_method,
                                 customer_consent,
                                 customer,
                                 vouchers.stream().map(ProductCart::toDto).collect(Collectors.toList()));
    }

    /**
     * Drops every product whose isRecentlyUpdated is false and returns how many were dropped, so 0
     * means nothing changed. Removal goes through the iterator, which allows changing the map
     * during the loop.
     */
    public final int removeUnavailableProducts(Context context)
    {
        int removed = 0;

        for (Iterator<Product> it = products.values().iterator();
             it.hasNext();) {
            Product product = it.next();
            if (!product.isRecentlyUpdated(context)) {
                it.remove();
                removed++;
            }
        }

        return removed;
    }

    /**
     * Rebuilds the product map from the cart's products keyed by guid and takes the cart's voucher
     * list as it is. Products sharing a guid collapse to the last one in list order. A null cart
     * leaves everything unchanged.
     */
    public final void updateFrom(Cart cart)
    {
        if (cart != null) {
            List<Product> cartProductList = cart.getProducts();

            products.clear();
            for (Product productCart : cartProductList) {
                products.put(productCart.getGuid(), productCart);
            }

            vouchers = cart.getVouchers();
        }
    }

    /**
     * Returns null when the payment method has no "done_url" entry.
     */
    public final Uri getDoneUri()
    {
        String s = payment_method.get("done_url");
        return s != null ? Uri.parse(s) : null;
    }

    public final Map<String, String> getPaymentMethod()
    {
        return payment_method;
    }

    /**
     * Returns a new list, so changing it does not touch the product map; its order follows HashMap
     * iteration.
     */
    public final ArrayList<Product> getProductList()
    {
        return new ArrayList<>(products.values());
    }

    /**
     * Returns the internal map itself, so changes made through it alter this checkout.
     */
    public final Map<String, Product> getProducts()
    {
        return products;
    }

    public final Map<String, String> getCustomer()
    {
        return customer;
    }

    public final BigDecimal getTotalPrice()
    {
        return total_price;
    }

    public final List<ProductCart> getVouchers()
    {
        return vouchers;
    }

    public final boolean hasVouchers()
    {
        // False for a null voucher list as well as an empty one.
        return vouchers != null && !vouchers.isEmpty();
    }

    /**
     * Stops at the first product whose hasDeviceIdentifier is true; returns false for an empty
     * product map.
     */
    public final boolean hasAnyFlaggedProduct()
    {
        for (Product product : products.values()) {
            if (product.hasDeviceIdentifier()) {
                return true;
            }
        }
        return false;
    }
}
