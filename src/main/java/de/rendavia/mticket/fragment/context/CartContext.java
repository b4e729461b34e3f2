package de.rendavia.mticket.fragment.context;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.ParcelUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import app.core.Payment;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.util.List;

/**
 * <p>
 * Cart data of the MobileShop: the CartPriceRequestBody, the CartPriceResponse, the selected Payment,
 * the auth type, whether the login was accepted and whether the cart holds only credits.
 * </p>
 * <p>
 * The CartPriceRequestBody is initialized on the first call of its Getter.
 * </p>
 */
public class CartContext implements Parcelable {

    private static final String TAG = "CartContext";

    private CartPriceRequestBody mCartPriceRequestBody;

    private CartPriceResponse mCartPriceResponse;

    private Payment mPayment;

    private MobileShopAuthType mAuthType;

    private boolean mHasOnlyCredits;

    private boolean mAcceptedLogin;

    public CartContext() {
    }

    /**
     * Replaces the selected payment with the object of the same ID from the current payment
     * methods. With no response, no list, or the ID no longer listed, the selection becomes null.
     */
    private void checkSelectedPayment() {
        if (mPayment != null) {
            setPayment(getPaymentById(mPayment.getId()));
        }
    }

    /**
     * Get any PaymentMethod from the loaded paymentMethods in CartPriceResponse by its Payment ID.
     *
     * @param paymentId the Payment ID to search for.
     * @return the found Payment or {@code null} if not existent.
     */
    private Payment getPaymentById(final String paymentId) {
        if (mCartPriceResponse == null) {
            return null;
        }
        if (mCartPriceResponse.getPaymentMethods() == null) {
            return null;
        }
        for (Payment payment : mCartPriceResponse.getPaymentMethods()) {
            // equals is called on the listed payment's ID, so every listed payment needs a
            // non-null ID. A null paymentId simply matches nothing.
            if (payment.getId().equals(paymentId)) {
                return payment;
            }
        }
        return null;
    }

    /**
     * Clear all the set data from this object.
     */
    public void clearData() {
        mCartPriceRequestBody = null;
        mCartPriceResponse = null;
        mPayment = null;
        mAuthType = null;
        mAcceptedLogin = false;
        mHasOnlyCredits = false;
    }

    /**
     * Copies the complete data into a new CartContext object. The copy is done by temporarily saving the data into a Parcel object and then reconstructing it from there, to build a
     * deep copy.
     *
     * @return a cloned object of this object
     */
    public CartContext copy() {
        final CartContext copiedContext = new CartContext();
        final Parcel parcel = Parcel.obtain();

        // One Parcel is used for all three copies and is recycled only after the last one.
        copiedContext.mCartPriceRequestBody = ParcelUtils.copy(parcel, this.mCartPriceRequestBody, CartPriceRequestBody.class.getClassLoader());
        copiedContext.mCartPriceResponse = ParcelUtils.copy(parcel, this.mCartPriceResponse, CartPriceResponse.class.getClassLoader());
        copiedContext.mPayment = ParcelUtils.copy(parcel, this.mPayment, Payment.class.getClassLoader());
        // The auth type reference and the two flags are assigned directly, not passed through the
        // Parcel.
        copiedContext.mAuthType = getAuthType();
        copiedContext.mAcceptedLogin = isLoginAccepted();
        copiedContext.mHasOnlyCredits = hasOnlyCredits();

        parcel.recycle();

        return copiedContext;
    }

    public MobileShopAuthType getAuthType() {
        return mAuthType;
    }

    /**
     * @return the CartPriceRequestBody object, on which further Cart changes can be done. If the object was not initialized, it will be on the first call of this method.
     */
    public CartPriceRequestBody getCartPriceRequestBody() {
        // Never returns null, even after clearData() or setCartPriceRequestBody(null); a fresh
        // empty body is created instead.
        if (mCartPriceRequestBody == null) {
            mCartPriceRequestBody = new CartPriceRequestBody();
        }
        return mCartPriceRequestBody;
    }

    /**
     * @return the actual price data and further information from the backend.
     */
    public CartPriceResponse getCartPriceResponse() {
        return mCartPriceResponse;
    }

    /**
     * @return the Payment object inside the CartContext.
     */
    public Payment getPayment() {
        return mPayment;
    }

    public boolean hasOnlyCredits() {
        return mHasOnlyCredits;
    }

    /**
     * True only when a response and its payment list exist and the list has at least one entry.
     */
    public boolean hasPaymentMethods() {
        return mCartPriceResponse != null
                && mCartPriceResponse.getPaymentMethods() != null
                && (mCartPriceResponse.getPaymentMethods().size() > 0);
    }

    public boolean isLoginAccepted() {
        return mAcceptedLogin;
    }

    public void setAuthType(final MobileShopAuthType authType) {
        mAuthType = authType;
    }

    /**
     * Set the CartPriceRequestBody object to the current status.
     *
     * @param requestBody the CartPriceRequestBody data to set.
     */
    public void setCartPriceRequestBody(final CartPriceRequestBody requestBody) {
        mCartPriceRequestBody = requestBody;
    }

    /**
     * Set the CartPriceResponse data to the current status. The selected Payment is looked up again in the new payment methods.
     *
     * @param cartPriceResponse the response data from a Backend Shopping Cart request.
     */
    public void setCartPriceResponse(final CartPriceResponse cartPriceResponse, final Context context) {
        mCartPriceResponse = cartPriceResponse;
        // This must run after the new response is stored, because the lookup reads
        // mCartPriceResponse. A null response therefore drops the selected payment.
        checkSelectedPayment();

        // A null response or a null cart leaves the stored change date untouched.
        if (cartPriceResponse != null && cartPriceResponse.getCart() != null) {
            if (cartPriceResponse.getCart().hasProducts() || cartPriceResponse.getCart().hasVoucher()) {
                // save current timestamp into the SharedPrefs as long as cart has products or a voucher
                SharedPrefs.saveLong(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE, ServiceUtils.getRealTime());
            } else {
                // cart was cleared, so remove timestamp from SharedPrefs
                SharedPrefs.removeValue(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE);
            }
        }
    }

    public void setHasOnlyCredits(final boolean hasOnlyCredits) {
        mHasOnlyCredits = hasOnlyCredits;
    }

    public void setLoginAccepted(final boolean acceptedLogin) {
        mAcceptedLogin = acceptedLogin;
    }

    /**
     * @param payment the Payment method.
     */
    public void setPayment(final Payment payment) {
        mPayment = payment;
    }

    /**
     * Ignored until a price response is loaded, so payment methods cannot be set before the first
     * response.
     */
    public void setPaymentMethods(final List<Payment> paymentMethods) {
        if (mCartPriceResponse == null) {
            return;
        }
        mCartPriceResponse.setPaymentMethods(paymentMethods);
        checkSelectedPayment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        // The write order must match the Parcel constructor exactly; changing one side requires
        // the same change on the other.
        parcel.writeParcelable(mCartPriceRequestBody, flags);
        parcel.writeParcelable(mCartPriceResponse, flags);
        parcel.writeParcelable(mPayment, flags);
        parcel.writeSerializable(mAuthType);
        // Booleans are written as 1 or 0 and read back as true only for 1.
        parcel.writeInt(mAcceptedLogin ? 1 : 0);
        parcel.writeInt(mHasOnlyCredits ? 1 : 0);
    }

    public static final Parcelable.Creator<CartContext> CREATOR = new Parcelable.Creator<CartContext>() {
        @Override
        public CartContext createFromParcel(final Parcel in) {
            return new CartContext(in);
        }

        @Override
        public CartContext[] newArray(final int size) {
            return new CartContext[size];
        }
    };

    public CartContext(final Parcel parcel) {
        mCartPriceRequestBody = parcel.readParcelable(CartPriceRequestBody.class.getClassLoader());
        mCartPriceResponse = parcel.readParcelable(CartPriceResponse.class.getClassLoader());
        mPayment = parcel.readParcelable(Payment.class.getClassLoader());
        mAuthType = (MobileShopAuthType) parcel.readSerializable();
        mAcceptedLogin = (parcel.readInt() == 1);
        mHasOnlyCredits = (parcel.readInt() == 1);
    }

}
