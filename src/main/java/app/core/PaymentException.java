/*
 * Unchecked exception for payment errors; because it extends Gson's JsonParseException, handlers
 * for JSON parse failures catch it too.
 */
package app.core;

import com.google.gson.JsonParseException;

public final class PaymentException extends JsonParseException {

    public PaymentException(String message) {
        super(message);
    }

    public PaymentException(String message, Throwable cause) {
        super(message, cause);
    }

    public PaymentException(Throwable cause) {
        super(cause);
    }
}
