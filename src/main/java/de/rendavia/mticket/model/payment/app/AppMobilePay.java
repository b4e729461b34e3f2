package de.rendavia.mticket.model.payment.app;

/**
 * The MobilePay app call of a purchase.
 */
public class AppMobilePay extends App {
}
