/*
 * Declares a binding from InvocationListViewModel to ViewModel, keyed by its class through
 * ViewModelKey.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.di.core.ViewModelKey;

public interface InvocationListViewModelModule {
    @ViewModelKey(clazz = InvocationListViewModel.class)
    ViewModel provideInvocationListViewModel(InvocationListViewModel viewModel);
}
