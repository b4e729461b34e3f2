/*
 * Builds one ViewModel type from a SavedStateHandle given at creation.
 */
package de.rendavia.mticket.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface SavedStateViewModelFactory<T extends ViewModel> {
    T create(SavedStateHandle savedStateHandle);
}
