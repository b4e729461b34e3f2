package de.rendavia.mticket.model.payment.app;

/**
 * An app the purchase continues in, named by its id (such as "mobile_pay" or "google_pay").
 */
public class App {
    private String id;

    public String getId() {
        return id;
    }
}
