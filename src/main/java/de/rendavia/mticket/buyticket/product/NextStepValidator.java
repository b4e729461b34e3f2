package de.rendavia.mticket.buyticket.product;

import android.content.Context;

import de.rendavia.mticket.buyticket.payment.PaymentMethodHandler;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;

/**
 * this class is for checking the next step to decide the direction of the checkout process
 *
 */
public class NextStepValidator {

    /**
     * These step codes are returned by getNextStep as distinct plain ints.
     */
    public static final int NEXT_STEP_LOGIN = 0;
    public static final int NEXT_STEP_CUSTOMER_DATA = 1;
    public static final int NEXT_STEP_PAYMENT_LIST = 2;
    public static final int NEXT_STEP_PAYMENTS_MISSING = 3;
    public static final int NEXT_STEP_SUMMARY = 4;
    public static final int NEXT_STEP_UNKNOWN = 5;
    public static final int NEXT_STEP_RELATION_PRODUCT = 6;

    private NextStepValidator() {
        // Nothing to do here
    }

    /**
     * Determines the next step of the checkout process.
     */
    static int getNextStep(Context context, CartPriceResponse cartPriceResponse, CartContextProvider cartContextProvider, boolean isLoginRequired) {
        /*if the basket doesn't exist*/
        if (cartPriceResponse == null) {
            // The checks run in priority order. A missing cart beats login, login beats account
            // errors, and payment checks run only after both pass.
            return NextStepValidator.NEXT_STEP_UNKNOWN;
            /*if login is required*/
        } else if (isLoginRequired) {
            return NextStepValidator.NEXT_STEP_LOGIN;
            /*if the basket has account errors*/
        } else if (cartPriceResponse.hasAccountErrors()) {
            return NextStepValidator.NEXT_STEP_CUSTOMER_DATA;
            /*if no payment method is selected in the cart context*/
        } else if (cartContextProvider != null && (cartContextProvider.getCartContext() == null || cartContextProvider.getCartContext().getPayment() == null)) {
            // This is reached only when the cart context has no payment. A null
            // cartContextProvider skips the payment checks and goes straight to the summary.
            if (!cartPriceResponse.hasPaymentMethods()) {
                return NextStepValidator.NEXT_STEP_PAYMENTS_MISSING;
            }
            // A preselected payment lets the flow go straight to the summary, without the payment
            // list.
            if (PaymentMethodHandler.getPreselectedPayment(context, cartPriceResponse.getPaymentMethods()) == null) {
                return NextStepValidator.NEXT_STEP_PAYMENT_LIST;
            }
        }
        return NextStepValidator.NEXT_STEP_SUMMARY;
    }
}
