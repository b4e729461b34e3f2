/*
 * Groups a component class and an empty Builder. ComponentImpl extends TicketAction and holds
 * public module and provider fields, none of them set in this class. Its getAction reads the
 * stored instance of resultProvider and returns it typed as an
 * InjectingViewModelFactory.AssistedFactory.
 */
package app.core;

import javax.inject.Provider;

public final class ComponentFactory3 {

    public static final class ComponentImpl extends TicketAction
    {
        public Supplier2                     clientProvider;
        public AppModule                     appModule;
        public DataModule                    dataModule;
        public Supplier2                     retrofitModule;
        public Supplier2                     serviceProvider;
        public Supplier2                     repositoryProvider;
        public Supplier2                     viewModelProvider;
        public Provider<ClientInterceptor>        interceptorSet;
        public Supplier2                     navigationProvider;
        public Supplier2                     resultProvider;

        /**
         * Throws ClassCastException if the stored instance is not an InjectingViewModelFactory.AssistedFactory.
         */
        @Override
        public final InjectingViewModelFactory.AssistedFactory getAction()
        {
            // resultProvider must be assigned before this call, or reading instance throws
            // NullPointerException. The field is read directly, so no provider logic runs.
            return (InjectingViewModelFactory.AssistedFactory) resultProvider.instance;
        }
    }

    public static final class Builder implements TicketAction.ActionListener
    {
    }
}
