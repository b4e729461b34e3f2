/*
 * Wires the app's object graph by hand in two levels. AppComponent owns twelve AtomicReference
 * slots, each cached with DoubleCheck, plus the IntentSupplier-style wrappers over some of them.
 * SessionComponent is created per session through ArgumentsBuilder, and its constructor builds
 * networking, authentication, storage, check-in, payment, wallet, booking and view-model providers
 * in dependency order. SessionComponent.inject fills a CiboState root with the Android injector
 * map, the startup contributions, the installation id, a TicketLibraryImpl built over the app
 * slots, and the startup routine. Each injector factory makes a new injector per Android object;
 * the injector casts that object and assigns its fields from session providers. The expected order
 * is create(), getAction(), the builder setters including reset(), seedInstance and build(), then
 * inject with the seeded root.
 */
package app.core;

import eos.CustomerManagerImpl;
import eos.XixoDashboardViewModel;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import io.ktor.client.HttpClient;
import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;
import dagger.internal.Preconditions;
import dagger.internal.DaggerCollections;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.lifecycle.LiveData;

import de.rendavia.cibo.TicketInspectionService;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.GenericHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.cibo.receiver.CheckinTimeoutReceiver;
import de.rendavia.cibo.receiver.ContinueJourneyActionReceiver;
import de.rendavia.mobileapi.db.room.AppDatabase;
import eos.ChooseStationFragment;
import eos.DashboardFragment;

import java.io.File;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.spec.SecretKeySpec;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Groups the graph's types as nested static classes. create() hands out the app-level component,
 * and sessions, injectors and injector factories are reached from that component.
 */
public final class AppComponents {

    /**
     * Each call returns a new AppComponent with its own twelve reference slots, so two results of
     * create() share no state. A caller must keep one instance for sessions and host activities to
     * see the same slots.
     */
    public static ActionProvider create() {
        new EmptyBuilder();
        return new AppComponent();
    }

    public static final class EmptyBuilder {}

    /**
     * The app-level half of the graph. It creates the shared AtomicReference slots once per
     * instance and wraps several of them in supplier objects, which every session reads through
     * its parent field while it is being constructed.
     */
    public static final class AppComponent implements ActionProvider {

        /**
         * getAction passes this reference, so each ArgumentsBuilder, and every session built from
         * it, is tied to this very component and its slots.
         */
        public final AppComponent self = this;
        /**
         * The AtomicReference slots live on the app-level component and are wrapped by
         * CachingProviders.cached. Host activities, the ticket library, LegalFragment and the
         * navigator wrappers all read and write them through these providers. Handing out a new
         * reference per get() would give each consumer its own slot, and values stored by one
         * would not be seen by the others.
         */
        public final Provider<AtomicReference<Function3<Context, androidx.lifecycle.LifecycleOwner, eos.HighlightedTabProvider, de.rendavia.cibo.DrawerController>>> fnRef =
                DoubleCheck.provider(AtomicReferenceFactory3.Holder.instance);
        /**
         * Uses the same pattern as fnRef. DoubleCheck memoizes the first value from the holder
         * factory, so every get() on this provider returns the same AtomicReference for the life
         * of the component.
         */
        public final Provider<AtomicReference<Function0<androidx.fragment.app.Fragment>>> fragmentRef =
                DoubleCheck.provider(AtomicReferenceSupplier3.Holder.INSTANCE);
        public final Provider<AtomicReference<Function2<Context, HasLifecycle, BottomNavigationController>>> dialogFnRef =
                DoubleCheck.provider(AtomicReferenceFactory5.Holder.INSTANCE);
        /**
         * intentRef, supplierIntentRef, holderIntentRef, launchIntentRef, secondHolderIntentRef
         * and intentHolderRef all hold Intent values but are distinct fields with distinct holder
         * factories. Which slot a consumer touches depends on which provider or wrapper it was
         * handed.
         */
        public final Provider<AtomicReference<Intent>> intentRef =
                DoubleCheck.provider(IntentRefFactory.Holder.INSTANCE);
        /**
         * Read through two wrappers built in the constructor, intentRefSupplier and
         * shareIntentProvider. Both wrappers hold the same memoized provider and therefore observe
         * the same slot.
         */
        public final Provider<AtomicReference<Intent>> supplierIntentRef =
                DoubleCheck.provider(AtomicReferenceSupplier2.AtomicReferenceHolder.INSTANCE);
        /**
         * Holds an IntentChoice. It is paired with supplierIntentRef inside shareIntentProvider
         * and passed as a raw slot to the ticket library in SessionComponent.inject.
         */
        public final Provider<AtomicReference<IntentChoice>> screenStateRef =
                DoubleCheck.provider(AtomicReferenceFactory.InstanceHolder.INSTANCE);
        public final Provider<AtomicReference<Intent>> holderIntentRef =
                DoubleCheck.provider(AtomicReferenceSupplier.Holder.INSTANCE);
        /**
         * A slot for a Function1 taking a Continuation. ReferenceProvider in the constructor wraps
         * it, and each session hands that wrapper to LogoutUseCaseProvider.
         */
        public final Provider<AtomicReference<Function1<Continuation<? super Unit>, Object>>> inspectionRef =
                DoubleCheck.provider(AtomicFunctionFactory.Holder.INSTANCE);
        /**
         * Holds a ChangeCredentialsIntent. SessionComponent.inject passes this slot, unwrapped, to
         * TicketLibraryImpl.
         */
        public final Provider<AtomicReference<ChangeCredentialsIntent>> startupFlagRef =
                DoubleCheck.provider(AtomicReferenceProvider.Holder.INSTANCE);
        /**
         * IntentHostFragmentInjector reads the current value of this slot to give LegalFragment
         * its intent. The same slot object is handed to the ticket library in inject, so a value
         * the library stores here is what a later LegalFragment injection picks up.
         */
        public final Provider<AtomicReference<Intent>> launchIntentRef =
                DoubleCheck.provider(AtomicReferenceFactory2.Holder.INSTANCE);
        public final Provider<AtomicReference<Intent>> secondHolderIntentRef =
                DoubleCheck.provider(IntentRefFactory2.Holder.INSTANCE);
        /**
         * Backs the intentHolder wrapper below. It is also passed as a raw slot to
         * TicketLibraryImpl, so the library and the IntentSupplier-based consumers share one
         * value.
         */
        public final Provider<AtomicReference<Intent>> intentHolderRef =
                DoubleCheck.provider(AtomicReferenceFactory4.InstanceHolder.INSTANCE);
        /**
         * These wrappers are built once in the constructor. Sessions copy them from parent when
         * they are constructed, so every SessionComponent made from this component shares the same
         * wrapper objects.
         */
        public final ReferenceProvider referenceProvider;
        public final IntentSupplier intentHolder;
        public final IntentSupplier intentSupplier;
        public final IntentRefSupplier intentRefSupplier;
        public final ShareIntentProvider shareIntentProvider;
        public final IntentSupplier intentRefHolder;
        public final IntentSupplier secondIntentRefHolder;

        /**
         * Java runs the field initializers above before this body, so the memoized slot providers
         * exist when the wrappers receive them. Each wrapper takes the provider, not its current
         * value, so the slot is resolved only when the wrapper itself is asked.
         */
        public AppComponent() {
            // The raw cast lets the generic Function1 slot provider pass into ReferenceProvider's
            // constructor without a matching type argument.
            this.referenceProvider = new ReferenceProvider((Provider) inspectionRef);
            this.intentHolder = new IntentSupplier(intentHolderRef);
            this.intentSupplier = new IntentSupplier(intentRef);
            this.intentRefSupplier = new IntentRefSupplier(supplierIntentRef);
            // Combines the IntentChoice slot with the supplier Intent slot. NavigatorProvider
            // receives this wrapper alongside the single-slot wrappers.
            this.shareIntentProvider = new ShareIntentProvider(screenStateRef, supplierIntentRef);
            // intentRefHolder goes to NavigatorProvider in each session. secondIntentRefHolder
            // wraps a different slot, and that slot also reaches the ticket library directly.
            this.intentRefHolder = new IntentSupplier(holderIntentRef);
            this.secondIntentRefHolder = new IntentSupplier(secondHolderIntentRef);
        }

        /**
         * Returns a new ArgumentsBuilder bound to this component on each call. Sessions built from
         * any of these builders read this component's slots and wrappers, so all sessions of one
         * app component share them.
         */
        @Override
        public final TicketComponent.ComponentBuilder getAction() {
            return new ArgumentsBuilder(self);
        }
    }

    /**
     * The session-level component. Its constructor wires every session provider in dependency
     * order, inject() fills the CiboState root, and the accessor methods hand out cached feature
     * objects to callers of TicketComponent.
     */
    public static final class SessionComponent implements TicketComponent {
        public final SessionComponent self = this;
        public final AppComponent appComponent;
        public final Context context;
        public final CoroutineScopeHolder scope;
        public final ZoneId zoneId;
        public final TaskRunner lifecycleScope;
        public final TenantConfig sessionConfig;
        public final String sessionName;
        /**
         * Each of these injector-factory providers returns a new factory per get(). The factories
         * hold this session and build one injector for each Android object they are asked to
         * inject.
         */
        public final Provider<AndroidInjector.Factory> checkinTimeoutReceiverFactory;
        public final Provider<AndroidInjector.Factory> journeyFragmentFactory;
        public final Provider<AndroidInjector.Factory> bookingFragmentFactory;
        public final Provider<AndroidInjector.Factory> checkinStatusFragmentFactory;
        public final Provider<AndroidInjector.Factory> dashboardHostActivityFactory;
        public final Provider<AndroidInjector.Factory> accountHostActivityFactory;
        public final Provider<AndroidInjector.Factory> genericHostActivityFactory;
        public final Provider<AndroidInjector.Factory> accountMenuFragmentFactory;
        public final Provider<AndroidInjector.Factory> intentHostFragmentFactory;
        public final Provider<AndroidInjector.Factory> appInfoFragmentFactory;
        public final Provider<AndroidInjector.Factory> loginFragmentFactory;
        public final Provider<AndroidInjector.Factory> registrationFragmentFactory;
        public final Provider<AndroidInjector.Factory> paymentMethodsFragmentFactory;
        public final Provider<AndroidInjector.Factory> sepaDetailFragmentFactory;
        public final Provider<AndroidInjector.Factory> sepaAddFragmentFactory;
        public final Provider<AndroidInjector.Factory> accountSettingsFragmentFactory;
        public final Provider<AndroidInjector.Factory> continueJourneyActionReceiverFactory;
        public final Provider<AndroidInjector.Factory> ticketInspectionServiceFactory;
        public final Provider<AndroidInjector.Factory> permissionOnboardingFragmentFactory;
        /**
         * scopeProvider, contextProvider and zoneIdProvider wrap constructor arguments with
         * InstanceFactory, so every get() returns that same argument object.
         */
        public final Provider scopeProvider;
        public final Provider contextProvider;
        public final ShopPreferencesProvider preferencesFileProvider;
        public final Provider<DeviceKeyStore> deviceKeyStoreProvider;
        public final EncryptedStoreProvider encryptedStoreProvider;
        public final Provider<String> installationIdProvider;
        public final AuthenticatedInterceptorsProvider authenticatedInterceptorsProvider;
        public final BaseInterceptorsProvider baseInterceptorsProvider;
        public final SdkSettingsProvider sdkSettingsProvider;
        public final Provider<TenantHeaderInterceptor> tenantHeaderInterceptorProvider;
        public final Provider<AuthorizationInterceptor> clientInfoInterceptorProvider;
        /**
         * A SetFactory collects a new set from its member providers on every get(). The HTTP
         * client built over it is cached with DoubleCheck, so later reads of the client reuse the
         * first one built.
         */
        public final SetFactory baseInterceptorSetProvider;
        public final Provider<okhttp3.OkHttpClient> baseHttpClientProvider;
        public final Provider<Json> jsonConverterProvider;
        public final SdkBaseUrlProvider baseUrlProvider;
        public final Provider<HttpClient> baseRetrofitProvider;
        public final DependencyFactory3 authApiProvider;
        public final Provider extraConfigProvider;
        public final Provider<RequestAuthTokenUsecase> tokenRefresherProvider;
        public final Provider<AuthProvider> tokenAuthenticatorProvider;
        public final Provider<TokenRepository> tokenStoreProvider;
        public final Provider<AuthManagerImpl> authSessionProvider;
        public final Provider<AuthInterceptor> authInterceptorProvider;
        public final SetFactory authenticatedInterceptorSetProvider;
        public final Provider<okhttp3.OkHttpClient> authenticatedHttpClientProvider;
        public final Provider<HttpClient> authenticatedRetrofitProvider;
        public final AccountApiProvider accountApiProvider;
        public final ServiceProviderFactory profileApiProvider;
        public final Provider<LoginManagerImpl> loginManagerProvider;
        public final Provider<JwtTokenManager> userSessionManagerProvider;
        public final Provider<CiboAuthService> sessionCoordinatorProvider;
        public final Provider<ServiceFacade> checkinManagerProvider;
        public final NotificationChannelsProvider notificationChannelsProvider;
        public final Provider<CheckinNotificationStartup> checkinNotificationStartupProvider;
        public final Provider<AssistedXOutNotifier> activeCheckinStartupProvider;
        public final Provider<TimeoutNotificationScheduler> checkinTimeoutSchedulerProvider;
        public final Provider<TicketExpiryStartup> ticketExpiryStartupProvider;
        public final Provider<TimeProvider> timeProviderProvider;
        public final Provider<SharedPreferences> optimizeResultsPreferencesProvider;
        public final Provider<OptimizeResultsRepositoryImpl> customerDataManagerProvider;
        public final Provider<NotificationChannelSetup> backgroundNotificationStartupProvider;
        public final SessionResetProvider sessionResetProvider;
        public final Provider zoneIdProvider;
        public final Provider<BillingDiComponent> billingComponentProvider;
        public final CustomerApiProvider customerApiProvider;
        public final CustomerCacheProvider customerCacheProvider;
        public final Provider<CustomerManagerImpl> customerRepositoryProvider;
        public final Provider<ServiceLiveData.ContextHolder> proximityClientProvider;
        public final Provider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> inspectionStateProvider;
        public final Provider<LiveData<Resource<SignalQuality>>> signalQualityProvider;
        public final SdkTenantSettingsProvider tenantSettingsProvider;
        public final Provider<TenantConfig2> tenantRepositoryProvider;
        public final Provider<BookingCache> bookingCacheProvider;
        public final Provider<BestPriceService> bestPriceServiceProvider;
        public final FeatureTogglesProvider featureTogglesProvider;
        public final XiXoTicketUseCasesFactory ticketStatusUpdaterFactory;
        public final Provider<XiXoTicketUseCases> ticketStatusUpdaterProvider;
        public final Provider<BarcodeLoader> ticketCacheProvider;
        public final Provider<TicketActivityHandler> ticketStoreProvider;
        public final Provider<TicketIntentFactory> ticketStatusSourceProvider;
        public final CheckinEligibilityProvider checkinEligibilityProvider;
        public final Provider<AppDatabase> appDatabaseProvider;
        public final Provider<DatabaseDao> paymentMethodDaoProvider;
        /**
         * MapFactory yields a map of resolved values keyed by payment method type. The
         * MapProviderFactory maps further down yield providers instead, so their values are
         * created only when a key is requested.
         */
        public final MapFactory paymentMethodMappersProvider;
        public final PaymentMethodLocalSourceProvider paymentMethodLocalSourceProvider;
        public final ProviderWrapper3 paymentMethodApiProvider;
        public final PaymentRepository2Factory paymentMethodRemoteSourceProvider;
        /**
         * Handler map for the payment repository and payment method actions, with entries for both
         * SEPA and DUMMY.
         */
        public final MapFactory paymentMethodHandlersProvider;
        public final Provider<ViewModelHost> paymentMethodRepositoryProvider;
        public final WalletStoreFileProvider walletStoreFileProvider;
        public final Provider<JourneyOptionsMapper> walletStoreProvider;
        public final WalletBackupFileProvider walletBackupFileProvider;
        public final Provider<JourneyOptionsMapper> walletBackupStoreProvider;
        public final Provider<ContactsRepository> walletStateStoreProvider;
        public final Provider<JourneyOptionsModel> walletRepositoryProvider;
        public final Provider<ComponentBase> walletManagerProvider;
        public final WebLinkHandlerProvider webLinkHandlerProvider;
        public final PaymentLinkHandlerProvider paymentLinkHandlerProvider;
        public final LoginLinkHandlerProvider loginLinkHandlerProvider;
        public final LogoutLinkHandlerProvider logoutLinkHandlerProvider;
        public final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
        public final LogoutUseCaseProvider logoutUseCaseProvider;
        public final Provider<LogoutHandler> logoutHandlerProvider;
        public final CustomerAccessProvider customerAccessProvider;
        public final Provider<AdFetcher> inputValidatorProvider;
        public final ProfileUpdateUseCaseProvider profileUpdateUseCaseProvider;
        public final Provider<CredentialStore> credentialStoreProvider;
        public final CredentialChangeUseCaseProvider credentialChangeUseCaseProvider;
        public final CredentialCheckUseCaseProvider credentialCheckUseCaseProvider;
        public final Provider<AccountSettings> accountActionsProvider;
        public final Provider<AccountFeature> accountFeatureProvider;
        public final Provider<NavigationCallbacks> productCacheProvider;
        public final Provider<CarsharingDataSource> productRepositoryProvider;
        public final ProductSettingsProvider productSettingsProvider;
        public final Provider<MapViewFactory> productFeatureProvider;
        public final Provider<TenantConfig2> bookingTenantConfigProvider;
        public final Provider<BookingCheckout> bookingCheckoutProvider;
        public final PaymentMethodLookupProvider paymentMethodLookupProvider;
        public final Provider<CommonIntents> navigatorProvider;
        public final BookingNavigatorProvider bookingNavigatorFactory;
        public final Provider<BookingNavigator> bookingNavigatorProvider;
        public final Provider<BookingFeature> bookingFeatureProvider;
        public final Provider<StyleRegistry> styleRegistryProvider;
        public final Provider<ActionHandler7> styleFeatureProvider;
        public final Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> onboardingSettingsProvider;
        public final Provider<OnboardingPageInfoProvider> onboardingRepositoryProvider;
        public final Provider<OnboardingComponent> onboardingFeatureProvider;
        public final PaymentMethodActionsProvider paymentMethodActionsProvider;
        public final WalletAddUseCaseProvider walletAddUseCaseProvider;
        public final WalletRemoveUseCaseProvider walletRemoveUseCaseProvider;
        public final WalletStateUseCaseProvider walletStateUseCaseProvider;
        public final Provider<WalletSyncScheduler> walletSyncSchedulerProvider;
        public final WalletSettingsProvider walletSettingsProvider;
        public final ChooseStationViewModelFactory checkinStatusViewModelProvider;
        public final DependencyProvider loginViewModelProvider;
        public final RegistrationViewModelProvider registrationViewModelProvider;
        public final PairedProvider paymentMethodsViewModelProvider;
        public final SepaDetailViewModelProvider sepaDetailViewModelProvider;
        public final ProviderFactory9 sepaFormHandlerProvider;
        public final Provider<PaymentMethodFormHandlers> paymentMethodFormHandlersProvider;
        public final CompositeProvider2 sepaAddViewModelProvider;
        public final InspectionViewModelProvider inspectionViewModelProvider;
        public final Provider<ViewModelFactory> viewModelFactoryProvider;
        public final PaymentMethodClearablesProvider paymentMethodClearablesProvider;
        public final Provider<SessionDataCleaner> backgroundConfigProvider;
        public final Provider<Handler> mainHandlerProvider;

        /**
         * The arguments come from ArgumentsBuilder.build(). keyStoreFactory and lifecycleScope are
         * new per build, pathSets may be a default instance, and extraConfig may be null. The
         * other arguments passed the builder's null checks.
         */
        public SessionComponent(AppComponent appComponent, TenantConfig sessionConfig, PathSets pathSets,
                KeyStoreFactory keyStoreFactory, DatabaseConfig databaseConfig, TaskRunner lifecycleScope,
                Context context, CoroutineScopeHolder scope, String sessionName, ZoneId zoneId,
                Event2 extraConfig) {
            this.appComponent = appComponent;
            this.context = context;
            this.scope = scope;
            this.zoneId = zoneId;
            this.lifecycleScope = lifecycleScope;
            this.sessionConfig = sessionConfig;
            this.sessionName = sessionName;
            // These lambdas capture this. The injectors they lead to read fields assigned further
            // down this constructor, so none of them may be invoked before the constructor
            // returns.
            checkinTimeoutReceiverFactory = () -> new CheckinTimeoutReceiverInjectorFactory(appComponent, this);
            journeyFragmentFactory = () -> new JourneyFragmentInjectorFactory(appComponent, this);
            bookingFragmentFactory = () -> new BookingFragmentInjectorFactory(appComponent, this);
            checkinStatusFragmentFactory = () -> new CheckinStatusFragmentInjectorFactory(appComponent, this);
            dashboardHostActivityFactory = () -> new DashboardHostActivityInjectorFactory(appComponent, this);
            accountHostActivityFactory = () -> new AccountHostActivityInjectorFactory(appComponent, this);
            genericHostActivityFactory = () -> new GenericHostActivityInjectorFactory(appComponent, this);
            accountMenuFragmentFactory = () -> new AccountMenuFragmentInjectorFactory(appComponent, this);
            intentHostFragmentFactory = () -> new IntentHostFragmentInjectorFactory(appComponent, this);
            appInfoFragmentFactory = () -> new AppInfoFragmentInjectorFactory(appComponent, this);
            loginFragmentFactory = () -> new LoginFragmentInjectorFactory(appComponent, this);
            registrationFragmentFactory = () -> new RegistrationFragmentInjectorFactory(appComponent, this);
            paymentMethodsFragmentFactory = () -> new PaymentMethodsFragmentInjectorFactory(appComponent, this);
            sepaDetailFragmentFactory = () -> new SepaDetailFragmentInjectorFactory(appComponent, this);
            sepaAddFragmentFactory = () -> new SepaAddFragmentInjectorFactory(appComponent, this);
            accountSettingsFragmentFactory = () -> new AccountSettingsFragmentInjectorFactory(appComponent, this);
            continueJourneyActionReceiverFactory = () -> new ContinueJourneyActionReceiverInjectorFactory(appComponent, this);
            ticketInspectionServiceFactory = () -> new TicketInspectionServiceInjectorFactory(appComponent, this);
            permissionOnboardingFragmentFactory = () -> new PermissionOnboardingFragmentInjectorFactory(appComponent, this);
            // InstanceFactory.create rejects null, so a null scope or context would fail here with
            // NullPointerException. The builder already rejects both.
            scopeProvider = InstanceFactory.create(scope);
            contextProvider = InstanceFactory.create(context);
            // Not wrapped in DoubleCheck or SingleCheck, unlike the key store on the next line.
            // EncryptedStoreProvider is unscoped as well, so caching of the store happens in the
            // cached consumers that hold it, such as tokenStoreProvider.
            preferencesFileProvider = new ShopPreferencesProvider(contextProvider);
            // One DeviceKeyStore per session. inject() and AccountSettingsFragmentInjector call
            // get() more than once and rely on this to read the key from the same store each time.
            deviceKeyStoreProvider = DoubleCheck.provider(new DeviceKeyStoreProvider(contextProvider));
            // The raw cast passes the typed DeviceKeyStore provider where EncryptedStoreProvider
            // expects an untyped one.
            encryptedStoreProvider = new EncryptedStoreProvider(preferencesFileProvider, (Provider) deviceKeyStoreProvider);
            InstallationIdLoader installationIdLoader = new InstallationIdLoader(contextProvider, encryptedStoreProvider);
            // The installation id is loaded once per session through the context and the encrypted
            // store, then cached. inject() copies it into root.clientId.
            installationIdProvider = DoubleCheck.provider(new InstallationIdProvider(installationIdLoader));
            // Both interceptor lists come from the same PathSets. This authenticated list feeds
            // the authenticated client, and the next one feeds the unauthenticated client.
            authenticatedInterceptorsProvider = new AuthenticatedInterceptorsProvider(pathSets);
            baseInterceptorsProvider = new BaseInterceptorsProvider(pathSets);
            sdkSettingsProvider = new SdkSettingsProvider(sessionConfig);
            // SingleCheck caches the tenant header interceptor built from the SDK settings. The
            // same provider goes into both interceptor sets below, so both clients normally share
            // one instance, although SingleCheck may build more than one under concurrent first
            // calls.
            tenantHeaderInterceptorProvider = SingleCheck.provider(new TextProvider(sdkSettingsProvider));
            // DoubleCheck gives one client-info interceptor per session. The same instance sits in
            // both interceptor sets and is what getLogger() returns.
            clientInfoInterceptorProvider = DoubleCheck.provider(new ClientInfoInterceptorProvider(contextProvider));
            // builder(2, 1) is sized for two single providers and one collection provider,
            // matching the three add calls that follow.
            SetFactory.Builder baseInterceptors = SetFactory.builder(2, 1);
            baseInterceptors.addCollectionProvider(baseInterceptorsProvider);
            baseInterceptors.addProvider(tenantHeaderInterceptorProvider);
            baseInterceptors.addProvider(clientInfoInterceptorProvider);
            baseInterceptorSetProvider = baseInterceptors.build();
            // Each client gets its own builder-provider instance from create().
            HttpClientBuilderProvider baseClientBuilder = HttpClientBuilderProvider.create();
            // The unauthenticated OkHttp client, cached per session. Its set carries the
            // path-based base interceptors plus the tenant header and client-info interceptors,
            // but no auth interceptor.
            baseHttpClientProvider = DoubleCheck.provider(new BaseHttpClientProvider(baseClientBuilder, baseInterceptorSetProvider));
            // One JSON configuration, shared by the HTTP clients, the token store, the customer
            // cache, the payment sources and the customer data manager.
            jsonConverterProvider = SingleCheck.provider(SingletonProvider.getInstance());
            baseUrlProvider = new SdkBaseUrlProvider(sessionConfig);
            CallAdapterProvider baseCallAdapter = CallAdapterProvider.create();
            // The base ktor HttpClient combines the base OkHttp client, the JSON converter, the
            // tenant base URL from sessionConfig and a call adapter. It is built on the first
            // get().
            baseRetrofitProvider = SingleCheck.provider(new BaseRetrofitProvider(baseHttpClientProvider, jsonConverterProvider, baseUrlProvider, baseCallAdapter));
            // The auth API sits on the base client. authSessionProvider depends on it,
            // authInterceptorProvider depends on the auth session, and the authenticated client
            // depends on that interceptor. Placing the auth API on the authenticated client would
            // therefore close a dependency cycle.
            authApiProvider = new DependencyFactory3(baseRetrofitProvider, jsonConverterProvider);
            // extraConfig is optional in the builder. A null value becomes Provider.NULL
            // rather than an instance wrapping null, and the token authenticator receives that
            // provider either way.
            extraConfigProvider = InstanceFactory.createNullable(extraConfig);
            // The token refresher is cached and shared by refresherInstance and the authenticator
            // settings, so both reach one instance.
            tokenRefresherProvider = SingleCheck.provider(new SessionProviderFactory(authApiProvider));
            // An unscoped wrapper. Each get() asks tokenRefresherProvider, which returns its
            // cached refresher.
            Provider refresherInstance = new TokenRefresherInstanceProvider(tokenRefresherProvider);
            SdkAuthSettingsProvider authSettings = new SdkAuthSettingsProvider(sessionConfig);
            SdkAuthScopeProvider authScope = new SdkAuthScopeProvider(sessionConfig);
            // Combines the tenant auth settings and the auth scope, both read from sessionConfig,
            // with the refresher provider.
            TokenAuthenticatorSettingsProvider authenticatorSettings =
                    new TokenAuthenticatorSettingsProvider(authSettings, authScope, tokenRefresherProvider);
            // One token authenticator per session. It is built from the optional extra config
            // provider, the refresher wrapper and the settings above.
            tokenAuthenticatorProvider = DoubleCheck.provider(new TokenAuthenticatorProvider(extraConfigProvider, refresherInstance, authenticatorSettings));
            // Tokens are persisted as JSON through the encrypted store. DoubleCheck keeps one
            // store object per session.
            tokenStoreProvider = DoubleCheck.provider(new TokenStoreProvider(encryptedStoreProvider, jsonConverterProvider));
            // Each consumer gets its own IoDispatcherProvider from create() instead of sharing one
            // object.
            IoDispatcherProvider authIoDispatcher = IoDispatcherProvider.create();
            // The auth session is the hub of authentication. The auth interceptor, the login
            // manager and, through inject(), the ticket library all use this one cached instance.
            // The raw casts bridge typed providers to the factory's parameters.
            authSessionProvider = DoubleCheck.provider(new AuthSessionProvider(scopeProvider, (Provider) authApiProvider, tokenAuthenticatorProvider, tokenStoreProvider, (Provider) authIoDispatcher));
            // One auth interceptor per session. It reaches the auth session through the provider
            // it is given, not through a value fixed here.
            authInterceptorProvider = DoubleCheck.provider(new AuthInterceptorProvider((Provider) authSessionProvider));
            // builder(3, 1): three single providers (auth, tenant header, client info) and the
            // authenticated path-based collection.
            SetFactory.Builder authInterceptors = SetFactory.builder(3, 1);
            authInterceptors.addCollectionProvider(authenticatedInterceptorsProvider);
            authInterceptors.addProvider(authInterceptorProvider);
            authInterceptors.addProvider(tenantHeaderInterceptorProvider);
            authInterceptors.addProvider(clientInfoInterceptorProvider);
            authenticatedInterceptorSetProvider = authInterceptors.build();
            HttpClientBuilderProvider authClientBuilder = HttpClientBuilderProvider.create();
            // The same BaseHttpClientProvider type as the base client, but built over the
            // authenticated interceptor set and a separate builder, and cached separately.
            authenticatedHttpClientProvider = DoubleCheck.provider(new BaseHttpClientProvider(authClientBuilder, authenticatedInterceptorSetProvider));
            CallAdapterProvider authCallAdapter = CallAdapterProvider.create();
            // The account, profile, customer and payment method APIs below all sit on this
            // authenticated client.
            authenticatedRetrofitProvider = SingleCheck.provider(new BaseRetrofitProvider(authenticatedHttpClientProvider, jsonConverterProvider, baseUrlProvider, authCallAdapter));
            // Unscoped. The account API is read by the JWT manager, the customer data manager and,
            // through get() at first use, the billing repository.
            accountApiProvider = new AccountApiProvider(authenticatedRetrofitProvider);
            profileApiProvider = new ServiceProviderFactory(authenticatedRetrofitProvider);
            IoDispatcherProvider loginIoDispatcher = IoDispatcherProvider.create();
            ClientProvider2 loginDefaultDispatcher = ClientProvider2.Holder.INSTANCE;
            // One login manager per session. It combines the auth session, the base-client auth
            // API, the profile API on the authenticated client, the encrypted store, an IO
            // dispatcher and a default dispatcher. Most login-aware features in this component
            // depend on it.
            loginManagerProvider = DoubleCheck.provider(new LoginManagerProvider(scopeProvider, authSessionProvider, encryptedStoreProvider, authApiProvider, profileApiProvider, loginIoDispatcher, loginDefaultDispatcher));
            // Raw casts bridge the typed providers to JwtTokenManagerFactory's parameters. The JWT
            // manager also reads the installation id.
            userSessionManagerProvider = DoubleCheck.provider(new JwtTokenManagerFactory(scopeProvider, installationIdProvider, (Provider) accountApiProvider, encryptedStoreProvider, (Provider) loginManagerProvider, contextProvider));
            // The coordinator over the JWT manager and the login manager is the object inject()
            // stores as root.authService, and it also backs sessionResetProvider.
            sessionCoordinatorProvider = DoubleCheck.provider(new SessionCoordinatorProvider((Provider) userSessionManagerProvider, (Provider) loginManagerProvider));
            // One check-in manager per session. Startup contributions, host activities, receivers,
            // view models, the wallet and the ticket library all receive this same cached instance
            // or its provider.
            checkinManagerProvider = DoubleCheck.provider(CheckinManagerFactory.InstanceHolder.INSTANCE);
            // Shared by the four notification and ticket-expiry startups and by the background
            // notification setup.
            notificationChannelsProvider = new NotificationChannelsProvider(contextProvider);
            // The next four startups are cached with DoubleCheck, so repeated inject() calls add
            // the same instances to the start-up set.
            checkinNotificationStartupProvider = DoubleCheck.provider(new CheckinNotificationStartupProvider(scopeProvider, contextProvider, checkinManagerProvider, notificationChannelsProvider));
            activeCheckinStartupProvider = DoubleCheck.provider(new ContextBoundFactory(contextProvider, checkinManagerProvider, notificationChannelsProvider, scopeProvider));
            checkinTimeoutSchedulerProvider = DoubleCheck.provider(new ContextBundleFactory(contextProvider, checkinManagerProvider, notificationChannelsProvider));
            ticketExpiryStartupProvider = DoubleCheck.provider(new TicketExpiryStartupProvider(contextProvider, checkinManagerProvider, encryptedStoreProvider, notificationChannelsProvider));
            // One TimeProvider per session. inject() stores it on the root and feeds it to the
            // startup routine, and tickets, the wallet, the account feature and the inspection
            // tracker read it too.
            timeProviderProvider = DoubleCheck.provider(new TimeProviderFactory(contextProvider));
            // Not cached here: each get() calls getSharedPreferences on the captured context.
            // Android returns the same SharedPreferences object for a given name within a process,
            // and inject() opens this file name again for its SecurePreferences.
            optimizeResultsPreferencesProvider = () -> context.getSharedPreferences("eos.mobileshop", Context.MODE_PRIVATE);
            ClientProvider2 customerDataDispatcher = ClientProvider2.Holder.INSTANCE;
            // One customer data manager per session. inject() adds it to the start-up set directly
            // and also through a Lazy inside CustomerDataStartup, and the product repository and
            // booking checkout depend on it.
            customerDataManagerProvider = DoubleCheck.provider(new OptimizeResultsRepositoryFactory(scopeProvider, accountApiProvider, (Provider) loginManagerProvider, timeProviderProvider, optimizeResultsPreferencesProvider, jsonConverterProvider, customerDataDispatcher));
            backgroundNotificationStartupProvider = DoubleCheck.provider(new NotificationChannelSetupFactory(contextProvider, notificationChannelsProvider));
            // Unscoped, so consumers get a reset object built from the check-in manager and the
            // session coordinator each time they ask. The logout use case, the account actions and
            // the ticket library all receive this provider.
            sessionResetProvider = new SessionResetProvider(checkinManagerProvider, sessionCoordinatorProvider);
            zoneIdProvider = InstanceFactory.create(zoneId);
            customerApiProvider = new CustomerApiProvider(authenticatedRetrofitProvider);
            customerCacheProvider = new CustomerCacheProvider(encryptedStoreProvider, jsonConverterProvider);
            IoDispatcherProvider customerIoDispatcher = IoDispatcherProvider.create();
            // One customer repository per session, built from the login manager, the customer API
            // and the encrypted-JSON cache. It also joins the session-data clearables set and is
            // handed to many view models.
            customerRepositoryProvider = DoubleCheck.provider(new CustomerRepositoryProvider(loginManagerProvider, customerApiProvider, customerCacheProvider, scopeProvider, customerIoDispatcher));
            // The chain from proximity client to inspection LiveData to signal quality is cached
            // with SingleCheck at each step, and the ticket status updater reads the last link.
            proximityClientProvider = SingleCheck.provider(new ProximityClientProvider(contextProvider));
            inspectionStateProvider = SingleCheck.provider(new TicketInspectionLiveDataProvider(proximityClientProvider, checkinManagerProvider));
            signalQualityProvider = SingleCheck.provider(new SignalQualityProvider(inspectionStateProvider));
            tenantSettingsProvider = new SdkTenantSettingsProvider(sessionConfig);
            // The tenant repository is built from sessionConfig's tenant settings and cached with
            // SingleCheck. bookingTenantConfigProvider builds a second cache over a separate
            // TenantConfigProvider.
            tenantRepositoryProvider = SingleCheck.provider(new TenantConfigProvider(tenantSettingsProvider));
            // One booking cache per session, shared by the price, checkout and journey providers
            // in BookingFragmentInjector.
            bookingCacheProvider = DoubleCheck.provider(BookingCacheFactory.InstanceHolder.INSTANCE);
            // Resolved through SdkHolder at each get(), not at construction. The SDK must be
            // available by the time the ticket status updater or the ticket library asks for the
            // service.
            bestPriceServiceProvider = () -> SdkHolder.getSdk().getBestPriceService();
            featureTogglesProvider = new FeatureTogglesProvider(sdkSettingsProvider);
            ClientProvider2 ticketStatusDispatcher = ClientProvider2.Holder.INSTANCE;
            // Combines the context, check-in manager, customer repository, signal quality, tenant
            // repository, best price service, a dispatcher, feature toggles and zone for ticket
            // status updates. The next line caches the result per session.
            ticketStatusUpdaterFactory = new XiXoTicketUseCasesFactory(contextProvider, checkinManagerProvider, customerRepositoryProvider, signalQualityProvider, tenantRepositoryProvider, bestPriceServiceProvider, ticketStatusDispatcher, featureTogglesProvider, zoneIdProvider);
            ticketStatusUpdaterProvider = DoubleCheck.provider(ticketStatusUpdaterFactory);
            ticketCacheProvider = SingleCheck.provider(TicketCacheProvider.create());
            // The ticket store and the status source over it are cached with DoubleCheck. The
            // status source is what the dashboard fragments and the ticket library receive, and
            // getClock() returns the store.
            ticketStoreProvider = DoubleCheck.provider(new TicketStoreProvider(contextProvider, timeProviderProvider, zoneIdProvider, ticketStatusUpdaterProvider, ticketCacheProvider));
            ticketStatusSourceProvider = DoubleCheck.provider(new TicketStatusSourceProvider(ticketStoreProvider));
            ClientProvider2 eligibilityDispatcher = ClientProvider2.Holder.INSTANCE;
            // An unscoped eligibility check over the check-in manager and the customer repository.
            // It is passed to the ticket library and to the journey view model.
            checkinEligibilityProvider = new CheckinEligibilityProvider(checkinManagerProvider, (Provider) customerRepositoryProvider, (Provider) eligibilityDispatcher);
            // The database and the DAO are built once per session from databaseConfig. The DAO
            // provider reads the database through its cached provider.
            appDatabaseProvider = DoubleCheck.provider(new DatabaseSupplier(databaseConfig, contextProvider));
            paymentMethodDaoProvider = DoubleCheck.provider(new DaoProvider(databaseConfig, appDatabaseProvider));
            Provider emptyMapProvider = MapFactory.emptyMapProvider();
            // Payment method bindings are keyed by payment method type.
            MapFactory.Builder mappers = MapFactory.builder(1);
            // If create() returned null, construction stops here with
            // NullPointerException("provider") before the map is built.
            SepaPaymentMethodMapperProvider sepaMapper = SepaPaymentMethodMapperProvider.create();
            if (sepaMapper == null) {
                throw new NullPointerException("provider");
            }
            // SEPA is the single key registered, so lookups for any other payment method type find
            // no mapper in this map.
            mappers.put("SEPA", sepaMapper);
            paymentMethodMappersProvider = mappers.build();
            // The local source converts DAO rows using the mapper map and the shared JSON.
            paymentMethodLocalSourceProvider = new PaymentMethodLocalSourceProvider(paymentMethodDaoProvider, paymentMethodMappersProvider, jsonConverterProvider);
            paymentMethodApiProvider = new ProviderWrapper3(authenticatedRetrofitProvider);
            MapFactory.Builder parsers = MapFactory.builder(1);
            // The parser map for the remote source. Like the mapper map, it has a single SEPA
            // entry.
            DefaultInstanceProvider sepaParser = DefaultInstanceProvider.getInstance();
            if (sepaParser == null) {
                throw new NullPointerException("provider");
            }
            parsers.put("SEPA", sepaParser);
            MapFactory paymentMethodParsers = parsers.build();
            paymentMethodRemoteSourceProvider = new PaymentRepository2Factory(paymentMethodApiProvider, paymentMethodParsers);
            // builder(2) fits the two entries below, SEPA and DUMMY. The same built map also
            // reaches PaymentMethodActionsProvider, so the repository and the actions see handlers
            // for both types.
            MapFactory.Builder handlers = MapFactory.builder(2);
            SepaPaymentMethodHandlerProvider sepaHandler = SepaPaymentMethodHandlerProvider.create();
            if (sepaHandler == null) {
                throw new NullPointerException("provider");
            }
            handlers.put("SEPA", sepaHandler);
            DummyPaymentMethodHandlerProvider dummyHandler = DummyPaymentMethodHandlerProvider.create();
            if (dummyHandler == null) {
                throw new NullPointerException("provider");
            }
            handlers.put("DUMMY", dummyHandler);
            paymentMethodHandlersProvider = handlers.build();
            IoDispatcherProvider paymentIoDispatcher = IoDispatcherProvider.create();
            // The DoubleCheck result is cast to the field's Provider<ViewModelHost> type, giving
            // one payment method repository per session.
            paymentMethodRepositoryProvider = (Provider) DoubleCheck.provider(new PaymentMethodRepositoryProvider(scopeProvider, loginManagerProvider, paymentMethodLocalSourceProvider, paymentMethodRemoteSourceProvider, paymentMethodHandlersProvider, paymentIoDispatcher));
            // The wallet store and its backup are two DataStores over two files from two file
            // providers. Each is cached twice: once around the raw DataStore and once around the
            // mapper built over it.
            walletStoreFileProvider = new WalletStoreFileProvider(contextProvider);
            walletStoreProvider = DoubleCheck.provider(new DataStoreProvider(DoubleCheck.provider(new WalletDataStoreProvider(walletStoreFileProvider))));
            walletBackupFileProvider = new WalletBackupFileProvider(contextProvider);
            walletBackupStoreProvider = DoubleCheck.provider(new DataStoreProvider(DoubleCheck.provider(new WalletDataStoreProvider(walletBackupFileProvider))));
            // The wallet state store is built over the scope and the context and cached per
            // session. The wallet state use case reads it.
            walletStateStoreProvider = DoubleCheck.provider(new ScopedContextFactory(scopeProvider, contextProvider));
            // The wallet repository combines the check-in manager, both stores, the state store
            // and the customer repository. The wallet add and remove use cases and the journey
            // options presenter read it.
            walletRepositoryProvider = DoubleCheck.provider(new JourneyOptionsModelFactory((Provider) checkinManagerProvider, walletStoreProvider, walletBackupStoreProvider, walletStateStoreProvider, (Provider) customerRepositoryProvider));
            // The wallet manager is built over the context, the time provider, the zone and the
            // wallet repository. getCache() returns it.
            walletManagerProvider = DoubleCheck.provider(new JourneyOptionsFactory(contextProvider, timeProviderProvider, zoneIdProvider, (Provider) walletRepositoryProvider));
            webLinkHandlerProvider = new WebLinkHandlerProvider(contextProvider);
            // The payment, login and logout link handlers share the plain context provider, and
            // the logout handler also gets the login manager.
            Provider linkContext = contextProvider;
            paymentLinkHandlerProvider = new PaymentLinkHandlerProvider(linkContext);
            loginLinkHandlerProvider = new LoginLinkHandlerProvider(linkContext);
            LogoutLinkHandlerFactory logoutLinkHandlerFactory = new LogoutLinkHandlerFactory(loginManagerProvider, linkContext);
            logoutLinkHandlerProvider = new LogoutLinkHandlerProvider(logoutLinkHandlerFactory);
            // Five single handlers and no collection: web, ticket, payment, login and logout.
            // TicketLinkHandlerProvider.create() is the one handler built without session inputs.
            SetFactory.Builder linkHandlers = SetFactory.builder(5, 0);
            linkHandlers.addProvider(webLinkHandlerProvider);
            linkHandlers.addProvider(TicketLinkHandlerProvider.create());
            linkHandlers.addProvider(paymentLinkHandlerProvider);
            linkHandlers.addProvider(loginLinkHandlerProvider);
            linkHandlers.addProvider(logoutLinkHandlerProvider);
            SetFactory linkHandlerSet = linkHandlers.build();
            // The dispatcher holds the handler set. deepLinkDispatcher() returns it, and
            // AccountFeatureProvider receives it too.
            this.deepLinkDispatcherProvider = SingleCheck.provider(new DeepLinkDispatcherProvider(linkHandlerSet));
            Provider<LoginManagerImpl> loginManager = loginManagerProvider;
            AppComponent parent = this.appComponent;
            // ReferenceProvider wraps the app component's inspection function slot, and the logout
            // use case receives it.
            ReferenceProvider referenceProvider = parent.referenceProvider;
            // Unscoped, so each get() builds a logout use case from the login manager, session
            // reset and reference wrapper. The logout handler and the account actions each hold
            // this provider.
            this.logoutUseCaseProvider = new LogoutUseCaseProvider(loginManager, sessionResetProvider, referenceProvider);
            // One logout handler per session, built over the login manager and the logout use
            // case. AccountFeature receives it, and getNetwork() passes it on.
            this.logoutHandlerProvider = DoubleCheck.provider(new StateProviderFactory(loginManager, this.logoutUseCaseProvider));
            this.customerAccessProvider = new CustomerAccessProvider((Provider) customerRepositoryProvider);
            // The input validator, typed AdFetcher, is cached with SingleCheck. The profile,
            // credential, login and registration flows share it.
            this.inputValidatorProvider = SingleCheck.provider(InputValidatorProvider.create());
            MainDispatcherProvider profileDispatcher = MainDispatcherProvider.create();
            this.profileUpdateUseCaseProvider = new ProfileUpdateUseCaseProvider(loginManagerProvider, profileApiProvider, this.inputValidatorProvider, profileDispatcher);
            TenantCredentialSettingsProvider credentialSettings = new TenantCredentialSettingsProvider(tenantRepositoryProvider);
            // The credential store uses the KeyStoreFactory made fresh in build() and the
            // credential settings derived from the tenant repository.
            credentialStoreProvider = SingleCheck.provider(new CredentialStoreProvider(keyStoreFactory, credentialSettings));
            MainDispatcherProvider credentialChangeDispatcher = MainDispatcherProvider.create();
            // Credential change, credential check and account deletion each get their own
            // main-dispatcher provider from create().
            credentialChangeUseCaseProvider = new CredentialChangeUseCaseProvider(profileApiProvider, loginManagerProvider, this.inputValidatorProvider, credentialStoreProvider, credentialChangeDispatcher);
            MainDispatcherProvider credentialCheckDispatcher = MainDispatcherProvider.create();
            this.credentialCheckUseCaseProvider = new CredentialCheckUseCaseProvider(credentialStoreProvider, credentialCheckDispatcher);
            MainDispatcherProvider deletionDispatcher = MainDispatcherProvider.create();
            AccountDeletionUseCaseProvider accountDeletion = new AccountDeletionUseCaseProvider(loginManagerProvider, deletionDispatcher);
            // The account actions gather tenant config, customer access, customer repository,
            // profile API, profile update, credential change and check, account deletion, session
            // reset and logout into one object cached per session.
            accountActionsProvider = DoubleCheck.provider(new AppComponentsProvider(tenantRepositoryProvider, this.customerAccessProvider, (Provider) customerRepositoryProvider, profileApiProvider, this.profileUpdateUseCaseProvider, credentialChangeUseCaseProvider, this.credentialCheckUseCaseProvider, accountDeletion, sessionResetProvider, this.logoutUseCaseProvider));
            // AccountFeature is what accountFeature() returns. getNetwork() reads its context,
            // logout handler, account actions, time provider and zone id.
            this.accountFeatureProvider = DoubleCheck.provider(new AccountFeatureProvider(contextProvider, timeProviderProvider, zoneIdProvider, this.logoutHandlerProvider, accountActionsProvider, this.deepLinkDispatcherProvider));
            // The product cache passes through a raw Provider cast, and there is one per session.
            this.productCacheProvider = DoubleCheck.provider((Provider) ProductCacheProvider.create());
            de.rendavia.mticket.utils.CoDispatchersImpl_Factory productDispatchers = de.rendavia.mticket.utils.CoDispatchersImpl_Factory.create();
            // The product repository reads the customer data manager and the tenant repository,
            // with a CoDispatchers factory for its coroutines.
            this.productRepositoryProvider = DoubleCheck.provider(new ProductRepositoryProvider((Provider) customerDataManagerProvider, tenantRepositoryProvider, productDispatchers));
            this.productSettingsProvider = new ProductSettingsProvider(sdkSettingsProvider);
            // Not wrapped in a cache, so each get() of productFeatureProvider, including every
            // getResources() call, runs ProductFeatureProvider again. The RouteCache passed in is
            // built once here and reused by those calls.
            this.productFeatureProvider = new ProductFeatureProvider(contextProvider, this.productCacheProvider, this.productRepositoryProvider, new RouteCache(sdkSettingsProvider), zoneIdProvider);
            // A second tenant-config cache over its own TenantConfigProvider. It is cached with
            // DoubleCheck rather than SingleCheck and is used by BookingFeatureProvider below.
            this.bookingTenantConfigProvider = DoubleCheck.provider(new TenantConfigProvider(tenantSettingsProvider));
            CheckoutSettingsProvider checkoutSettings = new CheckoutSettingsProvider(sdkSettingsProvider);
            // Checkout and the navigator both use the app-level IntentSupplier over intentHolderRef,
            // so they share one Intent slot.
            IntentSupplier checkoutIntentHolder = parent.intentHolder;
            MainDispatcherProvider checkoutDispatcher = MainDispatcherProvider.create();
            // Checkout combines customer data, the checkout settings, the shared intent holder, a
            // main dispatcher, the payment method API, the login manager and the tenant
            // repository.
            this.bookingCheckoutProvider = DoubleCheck.provider(new BookingCheckoutProvider(customerDataManagerProvider, checkoutSettings, checkoutIntentHolder, checkoutDispatcher, paymentMethodApiProvider, loginManagerProvider, tenantRepositoryProvider));
            // An unscoped lookup over the payment method API, which the navigator uses.
            this.paymentMethodLookupProvider = new PaymentMethodLookupProvider(paymentMethodApiProvider);
            IntentSupplier intentSupplier = parent.intentSupplier;
            IntentRefSupplier intentRefSupplier = parent.intentRefSupplier;
            ShareIntentProvider shareIntentProvider = parent.shareIntentProvider;
            IntentSupplier intentRefHolder = parent.intentRefHolder;
            IntentSupplier navigatorIntentHolder = parent.intentHolder;
            // The navigator receives five app-level intent wrappers, the payment method lookup and
            // the tenant repository. SingleCheck caches it, so fragments and the booking navigator
            // reuse it.
            navigatorProvider = SingleCheck.provider(new NavigatorProvider(contextProvider, intentSupplier, intentRefSupplier, shareIntentProvider, intentRefHolder, navigatorIntentHolder, this.paymentMethodLookupProvider, tenantRepositoryProvider));
            // The factory is kept as a field and also cached on the next line. The booking feature
            // takes the context, the booking tenant config, checkout, the zone and the cached
            // booking navigator.
            bookingNavigatorFactory = new BookingNavigatorProvider(navigatorProvider);
            bookingNavigatorProvider = DoubleCheck.provider(bookingNavigatorFactory);
            bookingFeatureProvider = DoubleCheck.provider(new BookingFeatureProvider(contextProvider, this.bookingTenantConfigProvider, this.bookingCheckoutProvider, zoneIdProvider, bookingNavigatorProvider));
            // The style registry is shared by the style feature, which getSecurity() returns, and
            // the onboarding feature.
            styleRegistryProvider = DoubleCheck.provider(StyleRegistryProvider.create());
            styleFeatureProvider = DoubleCheck.provider(new StyleFeatureProvider(styleRegistryProvider));
            // The onboarding settings are a preferences DataStore tied to the session scope. The
            // journey view model in JourneyFragmentInjector reads this same cached store.
            onboardingSettingsProvider = DoubleCheck.provider(new ClientStoreProvider(contextProvider, scopeProvider));
            onboardingRepositoryProvider = DoubleCheck.provider(new OnboardingRepositoryProvider(onboardingSettingsProvider, scopeProvider));
            onboardingFeatureProvider = DoubleCheck.provider(new OnboardingInfoProvider((Provider) onboardingRepositoryProvider, styleRegistryProvider));
            // Unscoped payment method actions over the repository and the handler map. The payment
            // overview, SEPA detail and account menu view-model providers use it.
            paymentMethodActionsProvider = new PaymentMethodActionsProvider(paymentMethodRepositoryProvider, paymentMethodHandlersProvider);
            // The wallet add and remove use cases wrap the wallet repository, and the state use
            // case reads the state store. All three feed the wallet use case built in each
            // dashboard injector.
            walletAddUseCaseProvider = new WalletAddUseCaseProvider((Provider) walletRepositoryProvider);
            walletRemoveUseCaseProvider = new WalletRemoveUseCaseProvider((Provider) walletRepositoryProvider);
            walletStateUseCaseProvider = new WalletStateUseCaseProvider(walletStateStoreProvider);
            // One wallet sync scheduler per session, shared by the booking and journey view
            // models.
            walletSyncSchedulerProvider = DoubleCheck.provider(new WalletSyncSchedulerProvider(scopeProvider, checkinManagerProvider, sdkSettingsProvider));
            // The wallet settings come from the SDK settings and are read by the booking journey
            // and checkout use case providers.
            walletSettingsProvider = new WalletSettingsProvider(sdkSettingsProvider);
            ClientProvider2 checkinStatusDispatcher = ClientProvider2.Holder.INSTANCE;
            // The seven view-model providers built from here on are unscoped. The session map
            // wraps them, while BookingFragmentInjector and JourneyFragmentInjector build their
            // own equivalents from the same session inputs.
            checkinStatusViewModelProvider = new ChooseStationViewModelFactory(checkinManagerProvider, (Provider) checkinStatusDispatcher);
            loginViewModelProvider = new DependencyProvider((Provider) loginManagerProvider, this.inputValidatorProvider);
            registrationViewModelProvider = new RegistrationViewModelProvider(profileApiProvider, loginManagerProvider, credentialStoreProvider, this.inputValidatorProvider);
            paymentMethodsViewModelProvider = new PairedProvider((Provider) paymentMethodRepositoryProvider, (Provider) paymentMethodActionsProvider);
            MainDispatcherProvider sepaDetailDispatcher = MainDispatcherProvider.create();
            sepaDetailViewModelProvider = new SepaDetailViewModelProvider(customerRepositoryProvider, paymentMethodActionsProvider, sepaDetailDispatcher);
            // The SEPA form handler needs the login manager, the payment repository and the
            // payment API.
            sepaFormHandlerProvider = new ProviderFactory9(loginManagerProvider, paymentMethodRepositoryProvider, paymentMethodApiProvider);
            MapProviderFactory.Builder formHandlers = MapProviderFactory.builder(1);
            ProviderFactory9 sepaFormHandler = sepaFormHandlerProvider;
            // This null check guards the single put into a map sized for one form handler.
            if (sepaFormHandler == null) {
                throw new NullPointerException("provider");
            }
            formHandlers.put("SEPA", sepaFormHandler);
            MapProviderFactory formHandlerMap = formHandlers.build();
            // The form-handler registry is cached with SingleCheck, so the SEPA add view model
            // provider reuses one registry.
            paymentMethodFormHandlersProvider = SingleCheck.provider(new PaymentMethodFormHandlersProvider(formHandlerMap));
            MainDispatcherProvider sepaAddDispatcher = MainDispatcherProvider.create();
            sepaAddViewModelProvider = new CompositeProvider2(paymentMethodFormHandlersProvider, customerRepositoryProvider, sepaAddDispatcher);
            // The inspection view model reads the encrypted store and the check-in manager.
            inspectionViewModelProvider = new InspectionViewModelProvider(encryptedStoreProvider, checkinManagerProvider);
            // builder(7) matches the seven puts. viewModelProviders() builds the same seven
            // entries in the same order as a plain map, for the factories made per injection.
            MapProviderFactory.Builder viewModels = MapProviderFactory.builder(7);
            viewModels.put(ChooseStationViewModel.class, checkinStatusViewModelProvider);
            viewModels.put(LoginViewModel.class, loginViewModelProvider);
            viewModels.put(RegistrationViewModel.class, registrationViewModelProvider);
            viewModels.put(PaymentOverviewViewModel.class, paymentMethodsViewModelProvider);
            viewModels.put(SepaPaymentMethodDetailViewModel.class, sepaDetailViewModelProvider);
            viewModels.put(PaymentViewModel2.class, sepaAddViewModelProvider);
            viewModels.put(InspectionViewModel.class, inspectionViewModelProvider);
            MapProviderFactory viewModelMap = viewModels.build();
            // Cached with SingleCheck, so the fragments that take it (login, registration, payment
            // overview, SEPA detail and check-in status) share one factory per session.
            viewModelFactoryProvider = SingleCheck.provider(new ViewModelMapFactory(viewModelMap));
            // The clearables combine the payment-method collection with the customer repository.
            // The resulting SessionDataCleaner is cached per session and is also added as a focus
            // listener on each host activity.
            paymentMethodClearablesProvider = new PaymentMethodClearablesProvider(tenantRepositoryProvider, (Provider) paymentMethodRepositoryProvider);
            SetFactory.Builder clearables = SetFactory.builder(1, 1);
            clearables.addCollectionProvider(paymentMethodClearablesProvider);
            clearables.addProvider(customerRepositoryProvider);
            SetFactory clearableSet = clearables.build();
            backgroundConfigProvider = DoubleCheck.provider(new SessionDataCleanerProvider(clearableSet));
            // One main-thread Handler per session, which the inspection service injector reads.
            mainHandlerProvider = DoubleCheck.provider(new MainHandlerProvider(contextProvider));
            // The billing module over the session's cibo API, as the journey module over its repository.
            billingComponentProvider = DoubleCheck.provider((Provider<BillingDiComponent>) () -> BillingComponent.Companion.create(context, new BillingModuleConfig() {
            }, new BillingRepositoryImpl(accountApiProvider.get()), zoneId,
                    () -> de.rendavia.cibo.hostactivity.HostActivity.Destination.PAYMENT_OVERVIEW.createIntent(context)));
        }

        /**
         * Builds a new LoginErrorMapper on each call over the session's single login manager and
         * context. Several fragment injectors call this on every injection.
         */
        public static LoginErrorMapper createLoginErrorMapper(SessionComponent component) {
            return new LoginErrorMapper(component.loginManagerProvider.get(), component.context);
        }

        /**
         * Returns a fresh unmodifiable map of the seven session view-model providers, keyed by
         * view-model class in insertion order. With seven puts the map is never empty, so the
         * emptyMap branch is not reached. A null component fails at getClass() with
         * NullPointerException.
         */
        public static Map viewModelProviders(SessionComponent component) {
            component.getClass();
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
            map.put(ChooseStationViewModel.class, component.checkinStatusViewModelProvider);
            map.put(LoginViewModel.class, component.loginViewModelProvider);
            map.put(RegistrationViewModel.class, component.registrationViewModelProvider);
            map.put(PaymentOverviewViewModel.class, component.paymentMethodsViewModelProvider);
            map.put(SepaPaymentMethodDetailViewModel.class, component.sepaDetailViewModelProvider);
            map.put(PaymentViewModel2.class, component.sepaAddViewModelProvider);
            map.put(InspectionViewModel.class, component.inspectionViewModelProvider);
            return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        }

        /**
         * Fills the CiboState given to the builder: injector map, owner, login state, startup
         * modules, installation id, ticket library, time provider, startup routine, tenant config
         * and release info. The instance must be a CiboState, or the cast throws
         * ClassCastException.
         */
        @Override
        public final void inject(CiboState instance) {
            CiboState root = instance;
            // Sized for 19 puts, but two of them use DashboardFragment.class. A map put with an
            // existing key replaces the value, so the built map holds 18 keys, and
            // DashboardFragment resolves to journeyFragmentFactory, the later of the two.
            MapBuilder injectors = MapBuilder.newMapBuilder(19);
            injectors.put(CheckinTimeoutReceiver.class, checkinTimeoutReceiverFactory);
            injectors.put(DashboardFragment.class, bookingFragmentFactory);
            injectors.put(DashboardFragment.class, journeyFragmentFactory);
            injectors.put(ChooseStationFragment.class, checkinStatusFragmentFactory);
            injectors.put(DashboardHostActivity.class, dashboardHostActivityFactory);
            injectors.put(AccountHostActivity.class, accountHostActivityFactory);
            injectors.put(GenericHostActivity.class, genericHostActivityFactory);
            injectors.put(AccountMenuFragment.class, accountMenuFragmentFactory);
            injectors.put(LegalFragment.class, intentHostFragmentFactory);
            injectors.put(AppInfoFragment.class, appInfoFragmentFactory);
            injectors.put(LoginFragment2.class, loginFragmentFactory);
            injectors.put(RegistrationFragment.class, registrationFragmentFactory);
            injectors.put(PaymentOverviewFragment.class, paymentMethodsFragmentFactory);
            injectors.put(SepaPaymentMethodDetailFragment.class, sepaDetailFragmentFactory);
            injectors.put(SepaPaymentMethodAddFragment.class, sepaAddFragmentFactory);
            injectors.put(CiboSettingsFragment.class, accountSettingsFragmentFactory);
            injectors.put(ContinueJourneyActionReceiver.class, continueJourneyActionReceiverFactory);
            injectors.put(TicketInspectionService.class, ticketInspectionServiceFactory);
            injectors.put(PermissionOnboardingFragment.class, permissionOnboardingFragmentFactory);
            // The stored injector map is unmodifiable, so consumers of root.injectors cannot
            // register further injectors.
            root.injectors = (injectors.build()).isEmpty() ? Collections.emptyMap()
                    : Collections.unmodifiableMap(injectors.build());
            root.appComponent = this;
            // Resolving the coordinator here constructs the JWT manager, the login manager and the
            // auth session now, unless they are already cached.
            root.authService = sessionCoordinatorProvider.get();
            // Contributions that run when the app root starts.
            SetBuilder contributions = SetBuilder.newSetBuilder(13);
            DeletePathOnStartFactory.Companion.getClass();
            Context appContext = this.context;
            // Context and scope must be non-null. Otherwise Intrinsics throws NullPointerException
            // naming the parameter.
            Intrinsics.checkNotNullParameter(appContext, "context");
            CoroutineScopeHolder appScope = scope;
            Intrinsics.checkNotNullParameter(appScope, "scope");
            // The first contribution deletes ems/assets under the app's files directory, using a
            // new CoroutineScope over the session scope's coroutine context.
            File filesDir = appContext.getFilesDir();
            File file = new File(filesDir, "ems/assets");
            contributions.add(new DeletePathOnStart(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(appScope.getCoroutineContext()), file));
            // The encrypted store, the config store and the vehicle-left notifier each get their
            // own SecurePreferences over the same file and the same device key. Mode 0 is the
            // value of Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("eos.mobileshop", 0);
            // Throws NullPointerException if getSharedPreferences returned null.
            Preconditions.checkNotNullFromProvides(sharedPreferences);
            // The cached DeviceKeyStore is cast to DeviceKeyProvider. A store of any other type
            // throws ClassCastException here, during inject().
            SecretKeySpec spec = ((DeviceKeyProvider) deviceKeyStoreProvider.get()).getKey();
            SecurePreferences securePreferences = new SecurePreferences(sharedPreferences, spec);
            EncryptedStoreFactory.Companion.getClass();
            contributions.add(new EncryptedStore(securePreferences));
            SharedPreferences configPreferences = appContext.getSharedPreferences("eos.mobileshop", 0);
            Preconditions.checkNotNullFromProvides(configPreferences);
            SecretKeySpec configSpec = ((DeviceKeyProvider) deviceKeyStoreProvider.get()).getKey();
            SecurePreferences secureConfigPreferences = new SecurePreferences(configPreferences, configSpec);
            ConfigStoreFactory.Companion.getClass();
            contributions.add(new ConfigStore(secureConfigPreferences));
            // The next four contributions are the cached check-in notification, active check-in,
            // timeout scheduler and ticket-expiry startups built in the constructor.
            contributions.add(checkinNotificationStartupProvider.get());
            contributions.add(activeCheckinStartupProvider.get());
            contributions.add(checkinTimeoutSchedulerProvider.get());
            contributions.add(ticketExpiryStartupProvider.get());
            // DoubleCheck.lazy defers the check-in manager until the notifier first asks for it.
            // The Lazy then resolves to the same cached manager.
            Lazy reminderCheckinManager = DoubleCheck.lazy(checkinManagerProvider);
            // NotificationManagerCompat.from binds the compat notification manager to the app
            // context for the vehicle-left notifier.
            androidx.core.app.NotificationManagerCompat channelHelper = androidx.core.app.NotificationManagerCompat.from(appContext);
            SharedPreferences reminderPreferences = appContext.getSharedPreferences("eos.mobileshop", 0);
            Preconditions.checkNotNullFromProvides(reminderPreferences);
            SecretKeySpec reminderSpec = ((DeviceKeyProvider) deviceKeyStoreProvider.get()).getKey();
            SecurePreferences secureReminderPreferences = new SecurePreferences(reminderPreferences, reminderSpec);
            contributions.add(new VehicleLeftNotifier(appContext, secureReminderPreferences, channelHelper, reminderCheckinManager));
            Lazy lazyCheckinManager = DoubleCheck.lazy(checkinManagerProvider);
            // CustomerDataStartup receives Lazy handles, while the line after it adds the customer
            // data manager itself, so that manager is built now.
            Lazy lazyCustomerDataManager = DoubleCheck.lazy(customerDataManagerProvider);
            contributions.add(new CustomerDataStartup(lazyCheckinManager, lazyCustomerDataManager));
            contributions.add(customerDataManagerProvider.get());
            contributions.add(backgroundNotificationStartupProvider.get());
            // The contributions are assembled anew on each inject() call, but the cached startups
            // inside them are the same objects every time.
            root.applicationCreateListeners = contributions.build();
            // The installation id is cached per session, so repeated inject() calls store the same
            // value.
            root.clientId = installationIdProvider.get();
            Context libraryContext = this.context;
            AppComponent parent = appComponent;
            // Each of the twelve slots comes from the app component's DoubleCheck providers. The
            // ticket library therefore gets the same AtomicReference objects that the host
            // activities and LegalFragment read.
            AtomicReference<Function3<Context, androidx.lifecycle.LifecycleOwner, eos.HighlightedTabProvider, de.rendavia.cibo.DrawerController>> fnReference = parent.fnRef.get();
            AtomicReference<Function0<androidx.fragment.app.Fragment>> fragmentReference = parent.fragmentRef.get();
            AtomicReference<Function2<Context, HasLifecycle, BottomNavigationController>> dialogReference = parent.dialogFnRef.get();
            AtomicReference<Intent> intentReference = parent.intentRef.get();
            // The reset provider is passed unresolved, so the library obtains a reset object only
            // when it asks.
            SessionResetProvider sessionReset = this.sessionResetProvider;
            AtomicReference<Intent> supplierIntentReference = parent.supplierIntentRef.get();
            AtomicReference<IntentChoice> screenStateReference = parent.screenStateRef.get();
            AtomicReference<Intent> holderIntentReference = parent.holderIntentRef.get();
            AtomicReference<Function1<Continuation<? super Unit>, Object>> inspectionReference = parent.inspectionRef.get();
            AtomicReference<ChangeCredentialsIntent> startupFlagReference = parent.startupFlagRef.get();
            AtomicReference<Intent> launchIntentReference = parent.launchIntentRef.get();
            AtomicReference<Intent> secondHolderIntentReference = parent.secondHolderIntentRef.get();
            AtomicReference<Intent> intentHolderReference = parent.intentHolderRef.get();
            Provider<TicketIntentFactory> statusSource = ticketStatusSourceProvider;
            CheckinEligibilityProvider eligibility = checkinEligibilityProvider;
            Provider<BestPriceService> bestPriceService = bestPriceServiceProvider;
            Provider<ServiceFacade> checkinManager = checkinManagerProvider;
            // The auth session is resolved now and handed over as an instance. The status source,
            // eligibility, best price service and checkin manager go into the ticket library as
            // providers.
            TicketStore2 authSession = authSessionProvider.get();
            // A new DispatcherProvider is created for each inject() call.
            DispatcherProvider dispatchers = new DispatcherProvider();
            ZoneId timeZone = zoneId;
            // The ticket library becomes root.publicInterface. Its constructor takes the context,
            // the twelve slots with the reset provider among them, the four providers, the
            // resolved auth session, the dispatchers and the zone.
            root.publicInterface = new TicketLibraryImpl(libraryContext, fnReference, fragmentReference, dialogReference,
                    intentReference, sessionReset, supplierIntentReference, screenStateReference, holderIntentReference,
                    inspectionReference, startupFlagReference, launchIntentReference, secondHolderIntentReference,
                    intentHolderReference, statusSource, eligibility, bestPriceService, checkinManager, authSession,
                    dispatchers, timeZone);
            // Both reads return the cached TimeProvider, so the root and the TimeRoutine share one
            // instance.
            root.timeProvider = timeProviderProvider.get();
            TimeProvider timeProvider = timeProviderProvider.get();
            TimeRoutineFactory.Companion.getClass();
            Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
            // The routine set holds exactly one TimeRoutine.
            Set routines = Collections.singleton(new TimeRoutine(timeProvider));
            TaskRunner runner = lifecycleScope;
            runner.getClass();
            Intrinsics.checkNotNullParameter(routines, "routines");
            // MainStartupRoutine receives the TaskRunner's own running flag and job reference, not
            // copies, so routine and runner share that state. build() creates a new TaskRunner for
            // each session.
            AtomicBoolean running = runner.running;
            AtomicReference<kotlinx.coroutines.Job> job = runner.job;
            // Runs on the same session scope that was null-checked at the start of the start-up
            // contributions.
            root.mainStartupRoutine = new MainStartupRoutine(appScope, routines, running, job);
            // The tenant, whose id is the mandant, is the one the tenant repository is looked up by.
            root.tenantConfig = tenantSettingsProvider.get();
            // A new ReleaseInfo is created for each inject() call.
            root.xiXoNotificationCustomizer = new ReleaseInfo();
        }

        /**
         * Returns the session's cached dispatcher over the five link handlers.
         */
        @Override
        public final DeepLinkDispatcher deepLinkDispatcher() {
            return deepLinkDispatcherProvider.get();
        }

        /**
         * getClock returns the ticket store, cached per session.
         */
        @Override
        public final TicketActivityHandler getClock() {
            return ticketStoreProvider.get();
        }

        /**
         * getPreferences returns the onboarding feature, which is cached per session and built
         * over the onboarding repository and the style registry.
         */
        @Override
        public final OnboardingComponent getPreferences() {
            return onboardingFeatureProvider.get();
        }

        @Override
        public final AccountFeature accountFeature() {
            return accountFeatureProvider.get();
        }

        /**
         * Each call builds a new component through ComponentFactories from the cached
         * AccountFeature's fields, a new error handler chain from getStorage(), and a new
         * UnimplementedStub instance.
         */
        @Override
        public final app.core.ComponentBuilder getNetwork() {
            AccountFeature account = accountFeatureProvider.get();
            return ComponentFactories.factory().create(account.context, account.logoutHandler, getStorage(),
                    account.accountActions, new UnimplementedStub(), account.timeProvider, account.zoneId);
        }

        /**
         * Returns the client-info interceptor, the same instance both HTTP clients carry.
         */
        @Override
        public final AuthorizationInterceptor getLogger() {
            return clientInfoInterceptorProvider.get();
        }

        /**
         * getCache returns the wallet manager, cached per session.
         */
        @Override
        public final ComponentBase getCache() {
            return walletManagerProvider.get();
        }

        /**
         * getSecurity returns the style feature, cached per session over the shared style
         * registry.
         */
        @Override
        public final ActionHandler7 getSecurity() {
            return styleFeatureProvider.get();
        }

        @Override
        public final BookingFeature bookingFeature() {
            return bookingFeatureProvider.get();
        }

        /**
         * The product feature provider is not cached, so each call runs ProductFeatureProvider
         * again.
         */
        @Override
        public final MapViewFactory getResources() {
            return productFeatureProvider.get();
        }

        /**
         * Each call returns a new TicketAction. Its getAction wraps a supplier that rebuilds the
         * seven-entry map through viewModelProviders(self) whenever ViewModelProviderMaps invokes
         * it, plus an empty map provider.
         */
        @Override
        public final TicketAction getAnalytics() {
            return new TicketAction() {
                @Override
                public final InjectingViewModelFactory.AssistedFactory getAction() {
                    return new ViewModelProviderMaps(() -> viewModelProviders(self), MapFactory.emptyMapProvider());
                }
            };
        }

        /**
         * Each call builds a new chain over a SetFactory of two providers: LogoutErrorMapper over
         * the session context, and NetworkErrorHandler. Both handlers are constructed anew
         * whenever the set is read.
         */
        @Override
        public final ErrorHandlerChain getStorage() {
            SetFactory.Builder errorHandlers = SetFactory.builder(2, 0);
            errorHandlers.addProvider(() -> new LogoutErrorMapper(context));
            errorHandlers.addProvider(NetworkErrorHandler::new);
            return new ErrorHandlerChain(errorHandlers.build());
        }
    }

    /**
     * Its factory builds a new injector per injection, so the SingleCheck here caches only within
     * one injector, and each fragment injected gets its own PermissionTitleProvider.
     */
    public static final class PermissionOnboardingFragmentInjector implements AndroidInjector {
        public final Provider<PermissionTitleProvider> permissionHelperProvider;

        public PermissionOnboardingFragmentInjector(SessionComponent component) {
            Provider contextProvider = component.contextProvider;
            permissionHelperProvider = SingleCheck.provider(new PermissionTitleProviderFactory(contextProvider));
        }

        /**
         * Casts the instance to PermissionOnboardingFragment, so any other type throws
         * ClassCastException.
         */
        @Override
        public final void inject(Object instance) {
            ((PermissionOnboardingFragment) instance).permissionOnboardingTitleHelper = permissionHelperProvider.get();
        }
    }

    /**
     * Gives TicketInspectionService a new BeaconTracker on each injection.
     */
    public static final class TicketInspectionServiceInjector implements AndroidInjector {
        public final SessionComponent component;
        public final InspectionClientProvider inspectionClientProvider;

        /**
         * InspectionClientProvider is unscoped, so each inject() asks it for a BeaconScanner.
         */
        public TicketInspectionServiceInjector(SessionComponent component) {
            this.component = component;
            Provider contextProvider = component.contextProvider;
            inspectionClientProvider = new InspectionClientProvider(contextProvider);
        }

        @Override
        public final void inject(Object instance) {
            TicketInspectionService service = (TicketInspectionService) instance;
            BeaconScanner client = inspectionClientProvider.get();
            SessionComponent session = component;
            // The tracker combines the scanner, a new RequiredFeaturesMonitor on the session
            // context, the session's cached main Handler and the cached time provider.
            service.inspectionManager = new BeaconTracker(client, new RequiredFeaturesMonitor(session.context),
                    session.mainHandlerProvider.get(), session.timeProviderProvider.get());
        }
    }

    /**
     * Hands the receiver the resolved check-in manager instance, the same cached object the rest
     * of the session uses.
     */
    public static final class ContinueJourneyActionReceiverInjector implements AndroidInjector {
        public final SessionComponent component;

        public ContinueJourneyActionReceiverInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((ContinueJourneyActionReceiver) instance).xiXoService = component.checkinManagerProvider.get();
        }
    }

    /**
     * Sets a GooglePlayUtils, a one-off view-model factory and an analytics tracker on the
     * settings fragment.
     */
    public static final class AccountSettingsFragmentInjector implements AndroidInjector {
        public final SessionComponent component;

        public AccountSettingsFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        /**
         * This fragment gets a new ViewModelFactory over the session's seven view-model
         * providers and its SettingsViewModel on each injection, rather than the shared
         * viewModelFactoryProvider used by most other fragments.
         */
        @Override
        public final void inject(Object instance) {
            CiboSettingsFragment fragment = (CiboSettingsFragment) instance;
            SessionComponent session = component;
            // A new GooglePlayUtils is created on the session context for each injection.
            fragment.googlePlayUtils = new GooglePlayUtils(session.context);
            // The settings view model reads and flips the vehicle-left flag in the preferences the
            // VehicleLeftNotifier reads (the same encrypted file and device key).
            Map providers = new LinkedHashMap(SessionComponent.viewModelProviders(session));
            // The put goes into the LinkedHashMap copy, because viewModelProviders returns an
            // unmodifiable map that would throw UnsupportedOperationException on put. The lambda
            // reads the device key only when the settings view model is created.
            providers.put(SettingsViewModel.class, (Provider) () -> new SettingsViewModel(new SecurePreferences(
                    session.context.getSharedPreferences("eos.mobileshop", 0), ((DeviceKeyProvider) session.deviceKeyStoreProvider.get()).getKey())));
            fragment.viewModelFactoryProvider = new ViewModelFactory(providers);
            // The analytics tracker is the session's cached login manager.
            fragment.analyticsTracker = session.loginManagerProvider.get();
        }
    }

    public static final class SepaAddFragmentInjector implements AndroidInjector {
        public final SessionComponent component;

        public SepaAddFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        /**
         * Like AccountSettingsFragment, this builds a new ViewModelFactory per injection
         * instead of using viewModelFactoryProvider.
         */
        @Override
        public final void inject(Object instance) {
            SepaPaymentMethodAddFragment fragment = (SepaPaymentMethodAddFragment) instance;
            SessionComponent session = component;
            // The error mapper and the view-model factory are both new per injection, while the
            // navigator is the session's cached one.
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = new ViewModelFactory(SessionComponent.viewModelProviders(session));
            fragment.navigator = session.navigatorProvider.get();
        }
    }

    public static final class SepaDetailFragmentInjector implements AndroidInjector {
        public final SessionComponent component;

        public SepaDetailFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // Unlike the SEPA add fragment, this fragment shares the session's cached view-model
            // factory.
            SepaPaymentMethodDetailFragment fragment = (SepaPaymentMethodDetailFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
            fragment.navigator = session.navigatorProvider.get();
        }
    }

    public static final class PaymentMethodsFragmentInjector implements AndroidInjector {
        public final SessionComponent component;

        public PaymentMethodsFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // The payment overview fragment gets a new error mapper and the shared session
            // view-model factory.
            PaymentOverviewFragment fragment = (PaymentOverviewFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
        }
    }

    public static final class RegistrationFragmentInjector implements AndroidInjector {
        public final SessionComponent component;

        public RegistrationFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // The registration fragment gets a new error mapper and the shared session view-model
            // factory.
            RegistrationFragment fragment = (RegistrationFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
            // A new FormStateHolder is created for each injection.
            fragment.form = new FormStateHolder();
        }
    }

    public static final class LoginFragmentInjector implements AndroidInjector {
        public final SessionComponent component;

        public LoginFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // The login fragment gets the same kind of injection as registration: a new error
            // mapper and the shared factory.
            LoginFragment2 fragment = (LoginFragment2) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
            // A new FormStateHolder is created for each injection.
            fragment.form = new FormStateHolder();
        }
    }

    public static final class AppInfoFragmentInjector implements AndroidInjector {
        public final SessionComponent component;

        public AppInfoFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            AppInfoFragment fragment = (AppInfoFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            // The tenant info is read from sessionConfig on each injection.
            // checkNotNullFromProvides throws NullPointerException if it is null.
            Session tenantInfo = session.sessionConfig.tenantInfo;
            Preconditions.checkNotNullFromProvides(tenantInfo);
            fragment.tenant = tenantInfo;
            String name = session.sessionName;
            // The session name was already rejected when null by the builder; this repeats the
            // check before the assignment.
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            fragment.backendKey = name;
        }
    }

    public static final class IntentHostFragmentInjector implements AndroidInjector {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public IntentHostFragmentInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            LegalFragment fragment = (LegalFragment) instance;
            // LegalFragment gets a new error mapper from the session, and its intent from the app
            // component.
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(component);
            AppComponent app = appComponent;
            app.getClass();
            Globals companion = Globals.INSTANCE;
            // Reads the launch intent slot's current value once. A later set() on the slot does
            // not change this fragment's field.
            AtomicReference<Intent> reference = app.launchIntentRef.get();
            companion.getClass();
            Intrinsics.checkNotNullParameter(reference, "ref");
            fragment.intent = reference.get();
        }
    }

    public static final class AccountMenuFragmentInjector implements AndroidInjector {
        public final SessionComponent component;
        public final AccountMenuViewModelProvider accountMenuViewModelProvider;
        public final Provider<ViewModelFactory> viewModelFactoryProvider;

        /**
         * Builds a private view-model factory with the session's seven providers plus
         * AccountViewModel, matching capacity 8. The session's own factory does not know this
         * view model.
         */
        public AccountMenuFragmentInjector(SessionComponent component) {
            // The AccountViewModel provider combines the login manager, the customer repository
            // and the payment method actions.
            this.component = component;
            Provider<LoginManagerImpl> loginManager = component.loginManagerProvider;
            Provider<CustomerManagerImpl> customerRepository = component.customerRepositoryProvider;
            PaymentMethodActionsProvider paymentMethodActions = component.paymentMethodActionsProvider;
            accountMenuViewModelProvider = new AccountMenuViewModelProvider(loginManager, customerRepository, paymentMethodActions);
            MapProviderFactory.Builder viewModels = MapProviderFactory.builder(8);
            viewModels.put(ChooseStationViewModel.class, component.checkinStatusViewModelProvider);
            viewModels.put(LoginViewModel.class, component.loginViewModelProvider);
            viewModels.put(RegistrationViewModel.class, component.registrationViewModelProvider);
            viewModels.put(PaymentOverviewViewModel.class, component.paymentMethodsViewModelProvider);
            viewModels.put(SepaPaymentMethodDetailViewModel.class, component.sepaDetailViewModelProvider);
            viewModels.put(PaymentViewModel2.class, component.sepaAddViewModelProvider);
            viewModels.put(InspectionViewModel.class, component.inspectionViewModelProvider);
            viewModels.put(AccountViewModel.class, accountMenuViewModelProvider);
            MapProviderFactory viewModelMap = viewModels.build();
            // Cached per injector, and a new injector is made per injection, so each
            // AccountMenuFragment gets its own factory.
            viewModelFactoryProvider = SingleCheck.provider(new ViewModelMapFactory(viewModelMap));
        }

        @Override
        public final void inject(Object instance) {
            AccountMenuFragment fragment = (AccountMenuFragment) instance;
            SessionComponent session = component;
            fragment.viewModelFactories = viewModelFactoryProvider.get();
            // The navigator and the tenant repository are the session's cached instances.
            fragment.commonIntents = session.navigatorProvider.get();
            fragment.tenantConfig = session.tenantRepositoryProvider.get();
        }
    }

    /**
     * All three host-activity injectors do the same work: they hand the activity three app-level
     * slots and a two-element focus listener set.
     */
    public static final class GenericHostActivityInjector implements AndroidInjector {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public GenericHostActivityInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // The cast result is held as HostActivity, so only HostActivity fields are assigned.
            HostActivity host = (GenericHostActivity) instance;
            AppComponent app = appComponent;
            // The raw casts assign the typed slots to the host's fields. They are the same slot
            // objects the ticket library receives in inject(), so a value stored by one side is
            // read by the other.
            host.drawerFragmentProviderReference = (AtomicReference) app.fragmentRef.get();
            host.drawerViewControllerFactoryReference = (AtomicReference) app.fnRef.get();
            host.bottomNavigationViewControllerFactoryReference = (AtomicReference) app.dialogFnRef.get();
            SessionComponent session = component;
            // The set holds the session data cleaner and the check-in manager, both cached per
            // session.
            SetBuilder focusListeners = SetBuilder.newSetBuilder(2);
            focusListeners.add(session.backgroundConfigProvider.get());
            focusListeners.add(session.checkinManagerProvider.get());
            host.applicationFocusListeners = focusListeners.build();
        }
    }

    public static final class AccountHostActivityInjector implements AndroidInjector {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public AccountHostActivityInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            HostActivity host = (AccountHostActivity) instance;
            AppComponent app = appComponent;
            host.drawerFragmentProviderReference = (AtomicReference) app.fragmentRef.get();
            host.drawerViewControllerFactoryReference = (AtomicReference) app.fnRef.get();
            host.bottomNavigationViewControllerFactoryReference = (AtomicReference) app.dialogFnRef.get();
            SessionComponent session = component;
            // Same focus listener set as in GenericHostActivityInjector.
            SetBuilder focusListeners = SetBuilder.newSetBuilder(2);
            focusListeners.add(session.backgroundConfigProvider.get());
            focusListeners.add(session.checkinManagerProvider.get());
            host.applicationFocusListeners = focusListeners.build();
        }
    }

    public static final class DashboardHostActivityInjector implements AndroidInjector {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public DashboardHostActivityInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            HostActivity host = (DashboardHostActivity) instance;
            AppComponent app = appComponent;
            host.drawerFragmentProviderReference = (AtomicReference) app.fragmentRef.get();
            host.drawerViewControllerFactoryReference = (AtomicReference) app.fnRef.get();
            host.bottomNavigationViewControllerFactoryReference = (AtomicReference) app.dialogFnRef.get();
            SessionComponent session = component;
            // Same focus listener set as in the other two host injectors.
            SetBuilder focusListeners = SetBuilder.newSetBuilder(2);
            focusListeners.add(session.backgroundConfigProvider.get());
            focusListeners.add(session.checkinManagerProvider.get());
            host.applicationFocusListeners = focusListeners.build();
        }
    }

    public static final class CheckinStatusFragmentInjector implements AndroidInjector {
        public final SessionComponent component;

        public CheckinStatusFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            // The check-in status fragment shares the session view-model factory and gets a new
            // error mapper.
            ChooseStationFragment fragment = (ChooseStationFragment) instance;
            SessionComponent session = component;
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
        }
    }

    /**
     * Builds its own seven view-model providers plus a booking journey view model provider over
     * session dependencies, and does so on each construction, which happens once per injection.
     */
    public static final class BookingFragmentInjector implements AndroidInjector {
        public final AppComponent appComponent;
        public final SessionComponent component;
        public final ChooseStationViewModelFactory checkinStatusViewModelProvider;
        public final DependencyProvider loginViewModelProvider;
        public final RegistrationViewModelProvider registrationViewModelProvider;
        public final PairedProvider paymentMethodsViewModelProvider;
        public final SepaDetailViewModelProvider sepaDetailViewModelProvider;
        public final ProviderFactory9 sepaFormHandlerProvider;
        public final Provider<PaymentMethodFormHandlers> paymentMethodFormHandlersProvider;
        public final CompositeProvider2 sepaAddViewModelProvider;
        public final InspectionViewModelProvider inspectionViewModelProvider;
        public final Provider priceCalculatorFactory;
        public final Provider walletUseCaseFactory;
        public final Provider checkoutUseCaseFactory;
        public final BookingJourneyViewModelProvider bookingJourneyViewModelProvider;

        public BookingFragmentInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
            Provider<ServiceFacade> checkinManager = component.checkinManagerProvider;
            ClientProvider2 checkinStatusDispatcher = ClientProvider2.Holder.INSTANCE;
            // These providers mirror the session's own but are new objects held by this injector.
            checkinStatusViewModelProvider = new ChooseStationViewModelFactory(checkinManager, (Provider) checkinStatusDispatcher);
            Provider loginManager = component.loginManagerProvider;
            Provider<AdFetcher> inputValidator = component.inputValidatorProvider;
            loginViewModelProvider = new DependencyProvider(loginManager, inputValidator);
            ServiceProviderFactory profileApi = component.profileApiProvider;
            Provider<CredentialStore> credentialStore = component.credentialStoreProvider;
            registrationViewModelProvider = new RegistrationViewModelProvider(profileApi, loginManager, credentialStore, inputValidator);
            Provider paymentMethodRepository = component.paymentMethodRepositoryProvider;
            PaymentMethodActionsProvider paymentMethodActions = component.paymentMethodActionsProvider;
            paymentMethodsViewModelProvider = new PairedProvider(paymentMethodRepository, (Provider) paymentMethodActions);
            Provider<CustomerManagerImpl> customerRepository = component.customerRepositoryProvider;
            MainDispatcherProvider sepaDetailDispatcher = MainDispatcherProvider.create();
            sepaDetailViewModelProvider = new SepaDetailViewModelProvider(customerRepository, paymentMethodActions, sepaDetailDispatcher);
            Provider<LoginManagerImpl> formLoginManager = component.loginManagerProvider;
            Provider<ViewModelHost> formPaymentMethodRepository = component.paymentMethodRepositoryProvider;
            ProviderWrapper3 paymentMethodApi = component.paymentMethodApiProvider;
            this.sepaFormHandlerProvider = new ProviderFactory9(formLoginManager, formPaymentMethodRepository, paymentMethodApi);
            MapProviderFactory.Builder formHandlers = MapProviderFactory.builder(1);
            ProviderFactory9 sepaFormHandler = this.sepaFormHandlerProvider;
            if (sepaFormHandler == null) {
                throw new NullPointerException("provider");
            }
            formHandlers.put("SEPA", sepaFormHandler);
            MapProviderFactory formHandlerMap = formHandlers.build();
            // This SingleCheck registry is local to the injector and separate from the session's
            // paymentMethodFormHandlersProvider.
            paymentMethodFormHandlersProvider = SingleCheck.provider(new PaymentMethodFormHandlersProvider(formHandlerMap));
            Provider<CustomerManagerImpl> sepaAddCustomerRepository = component.customerRepositoryProvider;
            MainDispatcherProvider sepaAddDispatcher = MainDispatcherProvider.create();
            sepaAddViewModelProvider = new CompositeProvider2(paymentMethodFormHandlersProvider, sepaAddCustomerRepository, sepaAddDispatcher);
            EncryptedStoreProvider encryptedStore = component.encryptedStoreProvider;
            Provider<ServiceFacade> inspectionCheckinManager = component.checkinManagerProvider;
            inspectionViewModelProvider = new InspectionViewModelProvider(encryptedStore, inspectionCheckinManager);
            MainDispatcherProvider priceDispatcher = MainDispatcherProvider.create();
            Provider<CustomerManagerImpl> priceCustomerRepository = component.customerRepositoryProvider;
            Provider<BookingCache> priceBookingCache = component.bookingCacheProvider;
            Provider<TimeProvider> priceTimeProvider = component.timeProviderProvider;
            PriceCalculatorProvider priceCalculator = new PriceCalculatorProvider(priceDispatcher, priceCustomerRepository, priceBookingCache, priceTimeProvider);
            // InstanceFactory over a factory provider, so every get() returns that one
            // PriceCalculatorFactoryProvider, built from a main dispatcher, the customer
            // repository, the booking cache and the time provider.
            priceCalculatorFactory = InstanceFactory.create(new PriceCalculatorFactoryProvider(priceCalculator));
            MainDispatcherProvider walletDispatcher = MainDispatcherProvider.create();
            WalletAddUseCaseProvider walletAdd = component.walletAddUseCaseProvider;
            WalletRemoveUseCaseProvider walletRemove = component.walletRemoveUseCaseProvider;
            WalletStateUseCaseProvider walletState = component.walletStateUseCaseProvider;
            JourneyMapperProvider journeyMapper = JourneyMapperProvider.create();
            Provider<LoginManagerImpl> walletLoginManager = component.loginManagerProvider;
            WalletUseCaseProvider walletUseCase = new WalletUseCaseProvider(walletDispatcher, walletAdd, walletRemove, walletState, journeyMapper, walletLoginManager);
            // The wallet use case combines a dispatcher, the add, remove and state use cases, a
            // journey mapper and the login manager, and this single factory instance is handed out
            // by each get().
            walletUseCaseFactory = InstanceFactory.create(new WalletUseCaseFactoryProvider(walletUseCase));
            MainDispatcherProvider checkoutDispatcher = MainDispatcherProvider.create();
            WalletSettingsProvider walletSettings = component.walletSettingsProvider;
            ProductSettingsProvider productSettings = component.productSettingsProvider;
            Provider<BookingCache> checkoutBookingCache = component.bookingCacheProvider;
            CheckoutUseCaseProvider checkoutUseCase = new CheckoutUseCaseProvider(checkoutDispatcher, walletSettings, productSettings, checkoutBookingCache);
            // The checkout use case reads the wallet and product settings and the session's
            // booking cache.
            checkoutUseCaseFactory = InstanceFactory.create(new CheckoutUseCaseFactoryProvider(checkoutUseCase));
            WalletSettingsProvider journeyWalletSettings = component.walletSettingsProvider;
            Provider<LoginManagerImpl> journeyLoginManager = component.loginManagerProvider;
            Provider<BookingCache> journeyBookingCache = component.bookingCacheProvider;
            Provider<TimeProvider> journeyTimeProvider = component.timeProviderProvider;
            MainDispatcherProvider journeyDispatcher = MainDispatcherProvider.create();
            Provider<WalletSyncScheduler> walletSync = component.walletSyncSchedulerProvider;
            // The booking journey view model combines wallet settings, the login manager, the
            // booking cache, the time provider, a dispatcher, the three factories above and wallet
            // sync.
            bookingJourneyViewModelProvider = new BookingJourneyViewModelProvider(journeyWalletSettings, journeyLoginManager,
                    journeyBookingCache, journeyTimeProvider, journeyDispatcher, priceCalculatorFactory, walletUseCaseFactory,
                    checkoutUseCaseFactory, walletSync);
        }

        @Override
        public final void inject(Object instance) {
            DashboardFragment fragment = (DashboardFragment) instance;
            SessionComponent session = component;
            // A new eight-entry map and ViewModelFactory are built on each injection, so this
            // fragment does not share the session factory.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(8);
            map.put(ChooseStationViewModel.class, checkinStatusViewModelProvider);
            map.put(LoginViewModel.class, loginViewModelProvider);
            map.put(RegistrationViewModel.class, registrationViewModelProvider);
            map.put(PaymentOverviewViewModel.class, paymentMethodsViewModelProvider);
            map.put(SepaPaymentMethodDetailViewModel.class, sepaDetailViewModelProvider);
            map.put(PaymentViewModel2.class, sepaAddViewModelProvider);
            map.put(InspectionViewModel.class, inspectionViewModelProvider);
            // Here the JourneyViewModel key is bound to BookingJourneyViewModelProvider, while
            // JourneyFragmentInjector binds the same key to XixoDashboardViewModelFactory. Which
            // implementation a fragment gets for that class depends on which fragment asks.
            map.put(XixoDashboardViewModel.class, bookingJourneyViewModelProvider);
            // With eight puts the map is never empty, so the stored map is always the unmodifiable
            // wrapper.
            Map viewModels = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            fragment.viewModelFactoryProvider = new ViewModelFactory(viewModels);
            // The ticket status source, the check-in manager and the navigator are session-cached
            // instances.
            fragment.ticketIntentProvider = session.ticketStatusSourceProvider.get();
            fragment.eventSource = session.checkinManagerProvider.get();
            fragment.commonIntents = session.navigatorProvider.get();
            fragment.googlePlayUtils = new GooglePlayUtils(session.context);
        }
    }

    /**
     * Like BookingFragmentInjector, this builds its own copies of the seven view-model providers
     * over the session's dependencies. It adds XixoDashboardViewModelFactory, which gets a wallet
     * use-case factory and permission helper local to this injector.
     */
    public static final class JourneyFragmentInjector implements AndroidInjector {
        public final AppComponent appComponent;
        public final SessionComponent component;
        public final ChooseStationViewModelFactory checkinStatusViewModelProvider;
        public final DependencyProvider loginViewModelProvider;
        public final RegistrationViewModelProvider registrationViewModelProvider;
        public final PairedProvider paymentMethodsViewModelProvider;
        public final SepaDetailViewModelProvider sepaDetailViewModelProvider;
        public final ProviderFactory9 sepaFormHandlerProvider;
        public final Provider<PaymentMethodFormHandlers> paymentMethodFormHandlersProvider;
        public final CompositeProvider2 sepaAddViewModelProvider;
        public final InspectionViewModelProvider inspectionViewModelProvider;
        public final Provider walletUseCaseFactory;
        public final Provider<PermissionTitleProvider> permissionHelperProvider;
        public final XixoDashboardViewModelFactory journeyViewModelProvider;

        public JourneyFragmentInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
            Provider<ServiceFacade> checkinManager = component.checkinManagerProvider;
            ClientProvider2 checkinStatusDispatcher = ClientProvider2.Holder.INSTANCE;
            // These seven providers mirror BookingFragmentInjector's construction and are local to
            // this injector.
            checkinStatusViewModelProvider = new ChooseStationViewModelFactory(checkinManager, (Provider) checkinStatusDispatcher);
            Provider loginManager = component.loginManagerProvider;
            Provider<AdFetcher> inputValidator = component.inputValidatorProvider;
            loginViewModelProvider = new DependencyProvider(loginManager, inputValidator);
            ServiceProviderFactory profileApi = component.profileApiProvider;
            Provider<CredentialStore> credentialStore = component.credentialStoreProvider;
            registrationViewModelProvider = new RegistrationViewModelProvider(profileApi, loginManager, credentialStore, inputValidator);
            Provider paymentMethodRepository = component.paymentMethodRepositoryProvider;
            PaymentMethodActionsProvider paymentMethodActions = component.paymentMethodActionsProvider;
            paymentMethodsViewModelProvider = new PairedProvider(paymentMethodRepository, (Provider) paymentMethodActions);
            Provider<CustomerManagerImpl> customerRepository = component.customerRepositoryProvider;
            MainDispatcherProvider sepaDetailDispatcher = MainDispatcherProvider.create();
            sepaDetailViewModelProvider = new SepaDetailViewModelProvider(customerRepository, paymentMethodActions, sepaDetailDispatcher);
            Provider<LoginManagerImpl> formLoginManager = component.loginManagerProvider;
            Provider<ViewModelHost> formPaymentMethodRepository = component.paymentMethodRepositoryProvider;
            ProviderWrapper3 paymentMethodApi = component.paymentMethodApiProvider;
            this.sepaFormHandlerProvider = new ProviderFactory9(formLoginManager, formPaymentMethodRepository, paymentMethodApi);
            MapProviderFactory.Builder formHandlers = MapProviderFactory.builder(1);
            ProviderFactory9 sepaFormHandler = this.sepaFormHandlerProvider;
            if (sepaFormHandler == null) {
                throw new NullPointerException("provider");
            }
            formHandlers.put("SEPA", sepaFormHandler);
            MapProviderFactory formHandlerMap = formHandlers.build();
            // Like BookingFragmentInjector, this injector keeps its own cached form-handler
            // registry.
            paymentMethodFormHandlersProvider = SingleCheck.provider(new PaymentMethodFormHandlersProvider(formHandlerMap));
            Provider<CustomerManagerImpl> sepaAddCustomerRepository = component.customerRepositoryProvider;
            MainDispatcherProvider sepaAddDispatcher = MainDispatcherProvider.create();
            sepaAddViewModelProvider = new CompositeProvider2(paymentMethodFormHandlersProvider, sepaAddCustomerRepository, sepaAddDispatcher);
            EncryptedStoreProvider encryptedStore = component.encryptedStoreProvider;
            Provider<ServiceFacade> inspectionCheckinManager = component.checkinManagerProvider;
            inspectionViewModelProvider = new InspectionViewModelProvider(encryptedStore, inspectionCheckinManager);
            MainDispatcherProvider walletDispatcher = MainDispatcherProvider.create();
            WalletAddUseCaseProvider walletAdd = component.walletAddUseCaseProvider;
            WalletRemoveUseCaseProvider walletRemove = component.walletRemoveUseCaseProvider;
            WalletStateUseCaseProvider walletState = component.walletStateUseCaseProvider;
            JourneyMapperProvider journeyMapper = JourneyMapperProvider.create();
            Provider<LoginManagerImpl> walletLoginManager = component.loginManagerProvider;
            WalletUseCaseProvider walletUseCase = new WalletUseCaseProvider(walletDispatcher, walletAdd, walletRemove, walletState, journeyMapper, walletLoginManager);
            // This wallet use-case factory is built the same way as in BookingFragmentInjector but
            // is a separate instance.
            walletUseCaseFactory = InstanceFactory.create(new WalletUseCaseFactoryProvider(walletUseCase));
            Provider contextProvider = component.contextProvider;
            // A permission helper cached per injector and given to the journey view model
            // provider.
            permissionHelperProvider = SingleCheck.provider(new PermissionTitleProviderFactory(contextProvider));
            Provider<ServiceFacade> journeyCheckinManager = component.checkinManagerProvider;
            // One ErrorTypeLogger per injector.
            Provider<ErrorTypeLogger> errorLogger = InstanceFactory.create(new ErrorTypeLogger());
            Provider<LoginManagerImpl> journeyLoginManager = component.loginManagerProvider;
            Provider<TimeoutNotificationScheduler> timeoutScheduler = component.checkinTimeoutSchedulerProvider;
            FeatureTogglesProvider featureToggles = component.featureTogglesProvider;
            de.rendavia.mticket.utils.CoDispatchersImpl_Factory journeyDispatchers = de.rendavia.mticket.utils.CoDispatchersImpl_Factory.create();
            Provider<TimeProvider> timeProvider = component.timeProviderProvider;
            Provider<TenantConfig2> tenantRepository = component.tenantRepositoryProvider;
            Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> onboardingSettings = component.onboardingSettingsProvider;
            CheckinEligibilityProvider eligibility = component.checkinEligibilityProvider;
            Provider<WalletSyncScheduler> walletSync = component.walletSyncSchedulerProvider;
            // The journey options presenter takes its use cases from the journey options source (the wallet repository's model).
            Provider<JourneyOptionsPresenter.Factory> journeyOptionsFactory = () -> {
                // Each get() of journeyOptionsFactory runs this lambda. It casts the cached wallet
                // repository model to ReceiptSource, which throws ClassCastException if the model
                // is not one, and builds a new PlayerFactory whose options, profile and contact
                // repository providers read that one source.
                ReceiptSource source = (ReceiptSource) ((Provider) component.walletRepositoryProvider).get();
                return new PlayerFactory(new DependencyBundle(SingletonProvider3.getInstance(), new AppComponentGraph.Component.OptionsRepositoryProvider(source),
                        new AppComponentGraph.Component.ProfileRepositoryProvider(source), new AppComponentGraph.Component.ContactRepositoryProvider(source),
                        BoundsCheckerFactory.getInstance(), journeyLoginManager));
            };
            // The journey view model receives check-in, logging, login, journey options, timeout
            // scheduling, toggles, dispatchers, time, tenant, onboarding settings, eligibility,
            // wallet sync and the permission helper.
            journeyViewModelProvider = new XixoDashboardViewModelFactory(journeyCheckinManager, errorLogger, journeyLoginManager,
                    journeyOptionsFactory, timeoutScheduler, featureToggles, journeyDispatchers, timeProvider, tenantRepository,
                    onboardingSettings, eligibility, walletSync, permissionHelperProvider);
        }

        @Override
        public final void inject(Object instance) {
            DashboardFragment fragment = (DashboardFragment) instance;
            SessionComponent session = component;
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(8);
            map.put(ChooseStationViewModel.class, checkinStatusViewModelProvider);
            map.put(LoginViewModel.class, loginViewModelProvider);
            map.put(RegistrationViewModel.class, registrationViewModelProvider);
            map.put(PaymentOverviewViewModel.class, paymentMethodsViewModelProvider);
            map.put(SepaPaymentMethodDetailViewModel.class, sepaDetailViewModelProvider);
            map.put(PaymentViewModel2.class, sepaAddViewModelProvider);
            map.put(InspectionViewModel.class, inspectionViewModelProvider);
            map.put(XixoDashboardViewModel.class, journeyViewModelProvider);
            Map viewModels = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            // A new eight-entry map and factory per injection, where XixoDashboardViewModel maps
            // to this injector's journey view model provider.
            fragment.viewModelFactoryProvider = new ViewModelFactory(viewModels);
            fragment.ticketIntentProvider = session.ticketStatusSourceProvider.get();
            fragment.eventSource = session.checkinManagerProvider.get();
            fragment.commonIntents = session.navigatorProvider.get();
            fragment.googlePlayUtils = new GooglePlayUtils(session.context);
        }
    }

    public static final class CheckinTimeoutReceiverInjector implements AndroidInjector {
        public final SessionComponent component;

        public CheckinTimeoutReceiverInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            CheckinTimeoutReceiver receiver = (CheckinTimeoutReceiver) instance;
            SessionComponent session = component;
            // The timeout notifier is the session's cached TimeoutNotificationScheduler.
            receiver.checkinTimeoutNotifier = session.checkinTimeoutSchedulerProvider.get();
            // This receiver gets the check-in manager provider rather than an instance, so it
            // resolves the manager when it calls get(). ContinueJourneyActionReceiverInjector
            // hands over the instance instead.
            receiver.xiXoService = session.checkinManagerProvider;
        }
    }

    /**
     * Each injector factory follows the same pattern: create() null-checks and casts the object,
     * throwing NullPointerException or ClassCastException, and returns a new injector over the
     * session.
     */
    public static final class PermissionOnboardingFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public PermissionOnboardingFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((PermissionOnboardingFragment) instance).getClass();
            // A new injector per call, so its SingleCheck helper is not shared between fragments.
            return new PermissionOnboardingFragmentInjector(component);
        }
    }

    public static final class TicketInspectionServiceInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public TicketInspectionServiceInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((TicketInspectionService) instance).getClass();
            // A new injector per call, each with its own InspectionClientProvider.
            return new TicketInspectionServiceInjector(component);
        }
    }

    public static final class ContinueJourneyActionReceiverInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public ContinueJourneyActionReceiverInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((ContinueJourneyActionReceiver) instance).getClass();
            // A new injector per call; it reads the cached check-in manager from the session.
            return new ContinueJourneyActionReceiverInjector(component);
        }
    }

    public static final class AccountSettingsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public AccountSettingsFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((CiboSettingsFragment) instance).getClass();
            // A new injector per call; the settings view-model factory it builds is also new per
            // injection.
            return new AccountSettingsFragmentInjector(component);
        }
    }

    public static final class SepaAddFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public SepaAddFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((SepaPaymentMethodAddFragment) instance).getClass();
            // A new injector per call, holding only the session.
            return new SepaAddFragmentInjector(component);
        }
    }

    public static final class SepaDetailFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public SepaDetailFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((SepaPaymentMethodDetailFragment) instance).getClass();
            // A new injector per call, holding only the session.
            return new SepaDetailFragmentInjector(component);
        }
    }

    public static final class PaymentMethodsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public PaymentMethodsFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((PaymentOverviewFragment) instance).getClass();
            // A new injector per call, holding only the session.
            return new PaymentMethodsFragmentInjector(component);
        }
    }

    public static final class RegistrationFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public RegistrationFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((RegistrationFragment) instance).getClass();
            // A new injector per call; each injection also creates a new FormStateHolder.
            return new RegistrationFragmentInjector(component);
        }
    }

    public static final class LoginFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public LoginFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((LoginFragment2) instance).getClass();
            // A new injector per call; each injection also creates a new FormStateHolder.
            return new LoginFragmentInjector(component);
        }
    }

    public static final class AppInfoFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public AppInfoFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((AppInfoFragment) instance).getClass();
            // A new injector per call, reading tenant info and the session name from the session.
            return new AppInfoFragmentInjector(component);
        }
    }

    public static final class IntentHostFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public IntentHostFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((LegalFragment) instance).getClass();
            // Keeps both components because the injector reads the launch intent slot from the app
            // component.
            return new IntentHostFragmentInjector(appComponent, component);
        }
    }

    public static final class AccountMenuFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public AccountMenuFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((AccountMenuFragment) instance).getClass();
            // Each call builds a new injector, and with it a new AccountViewModel provider and
            // view-model factory.
            return new AccountMenuFragmentInjector(component);
        }
    }

    public static final class GenericHostActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public GenericHostActivityInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((GenericHostActivity) instance).getClass();
            // Host activity injectors need the app component for the three shared slots.
            return new GenericHostActivityInjector(appComponent, component);
        }
    }

    public static final class AccountHostActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public AccountHostActivityInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((AccountHostActivity) instance).getClass();
            // Same as the generic host factory: both components are kept for the shared slots.
            return new AccountHostActivityInjector(appComponent, component);
        }
    }

    public static final class DashboardHostActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public DashboardHostActivityInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((DashboardHostActivity) instance).getClass();
            // Same as the other host factories: both components are kept for the shared slots.
            return new DashboardHostActivityInjector(appComponent, component);
        }
    }

    public static final class CheckinStatusFragmentInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public CheckinStatusFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((ChooseStationFragment) instance).getClass();
            // A new injector per call, holding only the session.
            return new CheckinStatusFragmentInjector(component);
        }
    }

    public static final class BookingFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public BookingFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((DashboardFragment) instance).getClass();
            // Each call creates a BookingFragmentInjector, which rebuilds all of its view-model
            // providers and use-case factories.
            return new BookingFragmentInjector(appComponent, component);
        }
    }

    public static final class JourneyFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public JourneyFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((DashboardFragment) instance).getClass();
            // Each call creates a JourneyFragmentInjector, which rebuilds its view-model providers
            // and its journey options wiring.
            return new JourneyFragmentInjector(appComponent, component);
        }
    }

    /**
     * Receives a provider for the check-in manager on injection, unlike the continue-journey
     * receiver.
     */
    public static final class CheckinTimeoutReceiverInjectorFactory implements AndroidInjector.Factory {
        public final SessionComponent component;

        public CheckinTimeoutReceiverInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final AndroidInjector create(Object instance) {
            ((CheckinTimeoutReceiver) instance).getClass();
            return new CheckinTimeoutReceiverInjector(component);
        }
    }

    /**
     * Collects session inputs through setters and builds a SessionComponent. build() enforces the
     * required ones, and each setter returns this builder for chaining.
     */
    public static final class ArgumentsBuilder extends TicketComponent.ComponentBuilder {
        public CiboState appRoot;
        public Context context;
        public CoroutineScopeHolder scope;
        public String platform;
        public String clientVersion;
        public TenantConfig sessionConfig;
        public PathSets pathSets;
        public DatabaseConfig databaseConfig;
        public String sessionName;
        public ZoneId zoneId;
        public File storageDir;
        public Event2 extraConfig;
        /**
         * Fixed at construction by AppComponent.getAction, so every session built here belongs to
         * that app component.
         */
        public final AppComponent appComponent;

        public ArgumentsBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final AndroidInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a
            // required field is still null. appRoot therefore needs seedInstance, and platform
            // needs reset(), the only method here that assigns it.
            Preconditions.checkBuilderRequirement(appRoot, CiboState.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(scope, CoroutineScopeHolder.class);
            Preconditions.checkBuilderRequirement(platform, String.class);
            Preconditions.checkBuilderRequirement(clientVersion, String.class);
            Preconditions.checkBuilderRequirement(sessionConfig, TenantConfig.class);
            // pathSets is optional: if it was never set, or set to null through setRegion, it
            // becomes a new default PathSets.
            if (pathSets == null) {
                pathSets = new PathSets();
            }
            Preconditions.checkBuilderRequirement(databaseConfig, DatabaseConfig.class);
            Preconditions.checkBuilderRequirement(sessionName, String.class);
            Preconditions.checkBuilderRequirement(zoneId, ZoneId.class);
            Preconditions.checkBuilderRequirement(storageDir, File.class);
            // KeyStoreFactory and TaskRunner are created per build, so each session has its own
            // credential key store factory and task runner. extraConfig may still be null here.
            return new SessionComponent(appComponent, sessionConfig, pathSets, new KeyStoreFactory(), databaseConfig,
                    new TaskRunner(), context, scope, sessionName, zoneId, extraConfig);
        }

        /**
         * The instance must be a CiboState. A null root throws NullPointerException through
         * getClass(). This root is the one inject() later fills.
         */
        @Override
        public final void seedInstance(CiboState instance) {
            // getClass() makes a null root fail right away with NullPointerException.
            CiboState root = instance;
            root.getClass();
            appRoot = root;
        }

        @Override
        public final TicketComponent.ComponentBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder setUserId(String sessionName) {
            // getClass() makes a null session name fail immediately with NullPointerException
            // rather than at build().
            sessionName.getClass();
            this.sessionName = sessionName;
            return this;
        }

        /**
         * A deprecated no-op: the option is ignored and the builder is returned unchanged.
         */
        @Override
        @Deprecated
        public final TicketComponent.ComponentBuilder setPolicy(StateReducer option) {
            return this;
        }

        /**
         * Not null-checked: extraConfig is optional, and a null stays null until SessionComponent
         * wraps it.
         */
        @Override
        public final TicketComponent.ComponentBuilder setHandler(Event2 extraConfig) {
            this.extraConfig = extraConfig;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder setSource(TenantConfig sessionConfig) {
            // A null config fails immediately through getClass(); build() also requires it.
            sessionConfig.getClass();
            this.sessionConfig = sessionConfig;
            return this;
        }

        /**
         * reset() only sets platform to "android-" and clears nothing else. build() fails on
         * platform unless reset() was called first.
         */
        @Override
        public final TicketComponent.ComponentBuilder reset() {
            platform = "android-";
            return this;
        }

        /**
         * Stores the Holder2 in the scope field; a null argument fails immediately through
         * getClass().
         */
        @Override
        public final TicketComponent.ComponentBuilder setConfig(Holder2 scope) {
            scope.getClass();
            this.scope = scope;
            return this;
        }

        /**
         * Not null-checked here; build() rejects a missing storage directory.
         */
        @Override
        public final TicketComponent.ComponentBuilder setStorageDir(File storageDir) {
            this.storageDir = storageDir;
            return this;
        }

        /**
         * A null here is accepted, and build() replaces it with a default PathSets.
         */
        @Override
        public final TicketComponent.ComponentBuilder setRegion(PathSets pathSets) {
            this.pathSets = pathSets;
            return this;
        }

        /**
         * setClock stores the database config. It is not null-checked here, but build() requires
         * it.
         */
        @Override
        public final TicketComponent.ComponentBuilder setClock(DatabaseConfig databaseConfig) {
            this.databaseConfig = databaseConfig;
            return this;
        }

        /**
         * Not null-checked here; build() requires a zone.
         */
        @Override
        public final TicketComponent.ComponentBuilder setZone(ZoneId zoneId) {
            this.zoneId = zoneId;
            return this;
        }

        /**
         * setLabel stores the client version. It is null-checked here and also required by
         * build().
         */
        @Override
        public final TicketComponent.ComponentBuilder setLabel(String clientVersion) {
            clientVersion.getClass();
            this.clientVersion = clientVersion;
            return this;
        }
    }
}
