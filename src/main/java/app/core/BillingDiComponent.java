package app.core;

public interface BillingDiComponent {
}
