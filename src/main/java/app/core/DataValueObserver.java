/*
 * Receives DataValue change events through the Observer2 callback onChanged.
 */
package app.core;

public final class DataValueObserver implements Observer2<DataValue> {
    @Override
    public final void onChanged(DataValue event) {
        DataValue dataValue = (DataValue) (Object) event;
        throw null;
    }
}
