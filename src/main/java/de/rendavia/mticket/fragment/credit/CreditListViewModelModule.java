/*
 * Declares CreditListViewModel as a ViewModel binding, keyed by its class through ViewModelKey.
 */
package de.rendavia.mticket.fragment.credit;

import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.di.core.ViewModelKey;

public interface CreditListViewModelModule {

    @ViewModelKey(clazz = CreditListViewModel.class)
    ViewModel provideCreditListViewModel(CreditListViewModel creditListViewModel);
}
