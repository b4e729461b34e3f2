/*
 * Declares LoginViewModel, keyed by its class through ViewModelKey, as a ViewModel binding.
 */
package de.rendavia.mticket.buyticket.login;

import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.di.core.ViewModelKey;

public interface LoginViewModelModule {
    @ViewModelKey(clazz = LoginViewModel.class)
    ViewModel provideLoginViewModelModel(LoginViewModel loginViewModel);
}
