/*
 * Builds the shop's objects and fills the fields of screens, workers and helpers from them. Shared
 * objects sit behind kotlin lazy holders, so each is built on its first getValue and reused
 * afterwards; most repositories chain through the database holder. The shop client's session is
 * wired in by apiClient(), which request handlers receive as they are built. View model maps,
 * factories and use cases come from plain methods and are built anew on every call. The
 * constructor also registers component lookups, so constructing the component has side effects
 * beyond its own fields.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import de.rendavia.mticket.services.log.LogWorker;
import de.rendavia.mticket.services.resources.ResourceWorker;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker;
import de.rendavia.mticket.ticket.TickeosTicketActivity;
import de.rendavia.mticket.utils.CoDispatchersImpl;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;
import de.rendavia.mticket.viewmodels.SavedStateViewModelFactory;

import eos.ButtonChangeUseCaseImpl;
import eos.ProductViewModel;

import io.ktor.client.engine.android.Android;

import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

/**
 * The shop's component, created once a process by MobileShopInitializer: it builds what the
 * AppComponent hands out and fills the fields of each target from the program's classes. The
 * session, the database, the preferences and the repositories over them exist once and are made
 * on their first use.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * The only way to build the component.
     */
    public static final AppComponent.Factory FACTORY = AppComponentImpl::new;

    /**
     * Used for preferences, the database, WorkManager, the files directory and the ticket screens.
     */
    public final Context context;
    /**
     * The scope the session, the ticket storage helper, the subscription use cases,
     * ResubmitMailAction and ShopResultHandler launch work in.
     */
    public final CoroutineScope scope;
    /**
     * A single dispatcher set shared by every repository, worker and view model the component
     * builds.
     */
    public final CoDispatchersImpl coDispatchers = new CoDispatchersImpl();
    /**
     * The one clock the component hands out. Repositories, view models and workers all read
     * network-corrected time from it.
     */
    public final NetworkTimeUtils networkTimeUtils = new NetworkTimeUtils();

    /**
     * Each holder uses kotlin's default synchronized lazy, so the value is built once even when
     * several threads ask for it first.
     */
    private final Lazy<SharedPreferences> sharedPreferences;
    private final Lazy<SharedPrefsWrapper> sharedPrefsWrapper;
    private final Lazy<MobileShopRoomDatabase> database;
    private final Lazy<NetworkClientHolder> networkClient;
    private final Lazy<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepository;
    private final Lazy<MobileShopSession> mobileShopSession;
    private final Lazy<CartContextStorage> cartContextStorage;
    private final Lazy<ProductRepositoryImpl> productRepository;
    private final Lazy<TicketMetaRepositoryImpl> ticketMetaRepository;
    private final Lazy<TicketRepositoryImpl> ticketRepository;
    private final Lazy<LogMessageRepository> logMessageRepository;
    private final Lazy<FavoriteRepository> favoriteRepository;
    private final Lazy<TopSellerRepositoryImpl> topSellerRepository;
    private final Lazy<TripRepositoryImpl> tripRepository;
    private final Lazy<InvocationRepositoryImpl> invocationRepository;
    private final Lazy<ProductPresetRepositoryImpl> productPresetRepository;
    private final Lazy<MessageRepositoryImpl> messageRepository;
    private final Lazy<TicketUserRepositoryImpl> ticketUserRepository;
    private final Lazy<TicketStorageHelper> ticketStorageHelper;
    private final Lazy<CategoryTreeProvider> categoryRepository;
    private final Lazy<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCase;
    private final Lazy<CreditRepositoryImpl> creditRepository;
    private final Lazy<HtaccessRepositoryImpl> htaccessRepository;
    private final Lazy<TConnectRepositoryImpl> tConnectRepository;
    private final Lazy<ResourceRepositoryImpl> resourceRepository;
    private final Lazy<BackendChangeUseCaseImpl> backendChangeUseCase;

    public AppComponentImpl(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
        // The private preferences file "mobileShopPrefs", opened on first use.
        sharedPreferences = LazyKt.lazy(() -> context.getSharedPreferences("mobileShopPrefs", Context.MODE_PRIVATE));
        // Reads the preferences through getSharedPreferences(), so the wrapper and direct callers
        // share one SharedPreferences instance.
        sharedPrefsWrapper = LazyKt.lazy(() -> new SharedPrefsWrapper(getSharedPreferences(), coDispatchers));
        // The database comes from DatabaseProvider2 and is cast to the shop database type that the
        // DAO getters below require.
        database = LazyKt.lazy(() -> (MobileShopRoomDatabase) new DatabaseProvider2(new DatabaseModule(), () -> context).get());
        // the shop client is set up for the selected backend, as a backend change sets it up again
        networkClient = LazyKt.lazy(() -> new NetworkClientHolder(() -> networkConfig(BackendRegistry.getCurrentBackend()), null,
                () -> BackendRegistry.getCurrentBackend().getIdentifier(), Android.INSTANCE.create(config -> kotlin.Unit.INSTANCE)));
        quickCheckoutPaymentRepository = LazyKt.lazy(() -> new QuickCheckoutPaymentRepository(sharedPrefsWrapper.getValue()));
        // The login handler and the logout helper are passed as suppliers, so the session can be
        // built before any request handler or logout helper exists.
        mobileShopSession = LazyKt.lazy(() -> new MobileShopSession(context, sharedPrefsWrapper.getValue(),
                () -> new LoginRequestHandlerImpl(apiClient()), this::logoutHelper, () -> new TicketSyncLoginHelper(context),
                TicketComponentHolder.INSTANCE.getComponent(context), coDispatchers, scope, quickCheckoutPaymentRepository.getValue()));
        cartContextStorage = LazyKt.lazy(() -> new CartContextStorage(context, sharedPrefsWrapper.getValue()));
        // The repository DAO is cast to ProductDao because the repository's constructor takes that
        // type.
        productRepository = LazyKt.lazy(() -> new ProductRepositoryImpl((ProductDao) database.getValue().getProductRepository(), networkTimeUtils));
        ticketMetaRepository = LazyKt.lazy(() -> new TicketMetaRepositoryImpl(database.getValue().getTicketDao(), coDispatchers,
                new NetworkTimeProvider(networkTimeUtils)));
        // Depends on the ticket meta repository, so building it also builds that repository and
        // the database.
        ticketRepository = LazyKt.lazy(() -> new TicketRepositoryImpl(database.getValue().getTicketStorage(), ticketMetaRepository.getValue()));
        logMessageRepository = LazyKt.lazy(() -> new LogMessageRepository(database.getValue().getLogMessageDao()));
        favoriteRepository = LazyKt.lazy(() -> new FavoriteRepository(database.getValue().getFavoriteDao(), productRepository.getValue()));
        topSellerRepository = LazyKt.lazy(() -> new TopSellerRepositoryImpl(database.getValue().getServiceInterface()));
        tripRepository = LazyKt.lazy(() -> new TripRepositoryImpl(database.getValue().getRecordingDao()));
        invocationRepository = LazyKt.lazy(() -> new InvocationRepositoryImpl((InvocationDao) database.getValue().getLoadSource()));
        productPresetRepository = LazyKt.lazy(() -> new ProductPresetRepositoryImpl(database.getValue().getLogStorage()));
        messageRepository = LazyKt.lazy(() -> new MessageRepositoryImpl(database.getValue().getTicketMetaUseCase()));
        // Keeps its files under the app's files directory next to the database rows.
        ticketUserRepository = LazyKt.lazy(() -> new TicketUserRepositoryImpl(context.getFilesDir(), database.getValue().getTicketUserDao(),
                favoriteRepository.getValue()));
        // Built over the same ticket and meta repositories that the screens read, with the
        // component's scope for its background work.
        ticketStorageHelper = LazyKt.lazy(() -> new TicketStorageHelper(context, ticketRepository.getValue(), ticketMetaRepository.getValue(),
                logMessageRepository.getValue(), scope, coDispatchers));
        categoryRepository = LazyKt.lazy(() -> new CategoryTreeProvider(sharedPrefsWrapper.getValue(), coDispatchers));
        fillCategoryTreeWithProductsUseCase = LazyKt.lazy(() -> new FillCategoryTreeWithProductsUseCase(categoryRepository.getValue(),
                productRepository.getValue(), networkTimeUtils));
        creditRepository = LazyKt.lazy(() -> new CreditRepositoryImpl(new CreditRepository(database.getValue()), coDispatchers));
        htaccessRepository = LazyKt.lazy(() -> new HtaccessRepositoryImpl(database.getValue().getHtaccessDao()));
        tConnectRepository = LazyKt.lazy(() -> new TConnectRepositoryImpl(database.getValue().getBatchProcessor()));
        resourceRepository = LazyKt.lazy(() -> new ResourceRepositoryImpl(database.getValue().getPaymentRepository()));
        // Getting this value forces every holder it names, including the network client and the
        // session, because it needs all of them to reset state on a backend change.
        backendChangeUseCase = LazyKt.lazy(() -> new BackendChangeUseCaseImpl(context, productRepository.getValue(), messageRepository.getValue(),
                favoriteRepository.getValue(), WorkManager.getInstance(context), ticketMetaRepository.getValue(), logMessageRepository.getValue(),
                resourceRepository.getValue(), networkClient.getValue(), mobileShopSession.getValue(), cartContextStorage.getValue()));
        // the season tickets screens' view model over the component's client, session and clock, as their fragments look it up
        Lazy<ProviderModule> subscriptions = LazyKt.lazy(() -> SubscriptionModule.Factory.createSubscriptionProvider(context,
                new MobileShopSubscriptionUseCases(scope, new SubscriptionRequestHandler(apiClient()), new CoilDrawableWrapper(context),
                        new PaymentMethodAppearanceMapper(new ResourceRepositoryWrapper(context), new CoilDrawableWrapper(context)),
                        TicketComponentHolder.INSTANCE.getComponent(context), mobileShopSession.getValue())));
        // Both keys resolve through the same lazy, so the first lookup through either one builds
        // the subscription module, and the other key reuses it. The lambda ignores its argument.
        DefaultComponentGetter.register(SubscriptionListFragmentInjector.class, c -> subscriptions.getValue());
        DefaultComponentGetter.register(SubscriptionDetailComponent.class, c -> subscriptions.getValue());
        // their error handling's chain, with the handlers the check-in library's component gives it, for a backend without check-in
        DefaultComponentGetter.register(ErrorHandlerChain.class, c -> new ErrorHandlerChain(() -> java.util.Set.of(new LogoutErrorMapper(context), new NetworkErrorHandler())));
        // the ticket screen of a shop ticket (TicketOpenCallback names the shop's ComponentResolver): its component over the shop's
        // ticket repositories, a ticket's barcode shown as its content
        TicketManagerProvider ticketScreen = new TicketManagerProvider(() -> context, () -> TicketComponentHolder.INSTANCE.getComponent(context),
                () -> ZoneId.of("Europe/Berlin"), () -> new TicketPresenter(ticketMetaRepository.getValue(), ticketRepository.getValue(), context),
                AztecBarcodeEncoder::new);
        // The provider is built eagerly here, but its suppliers defer the repositories and the
        // presenter until a ticket screen asks. Each lookup calls get() again.
        ComponentResolver.register(TicketActivityHandler.class, c -> ticketScreen.get());
    }

    /**
     * The shop client's settings for a backend, as BackendChangeUseCaseImpl makes them.
     */
    public NetworkConfig networkConfig(BackendConfig backend) {
        // A missing application key becomes an empty string, and a missing port becomes 443. With
        // an empty key, the signature plugin of ApiClient2 sends requests unsigned.
        String applicationKey = backend.getApplicationKey();
        return new NetworkConfig(backend.getHost(), backend.getPort() == null ? 443 : backend.getPort().getPortNumber(),
                backend.createUserAgentInfo(context), DeviceIdUtil.getHashedDeviceId(context), applicationKey == null ? "" : applicationKey);
    }

    /**
     * Forces the network client on first use and sets the session again on each call. Passing the
     * method reference instead of the session keeps this call from building the session, which in
     * turn lets the session's own suppliers call apiClient().
     */
    public ApiClient2 apiClient() {
        // the shop client's requests carry the session's credentials
        networkClient.getValue().networkService.setSession(mobileShopSession::getValue);
        return networkClient.getValue().networkService;
    }

    /**
     * The customer storage over the shop database and the shop client.
     */
    public ApiClient customerStorageRepository() {
        // Builds a new repository on each call; only its collaborators are shared.
        return new CustomerStorageRepository(mobileShopSession.getValue(), database.getValue().getRepository(), apiClient(),
                sharedPrefsWrapper.getValue(), networkTimeUtils, coDispatchers);
    }

    /**
     * The local clean-up of a logout, over the component's repositories.
     */
    public LogoutHelper logoutHelper() {
        // The session receives this method as a supplier, so a helper is built only when the
        // session needs one, and it is a new helper each time.
        return new LogoutHelper(context, database.getValue().getRepository(), ticketMetaRepository.getValue(), ticketRepository.getValue(),
                creditRepository.getValue(), tripRepository.getValue(), topSellerRepository.getValue(), cartContextStorage.getValue(), coDispatchers);
    }

    /**
     * The purchase of a cart, as the summary and the product screen start it.
     */
    private BuyRequestUseCase buyRequestUseCase() {
        // A new use case for each caller, so the summary and product view models never share one.
        return new BuyRequestUseCase(context, mobileShopSession.getValue(), new BuyRequestHandlerImpl(apiClient()), networkTimeUtils,
                ticketStorageHelper.getValue(), creditRepository.getValue());
    }

    /**
     * The view models that the screens' plain factories make.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        // Builds a new map on every call. Each provider constructs a new view model when it is
        // asked, while the repositories it passes in are the shared ones.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
        map.put(DashboardViewModel.class, () -> new DashboardViewModel(categoryRepository.getValue(), productRepository.getValue(),
                topSellerRepository.getValue(), tripRepository.getValue(), ticketMetaRepository.getValue(), coDispatchers,
                favoriteRepository.getValue(), fillCategoryTreeWithProductsUseCase.getValue(), creditRepository.getValue(),
                WorkManager.getInstance(context), networkTimeUtils, mobileShopSession.getValue()));
        map.put(CreditListViewModel.class, () -> new CreditListViewModel(creditRepository.getValue(), productRepository.getValue(),
                categoryRepository.getValue(), WorkManager.getInstance(context)));
        map.put(MessageViewModel.class, () -> new MessageViewModel(messageRepository.getValue(), networkTimeUtils));
        map.put(FavoriteListViewModel.class, () -> new FavoriteListViewModel(favoriteRepository.getValue(), productRepository.getValue(),
                coDispatchers, null));
        map.put(FavoritesViewModel.class, () -> new FavoritesViewModel(favoriteRepository.getValue(), productRepository.getValue(), coDispatchers));
        map.put(TicketUserViewModel2.class, () -> new TicketUserViewModel2(ticketUserRepository.getValue(), coDispatchers));
        map.put(TicketUserViewModel.class, () -> new TicketUserViewModel(ticketUserRepository.getValue()));
        // The location repository is not held by the component; every location view model gets its
        // own repository over the shared DAO.
        map.put(LocationViewModel.class, () -> new LocationViewModel(new LocationRepositoryImpl(database.getValue().getLocationDao())));
        map.put(InvocationViewModel.class, () -> new InvocationViewModel(invocationRepository.getValue()));
        // The payment and cart price handlers each wrap apiClient(), so both send their requests
        // with the session's credentials.
        map.put(PaymentViewModel.class, () -> new PaymentViewModel(new PaymentRequestHandlerImpl(apiClient()), cartContextStorage.getValue(),
                new CartPriceRequestHandlerImpl(apiClient()), mobileShopSession.getValue()));
        map.put(CustomerDataViewModel.class, () -> new CustomerDataViewModel(new CustomerDataRequestHandlerImpl(apiClient()), coDispatchers));
        map.put(ReceiptViewModel.class, () -> new ReceiptViewModel(getHtaccessRepository(), coDispatchers, new ReceiptRequestHandlerImpl(apiClient())));
        map.put(SummaryViewModel.class, () -> new SummaryViewModel(new CartPriceRequestHandlerImpl(apiClient()), mobileShopSession.getValue(),
                cartContextStorage.getValue(), coDispatchers, new TicketFinder(context), productRepository.getValue(),
                buyRequestUseCase()));
        map.put(SessionStateViewModel.class, () -> new SessionStateViewModel(mobileShopSession.getValue()));
        map.put(ProductVoucherViewModel.class, () -> new ProductVoucherViewModel(productRepository.getValue(), coDispatchers,
                cartContextStorage.getValue(), new CartPriceRequestHandlerImpl(apiClient()), mobileShopSession.getValue()));
        // the account deletion's view model, as its fragment asks for it
        map.put(MobileShopCounter.class, (Provider<ViewModel>) (Provider) new SessionStoreFactory(mobileShopSession::getValue,
                () -> new AccountDeletionRequestHandler(apiClient())));
        // The account deletion entry stores a factory that is cast into the map's provider type;
        // it is not a lambda like the other entries.
        return map;
    }

    /**
     * The view models that need the screen's saved state.
     */
    public Map<Class<?>, ViewModelCreator<?>> savedStateViewModels() {
        // Each creator receives the saved state handle of the screen asking, which ties the view
        // model to that screen's state.
        Map<Class<?>, ViewModelCreator<?>> map = new HashMap<>();
        map.put(TConnectBrowserViewModel.class, handle -> new TConnectBrowserViewModel(handle, tConnectRepository.getValue(),
                new TConnectRequestHandlerImpl(apiClient()), mobileShopSession.getValue()));
        // no ticket security provider is built in: secured products are left out of the lists
        map.put(ProductListViewModel.class, handle -> new ProductListViewModel(fillCategoryTreeWithProductsUseCase.getValue(), handle, null));
        // The matchers and the quick checkout resolver are built anew for every product view
        // model. The repositories and the session passed to them are the shared ones.
        map.put(ProductViewModel.class, handle -> new ProductViewModel(creditRepository.getValue(), productRepository.getValue(),
                topSellerRepository.getValue(), favoriteRepository.getValue(), tConnectRepository.getValue(),
                new ProductMatcher(productRepository.getValue(), null),
                new ProductPresetMatcher(productRepository.getValue(), productPresetRepository.getValue(), networkTimeUtils, null),
                cartContextStorage.getValue(), new CartPriceRequestHandlerImpl(apiClient()), mobileShopSession.getValue(),
                sharedPrefsWrapper.getValue(), new ButtonChangeUseCaseImpl(), new QuickCheckoutResolver(sharedPrefsWrapper.getValue(),
                mobileShopSession.getValue(), new QuickCheckoutDependencies(context, mobileShopSession.getValue(),
                quickCheckoutPaymentRepository.getValue())),
                buyRequestUseCase(), handle));
        return map;
    }

    /**
     * Each call wraps a newly built map of view models.
     */
    public ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(viewModels());
    }

    public AssistedViewModelFactory.Factory assistedViewModelFactory() {
        // The maps are rebuilt for each owner that asks for a factory, and they are not built when
        // this method is called.
        return (owner, defaultArgs) -> new AssistedViewModelFactory(owner, defaultArgs, viewModels(), savedStateViewModels());
    }

    public TicketListServiceProvider.ServiceFactory ticketListViewModels() {
        // validityState comes from the caller, and every other argument is a shared instance.
        return validityState -> new TicketListViewModel(tripRepository.getValue(), tConnectRepository.getValue(), ticketMetaRepository.getValue(),
                WorkManager.getInstance(context), validityState, networkTimeUtils, mobileShopSession.getValue());
    }

    @Override
    public void register(CoroutineLauncher target) {
        // Sets fields directly, so the target must not read them before this call returns.
        target.dispatchers = coDispatchers;
        target.listener = new ProductMatcher(productRepository.getValue(), null);
    }

    @Override
    public CartContextStorage getCartContextStorage() {
        return cartContextStorage.getValue();
    }

    @Override
    public void register(IdentifierEventDispatcher target) {
        target.coDispatchers = coDispatchers;
        // Each target gets its own matcher, built over the shared repositories.
        target.dispatchListener = new ProductPresetMatcher(productRepository.getValue(), productPresetRepository.getValue(), networkTimeUtils, null);
    }

    @Override
    public void register(ResubmitMailAction target) {
        target.setSharedPrefs(sharedPrefsWrapper.getValue());
        target.setRequestHandler(new EmailRequestHandler(apiClient()));
        // The mail action launches its request in the component's scope, so its work is not tied
        // to a screen's lifecycle.
        target.setScope(scope);
    }

    @Override
    public void addCallback(DashboardFragment2 target) {
        target.viewModelFactory2 = viewModelFactory();
        // The session is also handed over as the fragment's ticket host.
        target.ticketsHost = mobileShopSession.getValue();
    }

    @Override
    public void injectHtaccessManifestWrapper(HtaccessManifestWrapper target) {
        target.setCoDispatchers(coDispatchers);
        target.setHtaccessRepository(getHtaccessRepository());
    }

    @Override
    public HtaccessRepository getHtaccessRepository() {
        return htaccessRepository.getValue();
    }

    @Override
    public void addInvocationRepository(InvocationRepositoryWrapper target) {
        target.setInvocationRepository(invocationRepository.getValue());
        target.setCoDispatchers(coDispatchers);
    }

    @Override
    public void inject(BaseInfoDialogFragment target) {
        target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(ProductListFragment target) {
    }

    @Override
    public void inject(FavoriteListFragment target) {
        target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(ExternalProductFragment target) {
        target.viewModelFactory = viewModelFactory();
        // The notifier factory builds a new dialog, with its own action handler, for each context
        // it is given.
        target.notifierFactory = c -> new FavoriteSaveDialog(c, new ProductActionHandler(c));
    }

    @Override
    public TicketStorageHelper getTicketStorageHelper() {
        return ticketStorageHelper.getValue();
    }

    @Override
    public void inject(ProductsWidgetUpdateWorker target) {
        target.setSharedPrefs(sharedPrefsWrapper.getValue());
        target.setMFavoriteRepository(favoriteRepository.getValue());
        target.setMTopSellerRepository(topSellerRepository.getValue());
    }

    @Override
    public void inject(ProductListFragment2 target) {
        target.viewModelFactory3 = assistedViewModelFactory();
    }

    @Override
    public void inject(PasswordChangeFragment target) {
        target.requestHandler = new CustomerLoginHandler(apiClient());
        target.injectedService = mobileShopSession.getValue();
        target.injectedStore = sharedPrefsWrapper.getValue();
    }

    @Override
    public void inject(TicketListFragment2 target) {
        target.viewModelFactory = ticketListViewModels();
    }

    @Override
    public void inject(TicketListFragment3 target) {
        target.timeSource = networkTimeUtils;
        target.assistedFactory = ticketListViewModels();
        target.sessionState = mobileShopSession.getValue();
    }

    @Override
    public void inject(ReceiptFragment target) {
        target.sharedPrefsWrapper = sharedPrefsWrapper.getValue();
        target.viewModelFactoryProvider = viewModelFactory();
    }

    @Override
    public void inject(LocationFragment target) {
        target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(AccountDeletionFragment target) {
        target.setViewModelFactoryProvider(viewModelFactory());
    }

    @Override
    public ClientIdProvider getClientIdProvider() {
        // A new provider over the context on each call.
        return new ClientIdProvider(context);
    }

    @Override
    public IntentFactory ticketIntents() {
        return new TicketIntentFactory(new TicketIntentBuilderImpl(context));
    }

    @Override
    public TicketMetaRepository getTicketRepository() {
        return ticketMetaRepository.getValue();
    }

    @Override
    public ProductRepository getProductRepository() {
        return productRepository.getValue();
    }

    @Override
    public void inject(InspectionEvent target) {
        target.setProductPresetRepository(productPresetRepository.getValue());
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences.getValue();
    }

    @Override
    public NetworkTimeUtils getNetworkTimeUtils() {
        return networkTimeUtils;
    }

    @Override
    public MobileShopSession getMobileShopSession() {
        return mobileShopSession.getValue();
    }

    @Override
    public Tracker getTracking() {
        // Read from the registry on each call; the component holds no tracker of its own.
        return TrackerRegistry.getTracker();
    }

    @Override
    public void inject(TripListFragment target) {
        // The fragment's factory builds a new loader on each call, over the shared trip and ticket
        // repositories and the shared clock.
        target.viewModelFactory = () -> new TripTicketsLoader(tripRepository.getValue(), ticketMetaRepository.getValue(), networkTimeUtils);
    }

    @Override
    public void inject(TickeosTicketActivity target) {
        target.setTimeSource(networkTimeUtils);
    }

    @Override
    public void inject(TicketUserEditFragment target) {
        target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(TicketUserListFragment target) {
        target.viewModelFactory = viewModelFactory();
        target.session = mobileShopSession.getValue();
    }

    @Override
    public void inject(TicketInvocationListFragment target) {
        target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(CreditListFragment target) {
        target.setViewModelFactoryProvider(viewModelFactory());
    }

    @Override
    public void inject(TicketDownloadWorker target) {
        target.setCoDispatchers(coDispatchers);
        target.setTicketMetaRepository(ticketMetaRepository.getValue());
        target.setTicketRepository(ticketRepository.getValue());
        // Each injected worker gets its own download state receiver.
        target.setTicketDownloadStateReceiver(new TicketDownloadStateReceiverImpl());
        target.setTicketRequestHandler(new TicketRequestHandlerImpl(apiClient()));
        target.setNetworkTimeUtils(networkTimeUtils);
        target.setTicketStorageHelper(ticketStorageHelper.getValue());
    }

    @Override
    public void inject(CustomerDataFragment target) {
        target.setMobileShopSession(mobileShopSession.getValue());
        // This fragment uses a different factory class, but it is built over the same view model
        // map as the others.
        target.setViewModelFactoryProvider(new MobileShopViewModelFactory(viewModels()));
    }

    /**
     * Closes the shop database; the component makes no new objects over it afterwards.
     */
    @Override
    public void release() {
        // Checking isInitialized avoids opening the database only to close it.
        if (database.isInitialized()) {
            database.getValue().close();
        }
    }

    @Override
    public void inject(InfoOptionFragment target) {
        target.viewModelFactory = assistedViewModelFactory();
    }

    @Override
    public void inject(PaymentListFragment target) {
        target.setViewModelFactoryProvider(viewModelFactory());
        target.setCartContextStorage(cartContextStorage.getValue());
    }

    @Override
    public void inject(ProductFragment target) {
        target.viewModelFactory = assistedViewModelFactory();
        target.setMobileShopSession(mobileShopSession.getValue());
        // Favorite dialogs are built per context, just as for ExternalProductFragment.
        target.setFavoriteManagerFactory(c -> new FavoriteSaveDialog(c, new ProductActionHandler(c)));
    }

    @Override
    public void inject(ProductVoucherFragment target) {
        target.viewModelFactory = assistedViewModelFactory();
        target.setSharedPrefsWrapper(sharedPrefsWrapper.getValue());
    }

    @Override
    public void inject(TicketSyncWorker target) {
        target.setTicketRepository(ticketRepository.getValue());
        target.setTripRepository(tripRepository.getValue());
        // A credit repository is built over the database for this worker instead of the shared
        // creditRepository holder.
        target.setCreditRepository(new CreditRepository(database.getValue()));
        target.setTicketMetaRepository(ticketMetaRepository.getValue());
        target.setSyncRequestHandler(new SyncRequestHandlerImpl(apiClient()));
        target.setTicketStorageHelper(ticketStorageHelper.getValue());
        // Sync and ticket requests go through separate handlers, each wrapping apiClient().
        target.setTicketRequestHandler(new TicketRequestHandlerImpl(apiClient()));
        target.setMobileShopSession(mobileShopSession.getValue());
        target.setMNetworkTimeUtils(networkTimeUtils);
        // The download use case authenticates resource downloads with the htaccess credentials
        // through BasicAuthHeaderProvider.
        target.setResourceDownloadUseCase(new ResourceDownloadUseCase(context, new BasicAuthHeaderProvider(getHtaccessRepository()),
                new ResourceRequestHandler(apiClient()), logMessageRepository.getValue()));
    }

    @Override
    public void register(ResourceRepositoryWrapper target) {
        target.setCoDispatchers(coDispatchers);
        target.setResourceRepository(resourceRepository.getValue());
    }

    @Override
    public void inject(SubProductChoiceView target) {
        target.setProductRepository(productRepository.getValue());
        target.setCoDispatchers(coDispatchers);
    }

    @Override
    public void register(SummaryFragment target) {
        target.setMobileShopSession(mobileShopSession.getValue());
        target.setSharedPrefsWrapper(sharedPrefsWrapper.getValue());
        target.setViewModelFactoryProvider(viewModelFactory());
        target.setCartContextStorage(cartContextStorage.getValue());
    }

    @Override
    public void inject(TConnectBrowserFragment target) {
        // A saved-state map with the browser view model only, built for each injection. The
        // factory combines it with the plain view model map for each owner.
        Map<Class<? extends ViewModel>, SavedStateViewModelFactory<?>> savedState = new HashMap<>();
        savedState.put(TConnectBrowserViewModel.class, handle -> new TConnectBrowserViewModel(handle, tConnectRepository.getValue(),
                new TConnectRequestHandlerImpl(apiClient()), mobileShopSession.getValue()));
        target.setViewModelFactoryProvider((owner, defaultArgs) -> new MobileShopViewModelSavedStateHandleFactory(owner, defaultArgs,
                viewModels(), savedState));
    }

    @Override
    public void inject(TicketMetaRepositoryWrapper target) {
        target.setTicketMetaRepository(ticketMetaRepository.getValue());
        target.setCoDispatchers(coDispatchers);
    }

    @Override
    public void inject(TicketRepositoryWrapperImpl target) {
        target.setCoDispatchers(coDispatchers);
        target.setTicketRepository(ticketRepository.getValue());
    }

    @Override
    public void inject(ManifestSyncWorker target) {
        // The manifest, product and message handlers take the network client's repository as well
        // as the client itself.
        target.setManifestRequestHandler(new ManifestRequestHandlerImpl(apiClient(), networkClient.getValue().repository));
        target.setProductRequestHandler(new ProductRequestHandlerImpl(apiClient(), networkClient.getValue().repository));
        target.setSharedPrefs(sharedPrefsWrapper.getValue());
        target.setMobileShopSession(mobileShopSession.getValue());
        target.setNetworkTimeUtils(networkTimeUtils);
        target.setCoDispatchers(coDispatchers);
        target.setProductRepository(productRepository.getValue());
        target.setFavoriteRepository(favoriteRepository.getValue());
        target.setMessagesRepository(messageRepository.getValue());
        target.setProductPresetRepository(productPresetRepository.getValue());
        target.setJson(Json.Default);
        target.setTConnectRepository(tConnectRepository.getValue());
        target.setHtaccessRepository(getHtaccessRepository());
        target.setHtaccessHeaderUseCase(new BasicAuthHeaderProvider(getHtaccessRepository()));
        target.setProductPresetsRequestHandler(new ProductPresetsRequestHandler(apiClient()));
        target.setMessagesRequestHandler(new MessagesRequestHandler(apiClient(), networkClient.getValue().repository));
        target.setHolidayRepository(new HolidayRepository(database.getValue().getHolidayDao()));
        target.setSemesterRepository(new SemesterRepositoryImpl(database.getValue().getTicketRepository()));
        // The worker gets a new customer storage repository built over the shared session and
        // database.
        target.setCustomerStorageRepository(customerStorageRepository());
    }

    @Override
    public void inject(ResourceWorker target) {
        // In this worker, one request handler serves both the client setter and the downloader.
        ResourceRequestHandler resourceRequestHandler = new ResourceRequestHandler(apiClient());
        target.setResourceApiClient(resourceRequestHandler);
        target.setResourceRepository(resourceRepository.getValue());
        target.setResourceDownloader(new ResourceDownloadUseCase(context, new BasicAuthHeaderProvider(getHtaccessRepository()),
                resourceRequestHandler, logMessageRepository.getValue()));
    }

    @Override
    public void inject(LogWorker target) {
        target.setLogMessageRepository(logMessageRepository.getValue());
        target.setLogRequestHandler(new RemoteLogRequestHandler(apiClient()));
    }

    @Override
    public void inject(LogSink target) {
        target.setLogMessageRepository(logMessageRepository.getValue());
    }

    @Override
    public void inject(ProductRepositoryWrapperImpl target) {
        target.setCoDispatchers(coDispatchers);
        target.setProductRepository(productRepository.getValue());
    }

    @Override
    public void inject(ProductActionHandler target) {
        target.favoriteRepository = favoriteRepository.getValue();
        target.coDispatchers = coDispatchers;
    }

    @Override
    public void inject(SQLiteToRoomMigrationHelper target) {
        target.setCoDispatchers(coDispatchers);
        // The migration reads legacy favorites from the shared preferences wrapper.
        target.setLegacyMigrations(new FavoriteMigration(sharedPrefsWrapper.getValue()));
        target.setTicketUserRepository(ticketUserRepository.getValue());
        target.setFavoriteRepository(favoriteRepository.getValue());
        target.setTicketMetaRepository(ticketMetaRepository.getValue());
        target.setStorageRepository(customerStorageRepository());
    }

    @Override
    public BackendChangeUseCaseImpl getBackendChangeUseCase() {
        return backendChangeUseCase.getValue();
    }

    @Override
    public void injectBackendListFragment(BackendListFragment target) {
        // A constructor reference, so each view model the fragment asks for is new and takes
        // nothing from the component.
        target.viewModelFactoryProvider = BackendListViewModel::new;
    }

    @Override
    public void inject(TopSellerRepositoryWrapperImpl target) {
        target.setCoDispatchers(coDispatchers);
        target.setTopSellerRepository(topSellerRepository.getValue());
    }

    @Override
    public void inject(ShopResultHandler target) {
        target.coDispatchers = coDispatchers;
        // The handler's customer data requests go through apiClient() and so carry the session's
        // credentials.
        target.customerDataHandler = new CustomerDataRequestHandlerImpl(apiClient());
        target.mobileShopSession = mobileShopSession.getValue();
        target.scope = scope;
        target.tConnectRepository = tConnectRepository.getValue();
    }
}
