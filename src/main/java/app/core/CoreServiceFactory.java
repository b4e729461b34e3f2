package app.core;

public final class CoreServiceFactory implements e43 {

    public final cj7<CoroutineScopeHolder> primaryProvider;
    public final cj7<ServiceFacade> secondaryProvider;
    public final cj7<String> nameProvider;

    public CoreServiceFactory(Supplier2 scope, cj7 context, StringProvider name) {
        this.primaryProvider = scope;
        this.secondaryProvider = context;
        this.nameProvider = name;
    }

	/**
	 * Resolves scope, facade and name in that order, then builds a new CoreService on every call.
	 */
	@Override
	public final Object get() {
        Object coroutineScopeHolder = primaryProvider.get();
        Object serviceFacade = secondaryProvider.get();
        Object name = nameProvider.get();
        CoreService coreService =  new CoreService((CoroutineScopeHolder) coroutineScopeHolder, (ServiceFacade) serviceFacade, (String) name);
        return coreService;
    }
}
