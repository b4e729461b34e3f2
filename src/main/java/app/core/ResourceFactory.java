/*
 * Declares one method that builds a PaymentInfoItem from a PaymentItem2.
 */
package app.core;

public interface ResourceFactory {
    PaymentInfoItem create(PaymentItem2 paymentItem);
}
