/*
 * Holds the checkout cart's request body, priced response, chosen payment and two flags. The
 * chosen payment is kept pointing at an entry in the response's payment methods: reselectPayment
 * swaps it for the listed entry with the same id, or null when there is none, and
 * setPaymentMethods runs it after each list change. copy$default builds a separate copy by pushing
 * the response and payment through a single Parcel.
 */
package app.core;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CartState {
    private CheckoutTransaction cartPriceResponse;
    private boolean isLoginAccepted;
    private Payment payment;
    private CartPriceRequestBody cartPriceRequestBody = new CartPriceRequestBody(0);
    private boolean mHasOnlyCredits = false;

    /**
     * Bits of i choose which parts come from cartState instead of the arguments: 1 request body, 2
     * response, 4 payment, while bits 8 and 16 copy the login and credits flags, which are
     * otherwise false. Example: i = 3 takes body and response from cartState, uses the payment
     * argument and sets both flags false.
     */
    public static CartState copy$default(CartState cartState, CartPriceRequestBody cartPriceRequestBody, CheckoutTransaction checkoutTransaction, Payment payment, int i) {
        if ((i & 1) != 0) {
            cartPriceRequestBody = cartState.cartPriceRequestBody;
        }
        if ((i & 2) != 0) {
            checkoutTransaction = cartState.cartPriceResponse;
        }
        CheckoutTransaction checkoutTransaction2 = checkoutTransaction;
        Payment payment2 = (i & 4) != 0 ? cartState.payment : payment;
        boolean z = (i & 8) != 0 ? cartState.isLoginAccepted : false;
        boolean z2 = (i & 16) != 0 ? cartState.mHasOnlyCredits : false;
        cartState.getClass();
        Intrinsics.checkNotNullParameter(cartPriceRequestBody, "copyRequestBody");
        CartState cartState2 = new CartState();
        // One Parcel serves both copies and is recycled at the end, so no copyParcelable call may
        // keep a reference to it.
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain(...)");
        cartState2.cartPriceRequestBody = CartPriceRequestBody.copy(cartPriceRequestBody, null, null, 3);
        CheckoutTransaction checkoutTransaction3 = ParcelableUtils.copyParcelable(obtain, checkoutTransaction2, CheckoutTransaction.class.getClassLoader());
        cartState2.cartPriceResponse = checkoutTransaction3;
        cartState2.reselectPayment();
        cartState2.payment = ParcelableUtils.copyParcelable(obtain, payment2, Payment.class.getClassLoader());
        cartState2.isLoginAccepted = z;
        cartState2.mHasOnlyCredits = z2;
        obtain.recycle();
        return cartState2;
    }

    /**
     * Matches by id through Intrinsics.areEqual, which treats two null ids as equal, and the first
     * match wins. A missing response, a missing list or no match leave payment null; a null
     * payment is left as it is.
     */
    public final void reselectPayment() {
        Payment payment = this.payment;
        if (payment != null) {
            Intrinsics.checkNotNull(payment);
            String id = payment.getId();
            CheckoutTransaction checkoutTransaction = this.cartPriceResponse;
            Object obj = null;
            if (checkoutTransaction != null && checkoutTransaction.getPaymentMethods() != null) {
                CheckoutTransaction checkoutTransaction2 = this.cartPriceResponse;
                Intrinsics.checkNotNull(checkoutTransaction2);
                List<Payment> paymentMethods = checkoutTransaction2.getPaymentMethods();
                Intrinsics.checkNotNull(paymentMethods);
                Iterator<Payment> it = paymentMethods.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((Payment) next).getId(), id)) {
                            obj = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            this.payment = (Payment) obj;
        }
    }

    public final void reset() {
        this.cartPriceRequestBody = new CartPriceRequestBody(0);
        this.cartPriceResponse = null;
        reselectPayment();
        // Payment is cleared outright after reselection, so reset always ends with no payment.
        this.payment = null;
        this.isLoginAccepted = false;
        this.mHasOnlyCredits = false;
    }

    public final CartPriceRequestBody getCartPriceRequestBody() {
        return this.cartPriceRequestBody;
    }

    public final CheckoutTransaction getCartPriceResponse() {
        return this.cartPriceResponse;
    }

    public final Payment getPayment() {
        return this.payment;
    }

    public final boolean getMHasOnlyCredits() {
        return this.mHasOnlyCredits;
    }

    /**
     * True only when a response exists and its payment method list is non-null and non-empty.
     */
    public final boolean hasPayments() {
        if (this.cartPriceResponse != null) {
            Intrinsics.checkNotNull(this.cartPriceResponse);
            if (this.cartPriceResponse.getPaymentMethods() != null) {
                CheckoutTransaction checkoutTransaction = this.cartPriceResponse;
                Intrinsics.checkNotNull(checkoutTransaction);
                List<Payment> paymentMethods = checkoutTransaction.getPaymentMethods();
                Intrinsics.checkNotNull(paymentMethods);
                if (paymentMethods.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean getIsLoginAccepted() {
        return this.isLoginAccepted;
    }

    public final void setCartPriceRequestBody(CartPriceRequestBody cartPriceRequestBody) {
        this.cartPriceRequestBody = cartPriceRequestBody;
    }

    public final void setHasOnlyCredits(boolean z) {
        this.mHasOnlyCredits = z;
    }

    public final void setLoginAccepted(boolean z) {
        this.isLoginAccepted = z;
    }

    public final void setPayment(Payment payment) {
        this.payment = payment;
    }

    /**
     * Does nothing without a response; after the list is replaced, the chosen payment is pointed
     * at the matching entry of the new list or dropped.
     */
    public final void setPaymentMethods(List<Payment> paymentMethods) {
        CheckoutTransaction checkoutTransaction = this.cartPriceResponse;
        if (checkoutTransaction == null) {
            return;
        }
        Intrinsics.checkNotNull(checkoutTransaction);
        checkoutTransaction.setPaymentMethods(paymentMethods);
        reselectPayment();
    }
}
