package de.rendavia.mticket.model.payment.app;

/**
 * The Google Pay call of a purchase with the parameters to start the payment.
 */
public class GooglePayApp extends App {
    private InitParametersGooglePay parameters;

    public InitParametersGooglePay getInitParametersGooglePay() {
        return parameters;
    }
}
