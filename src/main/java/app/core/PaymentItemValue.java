package app.core;

/**
 * The method-specific properties of a stored payment item (SEPA account data and the like).
 */
public interface PaymentItemValue {
}
