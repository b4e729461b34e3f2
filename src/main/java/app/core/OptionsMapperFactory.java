/*
 * Exposes OptionsMapper as an OptionsDocumentPresenter.Factory. create() passes the
 * SavedStateHandle unchanged to OptionsMapper.get.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class OptionsMapperFactory implements OptionsDocumentPresenter.Factory {
    public final OptionsMapper delegateFactory;

    public OptionsMapperFactory(OptionsMapper delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final OptionsDocumentPresenter create(SavedStateHandle savedStateHandle) {
        return delegateFactory.get(savedStateHandle);
    }
}
