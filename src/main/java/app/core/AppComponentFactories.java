/*
 * Builds the application's dependency graph by hand. A factory creates one component per Context
 * and application scope. The component's constructor wires providers for the Room database, shared
 * preferences, network component, session, sync pieces and every view-model factory, and its
 * getters and inject methods hand those objects out or set them as fields on fragments, workers,
 * receivers and helpers. Long-lived objects sit behind DoubleCheck or SingleCheck providers, so
 * callers of one component share them, while the create methods build a new repository on each
 * call over the shared database. The session is part of a dependency cycle and is reached through
 * a DelegateFactory that the constructor fills in partway through. View models are found through a
 * class-keyed map of plain providers joined with a second map of assisted factories.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import de.rendavia.mticket.database.MobileShopRoomDatabase;
import de.rendavia.mticket.services.log.LogWorker;
import de.rendavia.mticket.services.resources.ResourceWorker;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import java.io.File;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import com.braintreepayments.api.ApiClient;
import com.google.android.gms.maps.MapFragment;
import dagger.internal.AbstractMapFactory;
import dagger.internal.DaggerCollections;
import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Entry point for building the component; it only exposes the factory, and all wiring lives in
 * AppComponentImpl.
 */
public final class AppComponentFactories {
    /**
     * Returns a new ComponentFactoryImpl on every call; the factory holds no state, so callers may
     * keep one or ask again.
     */
    public static AppComponent.Factory factory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Stateless AppComponent.Factory whose single method starts a whole dependency graph.
     */
    public static final class ComponentFactoryImpl implements AppComponent.Factory {
        @Override
        public final AppComponent create(Context context, ApplicationScope scope) {
            // Each component gets its own DatabaseModule and PreferencesModule. Calling create
            // twice gives two independent graphs with separate DoubleCheck providers, and so
            // separate databases, preferences holders and sessions, so one component per process
            // is the expected use.
            return new AppComponentImpl(new DatabaseModule(), new PreferencesModule(), context, scope);
        }
    }

    /**
     * Holds the wired providers and implements every getter and inject method of AppComponent.
     * Objects behind DoubleCheck providers are single per component. Objects from the create
     * methods are new on each call but share the same database, NetworkTimeUtils and preferences
     * providers.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Handed to every DAO factory in the constructor. The create and inject methods call
         * getClass() on it before each DAO lookup, which throws NullPointerException if it is
         * null.
         */
        public final DatabaseModule module;
        /**
         * The ApplicationScope passed to create, kept as a CoroutineScope and handed unchanged to
         * PushRegistration, TConnectSessionHelper, SyncController and NotifierRepository.
         */
        public final CoroutineScope scope;
        /**
         * Raw Context used by methods that need it directly: files directory, settings store, time
         * source, client id and data reset. The constructor's factories use contextProvider
         * instead.
         */
        public final Context context;
        /**
         * InstanceFactory over the constructor's Context. It rejects a null context with
         * NullPointerException when the component is built, and returns the same Context on every
         * get().
         */
        public final dagger.internal.Factory contextProvider;
        /**
         * DoubleCheck-memoized, so every DAO factory and create method in this component works
         * against one MobileShopRoomDatabase, built on the first get() from any thread.
         */
        public final Provider<MobileShopRoomDatabase> databaseProvider;
        /**
         * DoubleCheck-memoized SharedPreferences; each PreferencesWrapper handed out by this
         * component wraps this one instance.
         */
        public final Provider<SharedPreferences> sharedPreferencesProvider;
        public final PreferencesWrapperFactory preferencesWrapperFactory;
        public final SettingsFactory settingsProvider;
        /**
         * Placeholder provider for MobileShopSession. Factories built before the constructor calls
         * setDelegate capture this object. A get() before setDelegate throws
         * IllegalStateException. Every caller casts the result to MobileShopSession.
         */
        public final DelegateFactory sessionRegistry;
        /**
         * One NetworkComponent per component. The inject methods call get() on it several times in
         * a row and receive the same instance each time, reading its api and apiEndpoints fields
         * to build API clients.
         */
        public final Provider<NetworkComponent> componentProvider;
        public final UserSessionApiFactory userSessionProvider;
        public final SyncDaoFactory dataSourceProvider;
        public final SyncRemoteDataSourceFactory ticketProvider;
        /**
         * One NetworkTimeUtils per component. It feeds TokenProvider, TicketInfoRepository, the
         * sync coordinator, workers, receivers and the ticket activity's timeSource.
         */
        public final Provider<NetworkTimeUtils> configProvider;
        public final SyncCoordinatorFactory syncCoordinatorProvider;
        public final TokenProviderFactory tokenProvider;
        public final TicketRepositoryFactory repositoryFactory;
        public final TicketDetailsRepositoryFactory orderRepository;
        public final CacheRepositoryFactory cacheProvider;
        public final ProductStoreFactory productStore;
        public final WidgetRepositoryFactory imageCache;
        /**
         * One SessionHolder per component, built from the context and the preferences wrapper
         * factory and shared by fragments, SyncManager and DataResetManager.
         */
        public final Provider<SessionHolder> sessionHolderProvider;
        public final SyncManagerFactory syncManager;
        public final EventBusFactory eventBus;
        /**
         * InstanceFactory over the application scope, passed to the session, subscription use
         * cases and TicketSyncService factories.
         */
        public final dagger.internal.Factory licenseProvider;
        public final StateMachineFactory stateMachine;
        /**
         * Cached with SingleCheck, which stores the first result without locking, so concurrent
         * first calls may each run TariffProvider.create(). It is the only value in the
         * job-factory map built by getSyncJobScheduler.
         */
        public final Provider<TariffJobFactory> tariffProvider;
        public final UserInterceptorFactory interceptorFactory;
        /**
         * SingleCheck-cached InterceptorSet built from a SetFactory of two interceptor providers
         * and returned by getInterceptorSet.
         */
        public final Provider<InterceptorSet> interceptorsProvider;
        public final TokenRefresherFactory tokenRefresher;
        public final NetworkCheckerFactory networkChecker;
        public final CartDaoFactory sqlLiteDaoProvider;
        public final CartRepositoryFactory cartRepository;
        public final CartServiceFactory cartService;
        public final PaymentServiceFactory paymentService;
        /**
         * One SubscriptionUseCasesImpl per component, shared by every SubscriptionManager that
         * getSubscriptionManager creates.
         */
        public final Provider<SubscriptionUseCasesImpl> paymentsProvider;
        public final LogDaoFactory logDaoProvider;
        public final LogRepositoryFactory logRepository;
        /**
         * One TicketSyncService per component, shared by getTicketSyncService, both ticket sync
         * workers and the order and tracking view-model factories.
         */
        public final Provider<TicketSyncService> ticketRepositoryProvider;
        public final UserInfoDaoFactory userInfoDaoProvider;
        public final UserRepositoryFactory userRepository;
        public final ProductApiFactory productProvider;
        public final OrderViewModelFactory orderProcessor;
        public final TicketInfoDaoFactory networkDaoProvider;
        public final TicketInfoRepositoryFactory ticketRepo;
        /**
         * One RemoteRecordStore per component, shared by FeedServiceFactory and the manifest sync
         * worker.
         */
        public final Provider<RemoteRecordStore> remoteRecordProvider;
        public final RemoteConfigFactory remoteConfigProvider;
        public final FeedServiceFactory feedService;
        public final DownloadManagerFactory downloadManager;
        public final FileStoreViewModelFactory fileStore;
        public final PriceDaoFactory nativeRoomProvider;
        public final PriceRepositoryFactory priceProvider;
        public final InvoiceRepositoryFactory invoiceRepository;
        public final TicketSyncViewModelFactory ticketSyncer;
        public final AccountApiFactory accountProvider;
        public final CheckoutViewModelFactory checkoutHandler;
        public final PriceListViewModelFactory factoryProvider;
        public final TimeSourceFactory clockProvider;
        public final PriceDetailsViewModelFactory fragmentProvider;
        public final NotificationDaoFactory eventDaoProvider;
        public final NotificationRepositoryFactory notificationService;
        public final NotificationsViewModelFactory scanService;
        public final StoreViewModelFactory storeProvider;
        public final UserInfoViewModelFactory bookingProvider;
        public final TConnectDaoFactory bookingDaoProvider;
        public final TConnectRepositoryFactory connectRepository;
        public final AccountRepositoryFactory accountRepo;
        public final PushViewModelFactory pushHandler;
        public final WishlistDaoFactory wishlistDaoProvider;
        public final WishlistRepositoryFactory wishlistRepo;
        public final WishlistViewModelFactory voucherHandler;
        public final OrderSyncApiFactory orderSync;
        public final TicketCheckoutViewModelFactory ticketCheckout;
        public final HtaccessDaoFactory daoSessionProvider;
        public final HtaccessRepositoryFactory receiptProvider;
        public final CheckoutApiFactory checkoutProvider;
        public final ReceiptViewModelFactory printHelper;
        public final DialogApiFactory dialogProvider;
        public final NotifierViewModelFactory notifierProvider;
        public final PermissionCheckerFactory permissionProvider;
        public final GlobalsDaoFactory globalsProvider;
        public final TicketPrinterFactory ticketPrinterProvider;
        public final TicketPrinterViewModelFactory fragmentProviderAlias;
        public final TicketPrinterStatusViewModelFactory viewModelProvider;
        public final CheckoutHelperFactory checkoutAlias;
        public final ProfileViewModelFactory injectorMap;
        public final RefreshApiFactory refreshService;
        public final SessionLogViewModelFactory sessionLogger;
        public final StatusApiFactory statusService;
        public final MapViewModelFactory mapService;
        /**
         * Class-keyed map of providers for the 19 view models that take no assisted arguments.
         * Both the shared ViewModelFactory and the assisted delegate behind mailProvider read from
         * it.
         */
        public final MapProviderFactory pricingService;
        public final LocaleViewModelDelegateFactory localeProvider;
        /**
         * InstanceFactory around the LocaleViewModel assisted factory; one of the three entries in
         * the assisted map.
         */
        public final dagger.internal.Factory dispatchProvider;
        public final TicketInfoCheckerFactory ticketCheckoutAlias;
        public final PrinterDaoFactory printerDaoProvider;
        public final PrinterTicketCheckerFactory statusAlias;
        public final TrackingOptionsFactory trackingProvider;
        public final Provider<Tracker> trackingService;
        /**
         * InstanceFactory around the TrackingViewModel assisted factory; one of the three entries
         * in the assisted map.
         */
        public final dagger.internal.Factory trackingHandler;
        /**
         * InstanceFactory around the CostViewModel assisted factory; one of the three entries in
         * the assisted map.
         */
        public final dagger.internal.Factory trackingUpdater;
        /**
         * InstanceFactory around the provider that joins the plain view-model map with the
         * assisted map. Most fragments that need assisted view models read from this field.
         */
        public final dagger.internal.Factory mailProvider;
        /**
         * InstanceFactory around the PriceSelectionViewModel assisted factory, read by the
         * purchase and price list fragments.
         */
        public final dagger.internal.Factory debugProvider;
        /**
         * DoubleCheck-memoized ViewModelFactory over the plain view-model map. Fragments that
         * receive it under two field names get the same object in both.
         */
        public final Provider<ViewModelFactory> viewModelFactoryProvider;
        /**
         * InstanceFactory around the TicketDownloadViewModel assisted factory, read by the ticket
         * download fragment and dialog.
         */
        public final dagger.internal.Factory remotePrinterAlias;
        /**
         * InstanceFactory around the ProductViewModel assisted factory, read by the product
         * fragment.
         */
        public final dagger.internal.Factory trackingAlias;
        /**
         * InstanceFactory around the AppStateViewModel assisted factory, read by the app state
         * fragment.
         */
        public final dagger.internal.Factory appStateProvider;

        /**
         * Wires the whole graph in one pass. Order matters only where a local or field feeds a
         * later constructor argument, and for the session cycle: the DelegateFactory must exist
         * before its users are built and must be filled before anything resolves it. The
         * constructor calls get() on no provider itself, so the database, preferences, network
         * component and session are first built by later getter or inject calls.
         */
        public AppComponentImpl(
                DatabaseModule module,
                PreferencesModule preferencesModule,
                Context context,
                ApplicationScope scope) {
            this.module = module;
            this.scope = scope;
            this.context = context;
            // InstanceFactory throws NullPointerException on a null context here, so a bad create
            // call fails at once rather than at the first lookup.
            this.contextProvider = dagger.internal.InstanceFactory.create(context);
            // RoomDatabaseFactory runs at most once per component; DoubleCheck locks the first
            // get() so concurrent callers still share one database.
            this.databaseProvider = DoubleCheck.provider(new RoomDatabaseFactory(module, this.contextProvider));
            sharedPreferencesProvider = DoubleCheck.provider(new PreferencesProvider(preferencesModule, this.contextProvider));
            // Each consumer below receives its own CoDispatchersFactory.create() result; the
            // numbered locals only keep the calls apart.
            CoDispatchersFactory dispatchersFactory = CoDispatchersFactory.create();
            this.preferencesWrapperFactory = new PreferencesWrapperFactory(sharedPreferencesProvider, dispatchersFactory);
            this.settingsProvider = new SettingsFactory(this.contextProvider);
            // The registry is created empty so HolderProvider and NetworkComponentFactory can
            // capture it now. The session that will later sit behind it is built from
            // userSessionProvider, which itself depends on componentProvider. That closes a cycle
            // that only the later setDelegate call completes.
            this.sessionRegistry = new DelegateFactory<>();
            HolderProvider sessionProvider = new HolderProvider(this.sessionRegistry);
            // NetworkComponent is scoped with DoubleCheck and reaches the session only through
            // sessionProvider. Resolving it before setDelegate would fail on the empty registry.
            this.componentProvider = DoubleCheck.provider(new NetworkComponentFactory(this.contextProvider, this.settingsProvider, sessionProvider));
            userSessionProvider = new UserSessionApiFactory(this.componentProvider);
            dataSourceProvider = new SyncDaoFactory(module, this.databaseProvider);
            ticketProvider = new SyncRemoteDataSourceFactory(this.componentProvider);
            // NetworkTimeUtils depends only on the settings factory, so it has no part in the
            // session cycle and can be resolved at any time.
            configProvider = DoubleCheck.provider(new NetworkTimeUtilsFactory(this.settingsProvider));
            CoDispatchersFactory dispatchersFactory1 = CoDispatchersFactory.create();
            ZoneIdProvider zoneIdProvider = ZoneIdProvider.getInstance();
            // The factory receives the still-empty registry. That is safe because the registry is
            // read only when a SyncCoordinator is requested, after the constructor has set the
            // delegate.
            this.syncCoordinatorProvider = new SyncCoordinatorFactory(
                    this.sessionRegistry,
                    dataSourceProvider,
                    ticketProvider,
                    configProvider,
                    dispatchersFactory1,
                    this.preferencesWrapperFactory,
                    zoneIdProvider);
            // The ticket DAO factory stays local; only the repository factory built on it is kept
            // as a field.
            TicketDaoFactory ticketDaoFactory = new TicketDaoFactory(module, this.databaseProvider);
            tokenProvider = new TokenProviderFactory((Provider) configProvider);
            CoDispatchersFactory dispatchersFactory2 = CoDispatchersFactory.create();
            repositoryFactory = new TicketRepositoryFactory(ticketDaoFactory, dispatchersFactory2, tokenProvider);
            Provider<MobileShopRoomDatabase> databaseRef = this.databaseProvider;
            TicketDetailsDaoFactory ticketDetailsDaoFactory = new TicketDetailsDaoFactory(module, databaseRef);
            this.orderRepository = new TicketDetailsRepositoryFactory(ticketDetailsDaoFactory, repositoryFactory);
            CacheDaoFactory cacheDaoFactory = new CacheDaoFactory(module, databaseRef);
            this.cacheProvider = new CacheRepositoryFactory(cacheDaoFactory);
            ProductDaoFactory productDaoFactory = new ProductDaoFactory(module, databaseRef);
            this.productStore = new ProductStoreFactory(productDaoFactory);
            WidgetDaoFactory widgetDaoFactory = new WidgetDaoFactory(module, this.databaseProvider);
            this.imageCache = new WidgetRepositoryFactory(widgetDaoFactory);
            // SessionHolder is built from context and preferences only, outside the session cycle,
            // so it can be resolved independently of sessionRegistry.
            sessionHolderProvider = DoubleCheck.provider(new SessionHolderFactory(this.contextProvider, this.preferencesWrapperFactory));
            CoDispatchersFactory dispatchersFactory3 = CoDispatchersFactory.create();
            // SyncManager is one of the inputs to MobileShopSessionFactory below. It must
            // therefore be built before setDelegate, together with every repository factory it
            // takes.
            syncManager = new SyncManagerFactory(
                    this.contextProvider,
                    this.syncCoordinatorProvider,
                    repositoryFactory,
                    this.orderRepository,
                    this.cacheProvider,
                    this.productStore,
                    this.imageCache,
                    sessionHolderProvider,
                    dispatchersFactory3);
            CoDispatchersFactory dispatchersFactory4 = CoDispatchersFactory.create();
            // The event bus factory takes the sync coordinator factory and is also passed into the
            // session factory.
            eventBus = new EventBusFactory(this.syncCoordinatorProvider, dispatchersFactory4);
            // The scope is wrapped here, after the fields that use it directly, because the
            // session, subscription and ticket sync factories take it as a provider.
            licenseProvider = dagger.internal.InstanceFactory.create(scope);
            stateMachine = new StateMachineFactory(this.preferencesWrapperFactory);
            // setDelegate may run only once per DelegateFactory; a second call throws
            // IllegalStateException. The DoubleCheck inside makes the session a single instance,
            // so every cast of sessionRegistry.get() elsewhere refers to the same
            // MobileShopSession.
            CoDispatchersFactory dispatchersFactory5 = CoDispatchersFactory.create();
            // Closes the session cycle: the providers above already hold the registry as a delegate.
            DelegateFactory.setDelegate(this.sessionRegistry, DoubleCheck.provider(new MobileShopSessionFactory(
                    this.contextProvider,
                    this.preferencesWrapperFactory,
                    userSessionProvider,
                    syncManager,
                    eventBus,
                    this.settingsProvider,
                    dispatchersFactory5,
                    licenseProvider,
                    stateMachine)));
            tariffProvider = dagger.internal.SingleCheck.provider(TariffProvider.create());
            // The user interceptor takes the context; it is one of the two members of the
            // interceptor set assembled next.
            interceptorFactory = new UserInterceptorFactory(this.contextProvider);
            int setFactoryMarker = SetFactory.c;
            // The set is built from two individual providers, the user interceptor and
            // RequestInterceptorFactory.create(), plus an empty list of collection providers. A
            // SetFactory over them collects both results into the set on each get().
            List individualProviders = new ArrayList<>(2);
            List collectionProviders = Collections.emptyList();
            individualProviders.add(interceptorFactory);
            individualProviders.add(RequestInterceptorFactory.create());
            SetFactory interceptorSetFactory = new SetFactory<>(individualProviders, collectionProviders);
            // SingleCheck around InterceptorSetFactory caches the InterceptorSet after the first
            // get(), so the SetFactory normally runs once.
            interceptorsProvider = dagger.internal.SingleCheck.provider(new InterceptorSetFactory(interceptorSetFactory));
            tokenRefresher = new TokenRefresherFactory(this.componentProvider);
            networkChecker = new NetworkCheckerFactory(this.contextProvider);
            sqlLiteDaoProvider = new CartDaoFactory(module, this.databaseProvider);
            cartRepository = new CartRepositoryFactory(sqlLiteDaoProvider);
            CoDispatchersFactory dispatchersFactory6 = CoDispatchersFactory.create();
            cartService = new CartServiceFactory(this.contextProvider, cartRepository, dispatchersFactory6);
            // The payment service needs the cart service and the network checker, so both are
            // built first.
            paymentService = new PaymentServiceFactory(cartService, networkChecker);
            // Subscription use cases take the registry as well as the scope, token refresher and
            // payment service; DoubleCheck keeps one instance per component.
            paymentsProvider = DoubleCheck.provider(new SubscriptionUseCasesFactory(
                    licenseProvider, tokenRefresher, networkChecker, paymentService, this.settingsProvider, this.sessionRegistry));
            logDaoProvider = new LogDaoFactory(module, this.databaseProvider);
            logRepository = new LogRepositoryFactory(logDaoProvider);
            CoDispatchersFactory dispatchersFactory7 = CoDispatchersFactory.create();
            // TicketSyncService is scoped with DoubleCheck, so the sync workers and view models
            // that share it see one state.
            ticketRepositoryProvider = DoubleCheck.provider(new TicketSyncServiceFactory(
                    this.contextProvider,
                    this.orderRepository,
                    repositoryFactory,
                    logRepository,
                    licenseProvider,
                    dispatchersFactory7));
            userInfoDaoProvider = new UserInfoDaoFactory(module, this.databaseProvider);
            userRepository = new UserRepositoryFactory(userInfoDaoProvider);
            productProvider = new ProductApiFactory(this.componentProvider);
            CoDispatchersFactory dispatchersFactory8 = CoDispatchersFactory.create();
            // The order view-model factory mixes unscoped repository factories with the scoped
            // TicketSyncService and the session registry.
            orderProcessor = new OrderViewModelFactory(
                    userRepository,
                    productProvider,
                    dispatchersFactory8,
                    configProvider,
                    ticketRepositoryProvider,
                    this.cacheProvider,
                    this.sessionRegistry);
            networkDaoProvider = new TicketInfoDaoFactory(module, this.databaseProvider);
            // The ticket info repository factory is reused by many later view models, the printer
            // checker and the tracking delegate, so it is built before all of them.
            ticketRepo = new TicketInfoRepositoryFactory(networkDaoProvider, (Provider) configProvider);
            remoteRecordProvider = DoubleCheck.provider(RemoteRecordStoreFactory.create());
            remoteConfigProvider = new RemoteConfigFactory(this.contextProvider);
            CoDispatchersFactory dispatchersFactory9 = CoDispatchersFactory.create();
            // The feed service reads both the preferences wrapper factory and the raw
            // SharedPreferences provider, along with the scoped remote record store and the remote
            // config factory.
            feedService = new FeedServiceFactory(
                    this.preferencesWrapperFactory, dispatchersFactory9, remoteRecordProvider, sharedPreferencesProvider, remoteConfigProvider);
            downloadManager = new DownloadManagerFactory(this.contextProvider);
            fileStore = new FileStoreViewModelFactory((Provider) this.cacheProvider, (Provider) ticketRepo, (Provider) feedService, downloadManager);
            nativeRoomProvider = new PriceDaoFactory(module, this.databaseProvider);
            priceProvider = new PriceRepositoryFactory(nativeRoomProvider, (Provider) ticketRepo);
            invoiceRepository = new InvoiceRepositoryFactory((Provider) feedService, (Provider) ticketRepo, (Provider) configProvider);
            CoDispatchersFactory dispatchersFactory10 = CoDispatchersFactory.create();
            // The ticket sync view model takes twelve inputs, including the feed, price, invoice
            // and download factories built just above, which is why it comes after them.
            ticketSyncer = new TicketSyncViewModelFactory(
                    feedService,
                    ticketRepo,
                    this.imageCache,
                    this.productStore,
                    repositoryFactory,
                    dispatchersFactory10,
                    priceProvider,
                    invoiceRepository,
                    this.cacheProvider,
                    downloadManager,
                    configProvider,
                    this.sessionRegistry);
            accountProvider = new AccountApiFactory(this.componentProvider);
            // The checkout view model needs only the session registry and the account API factory.
            checkoutHandler = new CheckoutViewModelFactory(this.sessionRegistry, accountProvider);
            CoDispatchersFactory dispatchersFactory11 = CoDispatchersFactory.create();
            factoryProvider = new PriceListViewModelFactory(priceProvider, ticketRepo, dispatchersFactory11);
            clockProvider = new TimeSourceFactory(this.contextProvider);
            CoDispatchersFactory dispatchersFactory12 = CoDispatchersFactory.create();
            // The price details view model adds the time source to the inputs used by the price
            // list view model.
            fragmentProvider = new PriceDetailsViewModelFactory(priceProvider, ticketRepo, dispatchersFactory12, clockProvider);
            eventDaoProvider = new NotificationDaoFactory(module, this.databaseProvider);
            notificationService = new NotificationRepositoryFactory(eventDaoProvider);
            scanService = new NotificationsViewModelFactory((Provider) notificationService);
            storeProvider = new StoreViewModelFactory(this.sessionRegistry);
            bookingProvider = new UserInfoViewModelFactory((Provider) userRepository);
            bookingDaoProvider = new TConnectDaoFactory(module, this.databaseProvider);
            connectRepository = new TConnectRepositoryFactory(bookingDaoProvider);
            accountRepo = new AccountRepositoryFactory(this.componentProvider);
            CoDispatchersFactory dispatchersFactory13 = CoDispatchersFactory.create();
            // The push view model takes the TConnect repository, cart service, account repository,
            // preferences and session.
            pushHandler = new PushViewModelFactory(
                    connectRepository,
                    cartService,
                    accountRepo,
                    this.preferencesWrapperFactory,
                    dispatchersFactory13,
                    this.sessionRegistry);
            wishlistDaoProvider = new WishlistDaoFactory(module, this.databaseProvider);
            wishlistRepo = new WishlistRepositoryFactory(wishlistDaoProvider);
            voucherHandler = new WishlistViewModelFactory((Provider) wishlistRepo, (Provider) configProvider);
            orderSync = new OrderSyncApiFactory(this.componentProvider);
            CoDispatchersFactory dispatchersFactory14 = CoDispatchersFactory.create();
            // The ticket checkout view model takes the shared SessionHolder provider as well as
            // the session registry.
            ticketCheckout = new TicketCheckoutViewModelFactory(
                    dispatchersFactory14, ticketRepo, orderSync, sessionHolderProvider, this.sessionRegistry);
            daoSessionProvider = new HtaccessDaoFactory(module, this.databaseProvider);
            receiptProvider = new HtaccessRepositoryFactory(daoSessionProvider);
            checkoutProvider = new CheckoutApiFactory(this.componentProvider);
            CoDispatchersFactory dispatchersFactory15 = CoDispatchersFactory.create();
            printHelper = new ReceiptViewModelFactory(receiptProvider, dispatchersFactory15, checkoutProvider);
            dialogProvider = new DialogApiFactory(this.componentProvider);
            notifierProvider = new NotifierViewModelFactory(dialogProvider);
            permissionProvider = new PermissionCheckerFactory(this.contextProvider);
            globalsProvider = new GlobalsDaoFactory(module, this.databaseProvider);
            // TicketPrinterFactory is shared by the printer view model and the printer status view
            // model.
            ticketPrinterProvider = new TicketPrinterFactory(permissionProvider, globalsProvider, (Provider) priceProvider);
            fragmentProviderAlias = new TicketPrinterViewModelFactory(ticketPrinterProvider);
            CoDispatchersFactory dispatchersFactory16 = CoDispatchersFactory.create();
            viewModelProvider = new TicketPrinterStatusViewModelFactory(ticketPrinterProvider, dispatchersFactory16);
            checkoutAlias = new CheckoutHelperFactory(this.contextProvider);
            CoDispatchersFactory dispatchersFactory17 = CoDispatchersFactory.create();
            // The profile view model receives the checkout helper factory, which is also the input
            // to TrackingOptionsFactory further down.
            injectorMap = new ProfileViewModelFactory(
                    orderSync,
                    this.sessionRegistry,
                    sessionHolderProvider,
                    dispatchersFactory17,
                    checkoutAlias,
                    ticketRepo);
            refreshService = new RefreshApiFactory(this.componentProvider);
            sessionLogger = new SessionLogViewModelFactory(refreshService, sessionHolderProvider, orderSync, this.sessionRegistry);
            statusService = new StatusApiFactory(this.componentProvider);
            CoDispatchersFactory dispatchersFactory18 = CoDispatchersFactory.create();
            mapService = new MapViewModelFactory(dispatchersFactory18, statusService);
            // 19 matches the number of view-model classes registered in the next lines. Adding a
            // class below means changing this count too. Each key is the view-model class that
            // ViewModelFactory looks up.
            AbstractMapFactory.Builder viewModelFactories = new MapProviderFactory.a<>(19);
            viewModelFactories.a(OrderViewModel.class, orderProcessor);
            viewModelFactories.a(FileStoreViewModel.class, fileStore);
            viewModelFactories.a(TicketSyncViewModel.class, ticketSyncer);
            viewModelFactories.a(CheckoutViewModel.class, checkoutHandler);
            viewModelFactories.a(PriceListViewModel.class, factoryProvider);
            viewModelFactories.a(PriceDetailsViewModel.class, fragmentProvider);
            viewModelFactories.a(NotificationsViewModel.class, scanService);
            viewModelFactories.a(StoreViewModel.class, storeProvider);
            viewModelFactories.a(UserInfoViewModel.class, bookingProvider);
            viewModelFactories.a(PushViewModel.class, pushHandler);
            viewModelFactories.a(WishlistViewModel.class, voucherHandler);
            viewModelFactories.a(TicketCheckoutViewModel.class, ticketCheckout);
            viewModelFactories.a(ReceiptViewModel.class, printHelper);
            viewModelFactories.a(NotifierViewModel.class, notifierProvider);
            viewModelFactories.a(TicketPrinterViewModel.class, fragmentProviderAlias);
            viewModelFactories.a(TicketPrinterStatusViewModel.class, viewModelProvider);
            viewModelFactories.a(ProfileViewModel.class, injectorMap);
            viewModelFactories.a(SessionLogViewModel.class, sessionLogger);
            viewModelFactories.a(MapViewModel.class, mapService);
            // The finished plain map serves both viewModelFactoryProvider and the assisted
            // delegate below.
            pricingService = new MapProviderFactory<>(viewModelFactories.a);
            // The locale view-model delegate takes the invoice repository factory and the time
            // source; its assisted wrapper is held as a plain instance.
            localeProvider = new LocaleViewModelDelegateFactory((Provider) invoiceRepository, clockProvider);
            dispatchProvider = dagger.internal.InstanceFactory.create(new LocaleViewModelAssistedFactory(localeProvider));
            ticketCheckoutAlias = new TicketInfoCheckerFactory((Provider) ticketRepo, clockProvider);
            printerDaoProvider = new PrinterDaoFactory(module, this.databaseProvider);
            PrinterRepositoryFactory printerProvider = new PrinterRepositoryFactory(printerDaoProvider);
            // The printer ticket checker combines ticket info, printers, network time and device
            // time. It is built here because the tracking delegate below needs it.
            statusAlias = new PrinterTicketCheckerFactory(ticketRepo, printerProvider, configProvider, clockProvider);
            trackingProvider = new TrackingOptionsFactory(checkoutAlias);
            // Tracker is scoped with DoubleCheck and takes the session registry and the state
            // machine factory.
            trackingService = DoubleCheck.provider(new TrackerFactory(this.contextProvider, this.sessionRegistry, stateMachine));
            PreferencesWrapperFactory preferencesWrapperRef = this.preferencesWrapperFactory;
            DelegateFactory sessionRegistryRef = this.sessionRegistry;
            TrackingHelperFactory trackingBuilder = new TrackingHelperFactory(preferencesWrapperRef, sessionRegistryRef, trackingService);
            CacheRepositoryFactory cacheRepositoryRef = this.cacheProvider;
            // EventTracker reuses the scoped TicketSyncService and the cache repository factory
            // used elsewhere.
            EventTrackerFactory eventProvider = new EventTrackerFactory(
                    this.contextProvider,
                    sessionRegistryRef,
                    productProvider,
                    configProvider,
                    ticketRepositoryProvider,
                    cacheRepositoryRef);
            TrackingViewModelDelegateFactory statsService;
            // The tracking delegate takes fourteen inputs gathered above; the Ref locals are plain
            // aliases of the same field values.
            TrackingViewModelDelegateFactory statsServiceRef = statsService = new TrackingViewModelDelegateFactory(
                    cacheRepositoryRef,
                    ticketRepo,
                    this.imageCache,
                    priceProvider,
                    connectRepository,
                    ticketCheckoutAlias,
                    statusAlias,
                    sessionHolderProvider,
                    orderSync,
                    sessionRegistryRef,
                    preferencesWrapperRef,
                    trackingProvider,
                    trackingBuilder,
                    eventProvider);
            trackingHandler = dagger.internal.InstanceFactory.create(new TrackingViewModelAssistedFactory(statsServiceRef));
            CostViewModelDelegateFactory costProvider = new CostViewModelDelegateFactory(
                    connectRepository, this.sessionRegistry, dialogProvider, statusService);
            trackingUpdater = dagger.internal.InstanceFactory.create(new CostViewModelAssistedFactory(costProvider));
            dagger.internal.Factory emptyMapProvider = MapFactory.b;
            // The map is sized for the three assisted factories inserted below: Locale, Tracking
            // and Cost. LinkedHashMap keeps that insertion order.
            LinkedHashMap assistedFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
            dagger.internal.Factory localeFactory = dispatchProvider;
            // Each assisted factory is null-checked before insertion and throws
            // NullPointerException with the message "provider" if it is missing.
            if (localeFactory == null) {
                throw new NullPointerException("provider");
            }
            assistedFactories.put(LocaleViewModel.class, localeFactory);
            dagger.internal.Factory trackingFactory = trackingHandler;
            if (trackingFactory == null) {
                throw new NullPointerException("provider");
            }
            assistedFactories.put(TrackingViewModel.class, trackingFactory);
            dagger.internal.Factory costFactory = trackingUpdater;
            if (costFactory == null) {
                throw new NullPointerException("provider");
            }
            assistedFactories.put(CostViewModel.class, costFactory);
            // MapFactory resolves every provider in the assisted map on each get(). The delegate
            // pairs that with the 19-entry plain map, so one object can serve both kinds of view
            // model.
            MapFactory pricingLookup = new MapFactory<>(assistedFactories);
            AssistedViewModelFactoryDelegate printerMap = new AssistedViewModelFactoryDelegate(pricingService, pricingLookup);
            // Fragments needing assisted view models all read from this single provider rather
            // than from the individual assisted fields.
            mailProvider = dagger.internal.InstanceFactory.create(new AssistedViewModelFactoryProvider(printerMap));
            CoDispatchersFactory dispatchersFactory19 = CoDispatchersFactory.create();
            // The price selection use case uses its own dispatchers factory and the shared price
            // repository factory.
            PriceSelectionUseCaseFactory eventProviderBuilder =
                    new PriceSelectionUseCaseFactory(this.contextProvider, priceProvider, dispatchersFactory19);
            PriceSelectionViewModelDelegateFactory debugService = new PriceSelectionViewModelDelegateFactory(eventProviderBuilder);
            debugProvider = dagger.internal.InstanceFactory.create(new PriceSelectionViewModelAssistedFactory(debugService));
            // Built from the plain map only. View models found only in the assisted map, such as
            // LocaleViewModel, TrackingViewModel and CostViewModel, are reachable only through
            // mailProvider.
            viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider(pricingService));
            // The ticket download delegate reads products, TConnect data, tickets, downloads,
            // network time and the session.
            TicketDownloadViewModelDelegateFactory printerService = new TicketDownloadViewModelDelegateFactory(
                    this.productStore,
                    connectRepository,
                    repositoryFactory,
                    downloadManager,
                    configProvider,
                    this.sessionRegistry);
            remotePrinterAlias = dagger.internal.InstanceFactory.create(new TicketDownloadViewModelAssistedFactory(printerService));
            // The product use case combines the product store, ticket repository and network time
            // factories.
            ProductUseCaseFactory imageProvider = new ProductUseCaseFactory(this.productStore, repositoryFactory, configProvider);
            ProductViewModelDelegateFactory imageService = new ProductViewModelDelegateFactory(imageProvider);
            trackingAlias = dagger.internal.InstanceFactory.create(new ProductViewModelAssistedFactory(imageService));
            // The app state delegate takes no dependencies.
            AppStateViewModelDelegateFactory appStateTracker = new AppStateViewModelDelegateFactory();
            this.appStateProvider = dagger.internal.InstanceFactory.create(new AppStateViewModelAssistedFactory(appStateTracker));
        }

        /**
         * Gives the settings fragment the shared ViewModelFactory and a new PreferencesWrapper;
         * the wrapper object is new but reads and writes the one SharedPreferences instance.
         */
        @Override
        public final void injectSettingsFragment(SettingsFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            MobileShopSession session = (MobileShopSession) sessionRegistry.get();
            fragment.preferences = getPreferencesWrapper();
        }

        /**
         * Builds a new TicketRepository on every call instead of going through repositoryFactory.
         * The DAO comes from the shared database, the dispatchers are a new DefaultCoDispatchers,
         * and the TokenProvider wraps the shared NetworkTimeUtils. Two calls give two repository
         * objects over one database, so callers should not compare them by identity.
         */
        public final TicketRepository createTicketRepository() {
            MobileShopRoomDatabase database = databaseProvider.get();
            // getClass() throws NullPointerException if the module is null; checkNotNullParameter
            // then throws if the provider returned a null database.
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            TicketDao ticketDao = database.ticketDao();
            // checkNotNullFromProvides throws NullPointerException if the database returns a null
            // DAO, so a failure shows here rather than inside the repository.
            dagger.internal.Preconditions.checkNotNullFromProvides(ticketDao);
            DefaultCoDispatchers coDispatchers = new DefaultCoDispatchers();
            NetworkTimeUtils networkTimeUtils = configProvider.get();
            TokenProvider tokenProvider = new TokenProvider(networkTimeUtils);
            return new TicketRepository(ticketDao, coDispatchers, tokenProvider);
        }

        /**
         * Returns a new repository per call, not a cached one.
         */
        @Override
        public final TicketRepository getTicketRepository() {
            return createTicketRepository();
        }

        /**
         * Builds its own inner TicketRepository through createTicketRepository. A caller that also
         * asks for a TicketRepository, as injectTicketMaintenance and the ticket workers do, ends
         * up with two distinct TicketRepository objects over the same database.
         */
        public final TicketDetailsRepository createTicketDetailsRepository() {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            TicketDetailsDao ticketDetailsDao = database.ticketDetailsDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(ticketDetailsDao);
            TicketRepository ticketRepository = createTicketRepository();
            return new TicketDetailsRepository(ticketDetailsDao, ticketRepository);
        }

        @Override
        public final void injectProductFragment(ProductFragment fragment) {
            fragment.productViewModelFactory = (ProductViewModel.Factory) trackingAlias.a;
        }

        /**
         * The service gets a new TicketInfoRepository, which reads the shared NetworkTimeUtils,
         * and its own DefaultCoDispatchers.
         */
        @Override
        public final void injectTicketInfoService(TicketInfoService service) {
            service.ticketInfoRepository = createTicketInfoRepository();
            service.coDispatchers = new DefaultCoDispatchers();
        }

        /**
         * viewModelFactory and contentViewModelFactory both come from the DoubleCheck provider, so
         * they are the same ViewModelFactory. The sessionHolder is likewise the single
         * per-component instance.
         */
        @Override
        public final void injectProfileFragment(ProfileFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            fragment.mobileShopSession = (MobileShopSession) sessionRegistry.get();
            fragment.preferences = getPreferencesWrapper();
            fragment.contentViewModelFactory = viewModelFactoryProvider.get();
            fragment.sessionHolder = sessionHolderProvider.get();
        }

        /**
         * The session comes from the registry, so every fragment and worker that reads it gets the
         * same MobileShopSession.
         */
        @Override
        public final void injectMapFragment(MapFragment fragment) {
            fragment.mobileShopSession = (MobileShopSession) sessionRegistry.get();
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        @Override
        public final void injectOrderFragment(OrderFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
        }

        /**
         * A new PushApiClient is built over the shared network component's api on each injection.
         * The scope is the application scope, not one tied to the caller's lifecycle.
         */
        @Override
        public final void injectPushRegistration(PushRegistration pushRegistration) {
            pushRegistration.preferences = getPreferencesWrapper();
            NetworkComponent component = componentProvider.get();
            // checkNotNullParameter throws NullPointerException if componentProvider returned
            // null, before component.api is read.
            NetworkComponentModule.Companion.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            pushRegistration.pushApiClient = new PushApiClient(component.api);
            pushRegistration.scope = scope;
        }

        /**
         * Gives the maintenance object everything it needs to clean stored files and sync data.
         * The StoredFileRepository gets its own PriceRepository, and maintenance.priceRepository
         * is a second, separate one. The same is true for the TicketRepository inside
         * ticketDetailsRepository.
         */
        @Override
        public final void injectTicketMaintenance(TicketMaintenance maintenance) {
            maintenance.coDispatchers = new DefaultCoDispatchers();
            PreferencesWrapper preferences = getPreferencesWrapper();
            maintenance.preferenceFlags = new PreferenceFlags(preferences);
            StoredFileModule.Companion.getClass();
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            // checkNotNullExpressionValue throws NullPointerException with the message
            // "getFilesDir(...)" if the context returns no files directory.
            File filesDir = appContext.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            StoredFileDao storedFileDao = database.storedFileDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(storedFileDao);
            PriceRepository priceRepository = createPriceRepository();
            maintenance.storedFileRepository = new StoredFileRepository(filesDir, storedFileDao, priceRepository);
            // createSyncCoordinator resolves the session first, so this injection triggers
            // MobileShopSession creation if nothing has done so yet.
            maintenance.syncCoordinator = createSyncCoordinator();
            maintenance.priceRepository = createPriceRepository();
            maintenance.ticketRepository = createTicketRepository();
            maintenance.ticketDetailsRepository = createTicketDetailsRepository();
        }

        /**
         * The worker gets a PriceRepository, which also pulls a TicketInfoRepository, a
         * WidgetRepository over the widget DAO, and a new PreferencesWrapper.
         */
        @Override
        public final void injectProductsWidgetUpdateWorker(ProductsWidgetUpdateWorker worker) {
            worker.priceRepository = createPriceRepository();
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            WidgetDao widgetDao = database.widgetDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(widgetDao);
            worker.widgetRepository = new WidgetRepository(widgetDao);
            worker.preferences = getPreferencesWrapper();
        }

        /**
         * Returns the single per-component NetworkTimeUtils.
         */
        @Override
        public final NetworkTimeUtils getNetworkTimeUtils() {
            return configProvider.get();
        }

        @Override
        public final void injectTicketDownloadFragment(TicketDownloadFragment fragment) {
            fragment.ticketDownloadViewModelFactory = (TicketDownloadViewModel.Factory) remotePrinterAlias.a;
            MobileShopSession session = (MobileShopSession) sessionRegistry.get();
        }

        @Override
        public final void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * Returns a new HtaccessRepository per call over the shared database.
         */
        @Override
        public final HtaccessRepository getHtaccessRepository() {
            return createHtaccessRepository();
        }

        @Override
        public final void injectTicketPrinterFragment(TicketPrinterFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            fragment.mobileShopSession = (MobileShopSession) sessionRegistry.get();
        }

        /**
         * Each call wraps the one SharedPreferences in a new PreferencesWrapper with new
         * dispatchers. The first call in the component triggers PreferencesProvider through
         * DoubleCheck.
         */
        @Override
        public final PreferencesWrapper getPreferencesWrapper() {
            return new PreferencesWrapper(sharedPreferencesProvider.get(), new DefaultCoDispatchers());
        }

        /**
         * The loader gets a new CartRepository and its own dispatchers.
         */
        @Override
        public final void injectCartLoader(CartLoader loader) {
            loader.cartRepository = createCartRepository();
            loader.coDispatchers = new DefaultCoDispatchers();
        }

        @Override
        public final void injectCostFragment(CostFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
        }

        /**
         * Gets both the assisted provider and the shared plain ViewModelFactory, so it can request
         * view models from either map.
         */
        @Override
        public final void injectPriceDetailsFragment(PriceDetailsFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * Returns the single per-component SharedPreferences that every PreferencesWrapper wraps.
         */
        @Override
        public final SharedPreferences getSharedPreferences() {
            return sharedPreferencesProvider.get();
        }

        /**
         * The details repository carries its own inner TicketRepository from
         * createTicketRepository.
         */
        @Override
        public final void injectTicketDetailsLoader(TicketDetailsLoader loader) {
            loader.ticketDetailsRepository = createTicketDetailsRepository();
            loader.coDispatchers = new DefaultCoDispatchers();
        }

        /**
         * The activity's timeSource is the shared NetworkTimeUtils, so ticket screens use the same
         * network-adjusted time as the sync code.
         */
        @Override
        public final void injectTickeosTicketActivity(TickeosTicketActivity activity) {
            activity.timeSource = configProvider.get();
        }

        /**
         * Sets a new PrinterRepository over the shared database.
         */
        @Override
        public final void injectPrinterSetupHelper(PrinterSetupHelper helper) {
            helper.printerRepository = createPrinterRepository();
            new DefaultCoDispatchers();
        }

        @Override
        public final void injectNotifierFragment(NotifierFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * createPriceRepository also builds a TicketInfoRepository, so the loader's repository
         * reads the shared NetworkTimeUtils indirectly.
         */
        @Override
        public final void injectPriceLoader(PriceLoader loader) {
            loader.priceRepository = createPriceRepository();
            loader.coDispatchers = new DefaultCoDispatchers();
        }

        /**
         * The helper receives the shared session, a TConnectRepository over the TConnect DAO, the
         * application scope, and a CustomerDataHandler built over the network component's api.
         */
        @Override
        public final void injectTConnectSessionHelper(TConnectSessionHelper helper) {
            helper.mobileShopSession = (MobileShopSession) sessionRegistry.get();
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            TConnectDao tConnectDao = database.tConnectDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(tConnectDao);
            helper.tConnectRepository = new TConnectRepository(tConnectDao);
            helper.coDispatchers = new DefaultCoDispatchers();
            helper.scope = scope;
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            ApiClient api = component.api;
            helper.customerDataHandler = new CustomerDataHandler(api);
        }

        /**
         * Returns a new TicketInfoRepository per call.
         */
        @Override
        public final TicketInfoRepository getTicketInfoRepository() {
            return createTicketInfoRepository();
        }

        /**
         * Each call creates a new SubscriptionManager through
         * SubscriptionManagerProvider.Companion.create, but all of them share the one
         * SubscriptionUseCasesImpl from paymentsProvider. The two checkNotNullParameter calls
         * throw NullPointerException on a null context or use-cases object.
         */
        @Override
        public final SubscriptionManager getSubscriptionManager() {
            SubscriptionUseCases subscriptionUseCases = paymentsProvider.get();
            SubscriptionModule.Companion.getClass();
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            Intrinsics.checkNotNullParameter(subscriptionUseCases, "subscriptionUseCases");
            SubscriptionManagerProvider.Companion.getClass();
            return SubscriptionManagerProvider.Companion.create(appContext, subscriptionUseCases);
        }

        /**
         * Returns the SingleCheck-cached InterceptorSet holding the user and request interceptors.
         */
        @Override
        public final InterceptorSet getInterceptorSet() {
            return interceptorsProvider.get();
        }

        /**
         * The worker gets a fresh ticket and details repository pair, a new download helper, a
         * TicketSyncApiClient over the shared api, the shared NetworkTimeUtils and the shared
         * TicketSyncService.
         */
        @Override
        public final void injectTicketDownloadWorker(TicketDownloadWorker worker) {
            worker.coDispatchers = new DefaultCoDispatchers();
            worker.ticketRepository = createTicketRepository();
            worker.ticketDetailsRepository = createTicketDetailsRepository();
            worker.ticketDownloadHelper = new de.rendavia.mticket.services.sync.tickets.TicketDownloadHelper();
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            worker.ticketSyncApiClient = new TicketSyncApiClient(component.api);
            worker.networkTimeUtils = configProvider.get();
            worker.ticketSyncService = ticketRepositoryProvider.get();
            MobileShopSession session = (MobileShopSession) sessionRegistry.get();
        }

        /**
         * Builds a new SyncJobScheduler on every call. The settings store is read from the
         * context, the ZoneId comes from DateTimeDefaults' time zone at the moment of the call,
         * and the job-factory registry maps only SyncJob.Factory.class to tariffProvider.
         * Dependencies hold a new details repository and a new ticket repository.
         */
        @Override
        public final SyncJobScheduler getSyncJobScheduler() {
            SettingsModule.Companion.getClass();
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            SettingsStore settingsStore = SettingsStoreProvider.Companion.fromContext(appContext);
            SchedulerModule.Companion schedulerModule = SchedulerModule.Companion;
            schedulerModule.getClass();
            // The zone is read on each call, so a change to the default time zone between calls
            // gives a scheduler with a different ZoneId.
            ZoneId zoneId = DateTimeDefaults.getInstance().getTimeZone().toZoneId();
            Intrinsics.checkNotNullExpressionValue(zoneId, "toZoneId(...)");
            SyncJobDependencies dependencies =
                    new SyncJobDependencies(createTicketDetailsRepository(), createTicketRepository(), appContext);
            JobFactoryRegistry jobFactories =
                    new JobFactoryRegistry(Collections.singletonMap(SyncJob.Factory.class, tariffProvider));
            schedulerModule.getClass();
            SyncJobSchedulerProvider.Companion.getClass();
            return SyncJobSchedulerProvider.Companion.create(appContext, jobFactories, dependencies, settingsStore, zoneId);
        }

        /**
         * The dialog gets the ticket download assisted factory, the shared NetworkTimeUtils and
         * the shared session.
         */
        @Override
        public final void injectTicketDownloadDialogFragment(TicketDownloadDialogFragment fragment) {
            fragment.ticketDownloadViewModelFactory = (TicketDownloadViewModel.Factory) remotePrinterAlias.a;
            fragment.networkTimeUtils = configProvider.get();
            fragment.mobileShopSession = (MobileShopSession) sessionRegistry.get();
        }

        @Override
        public final void initialize() {}

        /**
         * Builds the same StoredFileRepository as injectTicketMaintenance: the files directory,
         * the stored-file DAO and a new PriceRepository.
         */
        @Override
        public final void injectStoredFileCleanupReceiver(StoredFileCleanupReceiver receiver) {
            receiver.coDispatchers = new DefaultCoDispatchers();
            StoredFileModule.Companion.getClass();
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            File filesDir = appContext.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            StoredFileDao storedFileDao = database.storedFileDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(storedFileDao);
            PriceRepository priceRepository = createPriceRepository();
            receiver.storedFileRepository = new StoredFileRepository(filesDir, storedFileDao, priceRepository);
        }

        /**
         * Builds a complete SyncJobScheduler through getSyncJobScheduler just to return its work
         * scheduler, so each call repeats that whole construction.
         */
        @Override
        public final WorkScheduler getWorkScheduler() {
            JobScheduler jobScheduler = getSyncJobScheduler();
            SchedulerModule.Companion.getClass();
            return jobScheduler.getWorkScheduler();
        }

        /**
         * The receiver gets a WidgetRepository over the widget DAO and its own dispatchers.
         */
        @Override
        public final void injectWidgetReceiver(WidgetReceiver receiver) {
            receiver.coDispatchers = new DefaultCoDispatchers();
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            WidgetDao widgetDao = database.widgetDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(widgetDao);
            receiver.widgetRepository = new WidgetRepository(widgetDao);
        }

        @Override
        public final void injectStoreFragment(StoreFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            ViewModelFactory viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * Fills every dependency the ticket sync worker uses. The three componentProvider.get()
         * calls return the same NetworkComponent, so ResourceApiClient, ContractApiClient and
         * TicketSyncApiClient all wrap one api. The ResourceDownloader takes the raw context, an
         * HtaccessChecker over a new HtaccessRepository, its own ResourceApiClient and a new
         * LogRepository.
         */
        @Override
        public final void injectTicketSyncWorker(TicketSyncWorker worker) {
            MobileShopRoomDatabase database = databaseProvider.get();
            this.module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            CacheDao cacheDao = database.cacheDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(cacheDao);
            worker.cacheRepository = new CacheRepository(cacheDao);
            // A second get() on the DoubleCheck provider returns the same database; only the DAO
            // lookup differs.
            MobileShopRoomDatabase database1 = databaseProvider.get();
            Intrinsics.checkNotNullParameter(database1, "database");
            ProductDao productDao = database1.productDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(productDao);
            worker.productStore = new ProductStore(productDao);
            worker.ticketRepository = createTicketRepository();
            worker.ticketDetailsRepository = createTicketDetailsRepository();
            HtaccessRepository htaccessRepository = createHtaccessRepository();
            HtaccessChecker htaccessChecker = new HtaccessChecker(htaccessRepository);
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion networkModule = NetworkComponentModule.Companion;
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            ApiClient api = component.api;
            ResourceApiClient resourceApiClient = new ResourceApiClient(api);
            LogRepository logRepository = createLogRepository();
            Context appContext = this.context;
            worker.resourceDownloader = new ResourceDownloader(appContext, htaccessChecker, resourceApiClient, logRepository);
            NetworkComponent component1 = componentProvider.get();
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component1, "component");
            ApiClient api1 = component1.api;
            worker.contractApiClient = new ContractApiClient(api1);
            worker.networkTimeUtils = configProvider.get();
            worker.mobileShopSession = (MobileShopSession) sessionRegistry.get();
            NetworkComponent component2 = componentProvider.get();
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component2, "component");
            ApiClient api2 = component2.api;
            worker.ticketSyncApiClient = new TicketSyncApiClient(api2);
            // The TicketSyncService is the scoped instance shared with getTicketSyncService and
            // injectTicketDownloadWorker.
            worker.ticketSyncService = ticketRepositoryProvider.get();
        }

        /**
         * The checker pairs a new TicketInfoRepository with the device time source from
         * DateTimeDefaults for this context, unlike the printer receiver, which also passes
         * network time.
         */
        @Override
        public final void injectTicketInfoCheckReceiver(TicketInfoCheckReceiver receiver) {
            receiver.coDispatchers = new DefaultCoDispatchers();
            TicketInfoRepository ticketInfoRepository = createTicketInfoRepository();
            TimeSourceModule.Companion.getClass();
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            TimeSource timeSource = DateTimeDefaults.getInstance().getTimeSource(appContext);
            receiver.ticketInfoChecker = new TicketInfoChecker(ticketInfoRepository, timeSource);
        }

        @Override
        public final void injectTicketPrinterStatusFragment(TicketPrinterStatusFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * The uploader gets a new LogRepository and its own dispatchers.
         */
        @Override
        public final void injectLogUploader(LogUploader uploader) {
            uploader.logRepository = createLogRepository();
            uploader.coDispatchers = new DefaultCoDispatchers();
        }

        /**
         * The service gets a RegionRepository over the region DAO and its own dispatchers.
         */
        @Override
        public final void injectRegionSyncService(RegionSyncService service) {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            RegionDao regionDao = database.regionDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(regionDao);
            service.regionRepository = new RegionRepository(regionDao);
            service.coDispatchers = new DefaultCoDispatchers();
        }

        /**
         * Returns the scoped TicketSyncService rather than a new one.
         */
        @Override
        public final TicketSyncService getTicketSyncService() {
            return ticketRepositoryProvider.get();
        }

        /**
         * Each call builds a new NotifierRepository with a new NotifierApiClient over the shared
         * api. Work it launches runs in the application scope passed to create.
         */
        @Override
        public final NotifierRepository getNotifierRepository() {
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            ApiClient api = component.api;
            NotifierApiClient notifierApiClient = new NotifierApiClient(api);
            DefaultCoDispatchers coDispatchers = new DefaultCoDispatchers();
            CoroutineScope appScope = scope;
            return new NotifierRepository(notifierApiClient, coDispatchers, appScope);
        }

        /**
         * Collects every repository and holder that a data reset touches. User, wishlist, price,
         * ticket info, ticket, log and cart repositories are all new objects over the shared
         * database, while the network component, session and session holder are the shared scoped
         * instances. Resolving the session here creates it if nothing has yet.
         */
        @Override
        public final DataResetManager getDataResetManager() {
            Context context = this.context;
            MobileShopRoomDatabase database = databaseProvider.get();
            DatabaseModule databaseModule = this.module;
            databaseModule.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            UserInfoDao userInfoDao = database.userInfoDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(userInfoDao);
            UserRepository userRepository = new UserRepository(userInfoDao);
            MobileShopRoomDatabase database1 = databaseProvider.get();
            databaseModule.getClass();
            Intrinsics.checkNotNullParameter(database1, "database");
            WishlistDao wishlistDao = database1.wishlistDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(wishlistDao);
            WishlistRepository wishlistRepository = new WishlistRepository(wishlistDao);
            PriceRepository priceRepository = createPriceRepository();
            TicketInfoRepository ticketInfoRepository = createTicketInfoRepository();
            TicketRepository ticketRepository = createTicketRepository();
            LogRepository logRepository = createLogRepository();
            CartRepository cartRepository = createCartRepository();
            NetworkComponent component = componentProvider.get();
            MobileShopSession session = (MobileShopSession) sessionRegistry.get();
            SessionHolder sessionHolder = sessionHolderProvider.get();
            return new DataResetManager(
                    context,
                    userRepository,
                    wishlistRepository,
                    priceRepository,
                    ticketInfoRepository,
                    ticketRepository,
                    logRepository,
                    cartRepository,
                    component,
                    session,
                    sessionHolder);
        }

        @Override
        public final void injectFileStoreFragment(FileStoreFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * The CustomerDataClient wraps the shared api; the session and a new PreferencesWrapper
         * are set alongside it.
         */
        @Override
        public final void injectCustomerDataFragment(CustomerDataFragment fragment) {
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            fragment.customerDataClient = new CustomerDataClient(component.api);
            fragment.mobileShopSession = (MobileShopSession) sessionRegistry.get();
            fragment.preferences = getPreferencesWrapper();
        }

        @Override
        public final void injectAppStateFragment(AppStateFragment fragment) {
            fragment.appStateViewModelFactory = (AppStateViewModel.Factory) appStateProvider.a;
        }

        /**
         * The loader gets a new TicketRepository and its own dispatchers.
         */
        @Override
        public final void injectTicketLoader(TicketLoader loader) {
            loader.ticketRepository = createTicketRepository();
            loader.coDispatchers = new DefaultCoDispatchers();
        }

        /**
         * The fragment gets the shared ViewModelFactory and the shared SessionHolder.
         */
        @Override
        public final void injectSessionLogFragment(SessionLogFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            fragment.sessionHolder = sessionHolderProvider.get();
        }

        /**
         * assistedViewModelFactory and nestedViewModelFactory are both read from mailProvider, so
         * they refer to the same object. viewModelFactory is the shared plain ViewModelFactory.
         */
        @Override
        public final void injectLocaleFragment(LocaleFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            fragment.nestedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
        }

        /**
         * viewModelFactory and contentViewModelFactory are the same DoubleCheck instance, and the
         * session is the shared MobileShopSession.
         */
        @Override
        public final void injectTicketSyncFragment(TicketSyncFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            fragment.contentViewModelFactory = viewModelFactoryProvider.get();
            fragment.mobileShopSession = (MobileShopSession) sessionRegistry.get();
        }

        @Override
        public final void injectPaymentFragment(PaymentFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
        }

        @Override
        public final void injectTrackingFragment(TrackingFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            MobileShopSession session = (MobileShopSession) sessionRegistry.get();
            fragment.preferences = getPreferencesWrapper();
        }

        /**
         * Returns a new StateMachine per call over a new PreferencesWrapper; it is not the object
         * built by the stateMachine factory field.
         */
        @Override
        public final StateMachine getStateMachine() {
            return new StateMachine(getPreferencesWrapper());
        }

        @Override
        public final void injectPurchaseFragment(PurchaseFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            fragment.priceSelectionViewModelFactory = (PriceSelectionViewModel.Factory) debugProvider.a;
            fragment.mobileShopSession = (MobileShopSession) sessionRegistry.get();
            new StateMachine(getPreferencesWrapper());
            fragment.preferences = getPreferencesWrapper();
        }

        /**
         * The checker receives both the shared NetworkTimeUtils and the device time source for
         * this context, along with a new TicketInfoRepository and a new PrinterRepository.
         */
        @Override
        public final void injectPrinterTicketCheckReceiver(PrinterTicketCheckReceiver receiver) {
            receiver.coDispatchers = new DefaultCoDispatchers();
            TicketInfoRepository ticketInfoRepository = createTicketInfoRepository();
            PrinterRepository printerRepository = createPrinterRepository();
            NetworkTimeUtils networkTimeUtils = configProvider.get();
            TimeSourceModule.Companion.getClass();
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            TimeSource timeSource = DateTimeDefaults.getInstance().getTimeSource(appContext);
            receiver.printerTicketChecker =
                    new PrinterTicketChecker(ticketInfoRepository, printerRepository, networkTimeUtils, timeSource);
        }

        /**
         * The loader gets a NotificationRepository over the notification DAO and its own
         * dispatchers.
         */
        @Override
        public final void injectNotificationLoader(NotificationLoader loader) {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            NotificationDao notificationDao = database.notificationDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(notificationDao);
            loader.notificationRepository = new NotificationRepository(notificationDao);
            loader.coDispatchers = new DefaultCoDispatchers();
        }

        /**
         * Fills the manifest sync worker's many dependencies. Every componentProvider.get()
         * returns the same NetworkComponent, and every databaseProvider.get() returns the same
         * database. htaccessChecker wraps one HtaccessRepository, while worker.htaccessRepository
         * is a second, separate one.
         */
        @Override
        public final void injectManifestSyncWorker(ManifestSyncWorker worker) {
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion networkModule = NetworkComponentModule.Companion;
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            ApiClient api = component.api;
            worker.manifestApiClient = new ManifestApiClient(api);
            HtaccessRepository htaccessRepository = createHtaccessRepository();
            worker.htaccessChecker = new HtaccessChecker(htaccessRepository);
            worker.htaccessRepository = createHtaccessRepository();
            MobileShopRoomDatabase database = databaseProvider.get();
            DatabaseModule databaseModule = this.module;
            databaseModule.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            TConnectDao tConnectDao = database.tConnectDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(tConnectDao);
            worker.tConnectRepository = new TConnectRepository(tConnectDao);
            MobileShopRoomDatabase database1 = databaseProvider.get();
            databaseModule.getClass();
            Intrinsics.checkNotNullParameter(database1, "database");
            RegionDao regionDao = database1.regionDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(regionDao);
            worker.regionRepository = new RegionRepository(regionDao);
            MobileShopRoomDatabase database2 = databaseProvider.get();
            databaseModule.getClass();
            Intrinsics.checkNotNullParameter(database2, "database");
            ScheduleDao scheduleDao = database2.scheduleDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(scheduleDao);
            // ZoneIdProvider.getInstance() is the same call the constructor uses for
            // SyncCoordinatorFactory, so the schedule repository and the sync coordinator get
            // their zone from one source.
            ZoneIdProvider zoneIdProvider = ZoneIdProvider.getInstance();
            worker.scheduleRepository = new ScheduleRepository(scheduleDao, zoneIdProvider);
            worker.printerRepository = createPrinterRepository();
            NetworkComponent component1 = componentProvider.get();
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component1, "component");
            ApiClient api1 = component1.api;
            ApiEndpoints apiEndpoints1 = component1.apiEndpoints;
            // Favorites, ticket info and remote config clients take both api and apiEndpoints from
            // the network component, unlike the other clients here, which take only api.
            worker.favoritesApiClient = new FavoritesApiClient(api1, apiEndpoints1);
            MobileShopRoomDatabase database3 = databaseProvider.get();
            databaseModule.getClass();
            Intrinsics.checkNotNullParameter(database3, "database");
            WishlistDao wishlistDao = database3.wishlistDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(wishlistDao);
            worker.wishlistRepository = new WishlistRepository(wishlistDao);
            // createSyncCoordinator resolves the session before anything else, so the session must
            // already be set on the registry; the constructor guarantees that.
            worker.syncCoordinator = createSyncCoordinator();
            worker.priceRepository = createPriceRepository();
            worker.coDispatchers = new DefaultCoDispatchers();
            worker.ticketInfoRepository = createTicketInfoRepository();
            worker.networkTimeUtils = configProvider.get();
            worker.mobileShopSession = (MobileShopSession) sessionRegistry.get();
            worker.preferences = getPreferencesWrapper();
            NetworkComponent component2 = componentProvider.get();
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component2, "component");
            ApiClient api2 = component2.api;
            ApiEndpoints apiEndpoints2 = component2.apiEndpoints;
            worker.ticketInfoApiClient = new TicketInfoApiClient(api2, apiEndpoints2);
            NetworkComponent component3 = componentProvider.get();
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component3, "component");
            ApiClient api3 = component3.api;
            ApiEndpoints apiEndpoints3 = component3.apiEndpoints;
            worker.remoteConfigApiClient = new RemoteConfigApiClient(api3, apiEndpoints3);
            // The RemoteRecordStore is the scoped instance that FeedServiceFactory also reads.
            worker.remoteRecordStore = remoteRecordProvider.get();
        }

        @Override
        public final void injectUserInfoFragment(UserInfoFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * The worker ends up with two ResourceApiClient objects over the same api: one in
         * worker.resourceApiClient and one inside its ResourceDownloader.
         */
        @Override
        public final void injectResourceWorker(ResourceWorker worker) {
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion networkModule = NetworkComponentModule.Companion;
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            ApiClient api = component.api;
            worker.resourceApiClient = new ResourceApiClient(api);
            worker.cartRepository = createCartRepository();
            HtaccessRepository htaccessRepository = createHtaccessRepository();
            HtaccessChecker htaccessChecker = new HtaccessChecker(htaccessRepository);
            NetworkComponent component1 = componentProvider.get();
            networkModule.getClass();
            Intrinsics.checkNotNullParameter(component1, "component");
            ApiClient api1 = component1.api;
            ResourceApiClient resourceApiClient = new ResourceApiClient(api1);
            LogRepository logRepository = createLogRepository();
            Context appContext = this.context;
            worker.resourceDownloader = new ResourceDownloader(appContext, htaccessChecker, resourceApiClient, logRepository);
        }

        /**
         * The worker gets a new LogRepository and a LogApiClient over the shared api.
         */
        @Override
        public final void injectLogWorker(LogWorker worker) {
            worker.logRepository = createLogRepository();
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            worker.logApiClient = new LogApiClient(component.api);
            NetworkTimeUtils networkTimeUtils = configProvider.get();
        }

        @Override
        public final void injectPushFragment(PushFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            new SyncController(new DefaultCoDispatchers(), createSyncCoordinator(), scope);
            fragment.mobileShopSession = (MobileShopSession) sessionRegistry.get();
            fragment.preferences = getPreferencesWrapper();
            fragment.sessionHolder = sessionHolderProvider.get();
        }

        /**
         * The helper gets a new HtaccessRepository and its own dispatchers.
         */
        @Override
        public final void injectHtaccessHelper(HtaccessHelper helper) {
            helper.htaccessRepository = createHtaccessRepository();
            helper.coDispatchers = new DefaultCoDispatchers();
        }

        @Override
        public final void injectCheckoutFragment(CheckoutFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * Builds a PriceRepository from the price DAO and a new TicketInfoRepository. Every call
         * therefore also does a ticket info DAO lookup and reads the shared NetworkTimeUtils.
         */
        public final PriceRepository createPriceRepository() {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            PriceDao priceDao = database.priceDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(priceDao);
            TicketInfoRepository ticketInfoRepository = createTicketInfoRepository();
            return new PriceRepository(priceDao, ticketInfoRepository);
        }

        /**
         * The cast relies on setDelegate having supplied a MobileShopSessionFactory provider. The
         * first call in the component builds the session through its DoubleCheck.
         */
        @Override
        public final MobileShopSession getMobileShopSession() {
            return (MobileShopSession) sessionRegistry.get();
        }

        /**
         * Not part of AppComponent; returns a new ClientIdProvider over the raw context on each
         * call.
         */
        public final ClientIdProvider getClientIdProvider() {
            return new ClientIdProvider(context);
        }

        /**
         * Same DAO pattern as the other create methods: a module null-check, a database null-check
         * and a DAO null-check, then a new repository.
         */
        public final HtaccessRepository createHtaccessRepository() {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            HtaccessDao htaccessDao = database.htaccessDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(htaccessDao);
            return new HtaccessRepository(htaccessDao);
        }

        /**
         * The fragment gets the assisted provider, the shared plain ViewModelFactory and the price
         * selection assisted factory.
         */
        @Override
        public final void injectPriceListFragment(PriceListFragment fragment) {
            fragment.assistedViewModelFactory = (AssistedViewModelProvider.Factory) mailProvider.a;
            fragment.contentViewModelFactory = viewModelFactoryProvider.get();
            fragment.priceSelectionViewModelFactory = (PriceSelectionViewModel.Factory) debugProvider.a;
        }

        /**
         * Returns a new LogRepository per call over the shared database's log DAO.
         */
        public final LogRepository createLogRepository() {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            LogDao logDao = database.logDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(logDao);
            return new LogRepository(logDao);
        }

        @Override
        public final void injectTicketInfoLoader(TicketInfoLoader loader) {
            loader.coDispatchers = new DefaultCoDispatchers();
            loader.ticketInfoRepository = createTicketInfoRepository();
        }

        /**
         * Returns a new PrinterRepository per call over the shared database's printer DAO.
         */
        public final PrinterRepository createPrinterRepository() {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            PrinterDao printerDao = database.printerDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(printerDao);
            return new PrinterRepository(printerDao);
        }

        /**
         * Returns the single per-component SessionHolder.
         */
        @Override
        public final SessionHolder getSessionHolder() {
            return sessionHolderProvider.get();
        }

        /**
         * Returns a new TicketInfoRepository per call. Its time source is the shared
         * NetworkTimeUtils, so ticket validity checks use network time.
         */
        public final TicketInfoRepository createTicketInfoRepository() {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            TicketInfoDao ticketInfoDao = database.ticketInfoDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(ticketInfoDao);
            NetworkTimeUtils networkTimeUtils = configProvider.get();
            return new TicketInfoRepository(ticketInfoDao, networkTimeUtils);
        }

        /**
         * The holder gets the scoped SharedPreferences directly, without a wrapper.
         */
        @Override
        public final void injectPreferencesHolder(PreferencesHolder holder) {
            holder.sharedPreferences = sharedPreferencesProvider.get();
        }

        /**
         * Returns a new CartRepository per call over the shared database's cart DAO.
         */
        public final CartRepository createCartRepository() {
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            CartDao cartDao = database.cartDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(cartDao);
            return new CartRepository(cartDao);
        }

        @Override
        public final void injectNotificationsFragment(NotificationsFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * Builds a new SyncCoordinator with the same argument order as SyncCoordinatorFactory in
         * the constructor: session, sync DAO, remote data source, network time, dispatchers,
         * preferences and zone provider. The session is read first, and a new SyncRemoteDataSource
         * wraps the shared api.
         */
        public final SyncCoordinator createSyncCoordinator() {
            MobileShopSession session = (MobileShopSession) sessionRegistry.get();
            MobileShopRoomDatabase database = databaseProvider.get();
            module.getClass();
            Intrinsics.checkNotNullParameter(database, "database");
            SyncDao syncDao = database.syncDao();
            dagger.internal.Preconditions.checkNotNullFromProvides(syncDao);
            NetworkComponent component = componentProvider.get();
            NetworkComponentModule.Companion.getClass();
            Intrinsics.checkNotNullParameter(component, "component");
            ApiClient api = component.api;
            SyncRemoteDataSource remoteDataSource = new SyncRemoteDataSource(api);
            NetworkTimeUtils networkTimeUtils = configProvider.get();
            DefaultCoDispatchers coDispatchers = new DefaultCoDispatchers();
            PreferencesWrapper preferences = getPreferencesWrapper();
            ZoneIdProvider zoneIdProvider = ZoneIdProvider.getInstance();
            return new SyncCoordinator(
                    session, syncDao, remoteDataSource, networkTimeUtils, coDispatchers, preferences, zoneIdProvider);
        }
    }
}
