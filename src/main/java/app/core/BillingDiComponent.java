/*
 * Exposes the view model factory that BillingListFragment looks up to build its view model.
 */
package app.core;

public interface BillingDiComponent {
    ViewModelFactory.Factory viewModelFactory();
}
