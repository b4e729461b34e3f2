package app.core;

/**
 * How the CIBO screens use the host's payment methods screen; SELECTION picks a method for XiXo.
 */
public enum PaymentSetupMode {
    SELECTION
}
