/*
 * Holds a Dagger Android injector interface for PaymentOverviewFragment, and that injector's
 * factory, inside an empty abstract class.
 */
package app.core;

public abstract class StateHolder2 {

    public interface StateListener extends dagger.android.AndroidInjector<PaymentOverviewFragment> {

        public interface Callback extends dagger.android.AndroidInjector.Factory<PaymentOverviewFragment> {
        }
    }
}
