/*
 * Carries the priced cart, the transaction key for the next step, and the errors, account fields
 * and payment methods the backend sent. Unlike BuyResponse, its list getters return the fields as
 * they are, so each may be null; the has methods test null and emptiness. The key and the payment
 * methods can be replaced through the setters. All fields pass through a Parcel, the cart written
 * last.
 */
package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;
import app.core.Payment;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.List;

/**
 * The backend's answer to a price request: the priced cart, the transaction key for the purchase,
 * errors, the account fields still needed and the payment methods on offer.
 */
public class CartPriceResponse implements Parcelable {
    private String transaction_key;
    private List<ValidationError> errors;
    private Cart cart;
    private List<ValidationError> account_errors;
    private List<BaseLayoutBlock> account_fields;
    private List<ValidationError> payment_errors;
    private List<Payment> payment_methods;

    public CartPriceResponse() {
    }

    // Reads in exactly the order writeToParcel writes.
    protected CartPriceResponse(Parcel in) {
        transaction_key = in.readString();
        errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
        account_errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
        account_fields = ParcelableUtils.readParcelableList(in, BaseLayoutBlock.class.getClassLoader());
        payment_errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
        payment_methods = ParcelableUtils.readParcelableList(in, Payment.class.getClassLoader());
        // Gives null if a null cart was written.
        cart = in.readParcelable(Cart.class.getClassLoader());
    }

    public String getTransactionKey() {
        return transaction_key;
    }

    public void setTransactionKey(String transactionKey) {
        this.transaction_key = transactionKey;
    }

    public Cart getCart() {
        return cart;
    }

    public List<ValidationError> getErrors() {
        // May be null; check hasErrors before iterating.
        return errors;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public List<ValidationError> getAccountErrors() {
        return account_errors;
    }

    public boolean hasAccountErrors() {
        return account_errors != null && !account_errors.isEmpty();
    }

    public List<BaseLayoutBlock> getAccountFields() {
        // May be null; hasAccountFields tells whether any are present.
        return account_fields;
    }

    public boolean hasAccountFields() {
        return account_fields != null && !account_fields.isEmpty();
    }

    public List<ValidationError> getPaymentErrors() {
        // Has no matching has method and may be null.
        return payment_errors;
    }

    public List<Payment> getPaymentMethods() {
        return payment_methods;
    }

    public void setPaymentMethods(List<Payment> paymentMethods) {
        // Takes the list as given, null included, in which case hasPaymentMethods reports false.
        this.payment_methods = paymentMethods;
    }

    public boolean hasPaymentMethods() {
        return payment_methods != null && !payment_methods.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order and the constructor's read order must stay the same; a field added to
        // one needs the same place in the other, or every later field is read into the wrong slot.
        dest.writeString(transaction_key);
        ParcelableUtils.writeParcelableList(dest, errors, flags);
        ParcelableUtils.writeParcelableList(dest, account_errors, flags);
        ParcelableUtils.writeParcelableList(dest, account_fields, flags);
        ParcelableUtils.writeParcelableList(dest, payment_errors, flags);
        ParcelableUtils.writeParcelableList(dest, payment_methods, flags);
        dest.writeParcelable(cart, flags);
    }

    public static final Parcelable.Creator<CartPriceResponse> CREATOR = new Parcelable.Creator<CartPriceResponse>() {
        @Override
        public CartPriceResponse createFromParcel(Parcel in) {
            return new CartPriceResponse(in);
        }

        @Override
        public CartPriceResponse[] newArray(int size) {
            return new CartPriceResponse[size];
        }
    };
}
