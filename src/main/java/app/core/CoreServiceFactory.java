/*
 * Dagger factory that builds a new CoreService on each get call, pulling a scope holder, a service
 * facade and a name from its three providers in that order.
 */
package app.core;

import javax.inject.Provider;

public final class CoreServiceFactory implements dagger.internal.Factory {

    public final Provider<CoroutineScopeHolder> primaryProvider;
    public final Provider<ServiceFacade> secondaryProvider;
    public final Provider<String> nameProvider;

    /**
     * Takes Supplier2 and StringProvider for the scope and name slots and stores all three as
     * plain Providers; get casts each result to the type CoreService expects.
     */
    public CoreServiceFactory(Supplier2 scope, Provider context, StringProvider name) {
        this.primaryProvider = scope;
        this.secondaryProvider = context;
        this.nameProvider = name;
    }

	@Override
	public final Object get() {
        Object coroutineScopeHolder = primaryProvider.get();
        Object serviceFacade = secondaryProvider.get();
        Object name = nameProvider.get();
        CoreService coreService =  new CoreService((CoroutineScopeHolder) coroutineScopeHolder, (ServiceFacade) serviceFacade, (String) name);
        return coreService;
    }
}
