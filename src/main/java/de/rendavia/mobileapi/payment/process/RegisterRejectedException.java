package de.rendavia.mobileapi.payment.process;

/**
 * If the user changes the payment details on the register dialog appeared as SUFO, this exception will be thrown.
 */
public class RegisterRejectedException extends RuntimeException {

    /**
     * Public constructor.
     */
    public RegisterRejectedException() {
    }
}
