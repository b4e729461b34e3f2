/*
 * Empty class with no fields or methods besides its constructor.
 */
package app.core;

public final class SepaPaymentMethodMapper {

    public SepaPaymentMethodMapper() {
    }
}
