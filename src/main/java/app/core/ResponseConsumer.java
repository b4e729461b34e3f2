/*
 * Receives CustomerType values as an Observer2 through onChanged.
 */
package app.core;

public final class ResponseConsumer implements Observer2<CustomerType> {

    @Override
    public final void onChanged(CustomerType event) {
        CustomerType customerType = (CustomerType) (Object) event;
        throw null;
    }
}
