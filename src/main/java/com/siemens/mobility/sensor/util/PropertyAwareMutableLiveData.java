/*
 * A LiveData holding an observable object that re-posts its current value whenever a bound
 * property of that object changes, so observers see in-place changes as well as replacements.
 */
package com.siemens.mobility.sensor.util;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

public final class PropertyAwareMutableLiveData<T extends BaseObservable> extends MutableLiveData<T> {
  private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      PropertyAwareMutableLiveData<T> liveData = PropertyAwareMutableLiveData.this;
      // postValue is used so that property changes raised on any thread still reach observers.
      liveData.postValue(liveData.getValue());
    }
  };

  @Override
  public void setValue(T value) {
    T oldValue = getValue();
    if (oldValue != null) {
      // Detaching from the old value means a replaced object can no longer trigger updates.
      oldValue.removeOnPropertyChangedCallback(callback);
    }
    super.setValue(value);
    if (value != null) {
      value.addOnPropertyChangedCallback(callback);
    }

  }
}
