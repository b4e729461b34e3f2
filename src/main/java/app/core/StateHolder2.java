package app.core;

/**
 * Holds the injector and factory types for PaymentOverviewFragment.
 */
public abstract class StateHolder2 {

    public interface StateListener extends Injector<PaymentOverviewFragment> {

        public interface Callback extends Injector.Factory<PaymentOverviewFragment> {
        }
    }
}
