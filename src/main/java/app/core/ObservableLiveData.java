package app.core;

import androidx.lifecycle.LiveData;

/**
 * postValue is final here, so subclasses can override setValue but not postValue.
 */
public class ObservableLiveData<T> extends LiveData<T> {
    public ObservableLiveData() {
    }

    @Override
    public final void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public ObservableLiveData(T value) {
        super(value);
    }
}
