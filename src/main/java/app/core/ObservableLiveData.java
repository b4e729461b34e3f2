package app.core;

import androidx.lifecycle.LiveData;

/**
 * i is final here, so subclasses can override k but not i.
 */
public class ObservableLiveData<T> extends LiveData<T> {
    public ObservableLiveData() {
    }

    @Override
    public final void i(T value) {
        super.i(value);
    }

    @Override
    public void k(T value) {
        super.k(value);
    }

    public ObservableLiveData(T value) {
        super(value);
    }
}
