/*
 * Binds ProductViewModel into the ViewModel type, keyed by its class through ViewModelKey.
 */
package de.rendavia.mticket.buyticket.product;

import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.di.core.ViewModelKey;

public interface ProductViewModelModule {

    @ViewModelKey(clazz = ProductViewModel.class)
    ViewModel provideProductViewModel(ProductViewModel viewModel);
}
