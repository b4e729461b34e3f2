package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.lifecycle.LiveData;

import de.rendavia.cibo.TicketInspectionService;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.GenericHostActivity;
import de.rendavia.cibo.receiver.CheckinTimeoutReceiver;
import de.rendavia.cibo.receiver.ContinueJourneyActionReceiver;
import de.rendavia.mobileapi.db.room.AppDatabase;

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
import androidx.browser.trusted.TokenStore;
import kotlin.jvm.internal.Intrinsics;

public final class AppComponents {

    /**
     * Creates the app-level component. Session graphs are then made through getAction() and the
     * builder it returns.
     */
    public static ActionProvider create() {
        new EmptyBuilder();
        return new AppComponent();
    }

    public static final class EmptyBuilder {}

    /**
     * Holds the app-wide reference slots and the wrappers built over them. Every builder from
     * getAction() binds its session to this one instance.
     */
    public static final class AppComponent implements ActionProvider {

        public final AppComponent self = this;
        /**
         * The AtomicReference slots live on the app-level component and are wrapped by
         * CachingProviders.cached. Host activities, the ticket library, IntentHostFragment and the
         * navigator wrappers all read and write them through these providers. Handing out a new
         * reference per get() would give each consumer its own slot, and values stored by one
         * would not be seen by the others.
         */
        public final ValueProvider<AtomicReference<TriFunction<Context, HasLifecycle, NavigationArgs, ViewResult>>> fnRef =
                CachingProviders.cached(AtomicReferenceFactory3.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<NullaryFunction<androidx.fragment.app.Fragment>>> fragmentRef =
                CachingProviders.cached(AtomicReferenceSupplier3.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<BinaryFunction<Context, HasLifecycle, ToolbarState>>> dialogFnRef =
                CachingProviders.cached(AtomicReferenceFactory5.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<Intent>> intentRef =
                CachingProviders.cached(IntentRefFactory.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<Intent>> supplierIntentRef =
                CachingProviders.cached(AtomicReferenceSupplier2.AtomicReferenceHolder.INSTANCE);
        public final ValueProvider<AtomicReference<ScreenState>> screenStateRef =
                CachingProviders.cached(AtomicReferenceFactory.InstanceHolder.INSTANCE);
        public final ValueProvider<AtomicReference<Intent>> holderIntentRef =
                CachingProviders.cached(AtomicReferenceSupplier.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<UnaryFunction<SuspendContinuation<VoidResult>, Object>>> inspectionRef =
                CachingProviders.cached(AtomicFunctionFactory.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<StartupFlag>> startupFlagRef =
                CachingProviders.cached(AtomicReferenceProvider.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<Intent>> launchIntentRef =
                CachingProviders.cached(AtomicReferenceFactory2.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<Intent>> secondHolderIntentRef =
                CachingProviders.cached(IntentRefFactory2.Holder.INSTANCE);
        public final ValueProvider<AtomicReference<Intent>> intentHolderRef =
                CachingProviders.cached(AtomicReferenceFactory4.InstanceHolder.INSTANCE);
        public final ReferenceProvider referenceProvider;
        public final IntentHolder intentHolder;
        public final IntentSupplier intentSupplier;
        public final IntentRefSupplier intentRefSupplier;
        public final ShareIntentProvider shareIntentProvider;
        public final IntentRefHolder intentRefHolder;
        public final IntentRefHolder2 secondIntentRefHolder;

        /**
         * Each wrapper is built over the provider of its slot, not over the slot itself. The
         * wrappers and the direct readers of those providers therefore share one reference.
         */
        public AppComponent() {
            this.referenceProvider = new ReferenceProvider(inspectionRef);
            this.intentHolder = new IntentHolder(intentHolderRef);
            this.intentSupplier = new IntentSupplier(intentRef);
            this.intentRefSupplier = new IntentRefSupplier(supplierIntentRef);
            // supplierIntentRef is passed to both IntentRefSupplier and ShareIntentProvider, so
            // they share one Intent slot.
            this.shareIntentProvider = new ShareIntentProvider(screenStateRef, supplierIntentRef);
            this.intentRefHolder = new IntentRefHolder(holderIntentRef);
            this.secondIntentRefHolder = new IntentRefHolder2(secondHolderIntentRef);
        }

        @Override
        public final TicketComponent.ComponentBuilder getAction() {
            // Every call returns a new builder bound to this component. Builders share nothing
            // except the app-level slots.
            return new ArgumentsBuilder(self);
        }
    }

    /**
     * Session graph built by ArgumentsBuilder.build(). Consumers receive providers, so cached
     * bindings are shared within this session, while SessionComponent instances from other builds
     * keep their own.
     */
    public static final class SessionComponent implements TicketComponent {
        public final SessionComponent self = this;
        public final AppComponent appComponent;
        public final Context context;
        public final CoroutineScopeHolder scope;
        public final ZoneId zoneId;
        public final TaskRunner lifecycleScope;
        public final Repository sessionConfig;
        public final String sessionName;
        public final ValueProvider<CheckinTimeoutReceiverModule.Subcomponent.Factory> checkinTimeoutReceiverFactory;
        public final ValueProvider<JourneyFragmentModule.Subcomponent.Factory> journeyFragmentFactory;
        public final ValueProvider<BookingFragmentModule.Subcomponent.Factory> bookingFragmentFactory;
        public final ValueProvider<CheckinStatusFragmentModule.Subcomponent.Factory> checkinStatusFragmentFactory;
        public final ValueProvider<DashboardHostActivityModule.Subcomponent.Factory> dashboardHostActivityFactory;
        public final ValueProvider<AccountHostActivityModule.Subcomponent.Factory> accountHostActivityFactory;
        public final ValueProvider<GenericHostActivityModule.Subcomponent.Factory> genericHostActivityFactory;
        public final ValueProvider<AccountMenuFragmentModule.Subcomponent.Factory> accountMenuFragmentFactory;
        public final ValueProvider<IntentHostFragmentModule.Subcomponent.Factory> intentHostFragmentFactory;
        public final ValueProvider<AppInfoFragmentModule.Subcomponent.Factory> appInfoFragmentFactory;
        public final ValueProvider<LoginFragmentModule.Subcomponent.Factory> loginFragmentFactory;
        public final ValueProvider<RegistrationFragmentModule.Subcomponent.Factory> registrationFragmentFactory;
        public final ValueProvider<PaymentMethodsFragmentModule.Subcomponent.Factory> paymentMethodsFragmentFactory;
        public final ValueProvider<SepaDetailFragmentModule.Subcomponent.Factory> sepaDetailFragmentFactory;
        public final ValueProvider<SepaAddFragmentModule.Subcomponent.Factory> sepaAddFragmentFactory;
        public final ValueProvider<AccountSettingsFragmentModule.Subcomponent.Factory> accountSettingsFragmentFactory;
        public final ValueProvider<ContinueJourneyActionReceiverModule.Subcomponent.Factory> continueJourneyActionReceiverFactory;
        public final ValueProvider<TicketInspectionServiceModule.Subcomponent.Factory> ticketInspectionServiceFactory;
        public final ValueProvider<PermissionOnboardingFragmentModule.Subcomponent.Factory> permissionOnboardingFragmentFactory;
        public final InstanceProvider scopeProvider;
        public final InstanceProvider contextProvider;
        public final PreferencesFileProvider preferencesFileProvider;
        public final ValueProvider<DeviceKeyStore> deviceKeyStoreProvider;
        public final EncryptedStoreProvider encryptedStoreProvider;
        public final ValueProvider<String> installationIdProvider;
        public final AuthenticatedInterceptorsProvider authenticatedInterceptorsProvider;
        public final BaseInterceptorsProvider baseInterceptorsProvider;
        public final SdkSettingsProvider sdkSettingsProvider;
        public final ValueProvider<TenantHeaderInterceptor> tenantHeaderInterceptorProvider;
        public final ValueProvider<ClientInfoInterceptor> clientInfoInterceptorProvider;
        public final SetProviderFactory baseInterceptorSetProvider;
        public final ValueProvider<NetworkClient> baseHttpClientProvider;
        public final ValueProvider<JsonConverter> jsonConverterProvider;
        public final SdkBaseUrlProvider baseUrlProvider;
        public final ValueProvider<RetrofitClient> baseRetrofitProvider;
        public final AuthApiProvider authApiProvider;
        public final InstanceProvider extraConfigProvider;
        public final ValueProvider<TokenRefresher> tokenRefresherProvider;
        public final ValueProvider<TokenAuthenticator> tokenAuthenticatorProvider;
        public final ValueProvider<TokenStore> tokenStoreProvider;
        public final ValueProvider<AuthSessionImpl> authSessionProvider;
        public final ValueProvider<AuthInterceptor> authInterceptorProvider;
        public final SetProviderFactory authenticatedInterceptorSetProvider;
        public final ValueProvider<NetworkClient> authenticatedHttpClientProvider;
        public final ValueProvider<RetrofitClient> authenticatedRetrofitProvider;
        public final AccountApiProvider accountApiProvider;
        public final ProfileApiProvider profileApiProvider;
        public final ValueProvider<LoginManagerImpl> loginManagerProvider;
        public final ValueProvider<UserSessionManager> userSessionManagerProvider;
        public final ValueProvider<SessionCoordinator> sessionCoordinatorProvider;
        public final ValueProvider<CheckinManager> checkinManagerProvider;
        public final NotificationChannelsProvider notificationChannelsProvider;
        public final ValueProvider<CheckinNotificationStartup> checkinNotificationStartupProvider;
        public final ValueProvider<ActiveCheckinStartup> activeCheckinStartupProvider;
        public final ValueProvider<CheckinTimeoutScheduler> checkinTimeoutSchedulerProvider;
        public final ValueProvider<TicketExpiryStartup> ticketExpiryStartupProvider;
        public final ValueProvider<TimeProvider> timeProviderProvider;
        public final DeviceInfoProvider deviceInfoProvider;
        public final ValueProvider<CustomerDataManager> customerDataManagerProvider;
        public final ValueProvider<BackgroundNotificationStartup> backgroundNotificationStartupProvider;
        public final SessionResetProvider sessionResetProvider;
        public final InstanceProvider zoneIdProvider;
        public final CustomerApiProvider customerApiProvider;
        public final CustomerCacheProvider customerCacheProvider;
        public final ValueProvider<CustomerRepository> customerRepositoryProvider;
        public final ValueProvider<ProximityScanner.Client> proximityClientProvider;
        public final ValueProvider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> inspectionStateProvider;
        public final ValueProvider<LiveData<Resource<SignalQuality>>> signalQualityProvider;
        public final SdkTenantSettingsProvider tenantSettingsProvider;
        public final ValueProvider<TenantRepository> tenantRepositoryProvider;
        public final ValueProvider<BookingCache> bookingCacheProvider;
        public final FeatureTogglesProvider featureTogglesProvider;
        public final TicketStatusUpdaterProvider ticketStatusUpdaterFactory;
        public final ValueProvider<TicketStatusUpdater> ticketStatusUpdaterProvider;
        public final ValueProvider<TicketCache> ticketCacheProvider;
        public final ValueProvider<TicketStore> ticketStoreProvider;
        public final ValueProvider<TicketStatusSource> ticketStatusSourceProvider;
        public final CheckinEligibilityProvider checkinEligibilityProvider;
        public final ValueProvider<AppDatabase> appDatabaseProvider;
        public final ValueProvider<PaymentMethodDao> paymentMethodDaoProvider;
        public final ValueMapFactory paymentMethodMappersProvider;
        public final PaymentMethodLocalSourceProvider paymentMethodLocalSourceProvider;
        public final PaymentMethodApiProvider paymentMethodApiProvider;
        public final PaymentMethodRemoteSourceProvider paymentMethodRemoteSourceProvider;
        public final ValueMapFactory paymentMethodHandlersProvider;
        public final ValueProvider<PaymentMethodRepository> paymentMethodRepositoryProvider;
        public final WalletStoreFileProvider walletStoreFileProvider;
        public final ValueProvider<KeyValueStore> walletStoreProvider;
        public final WalletBackupFileProvider walletBackupFileProvider;
        public final ValueProvider<KeyValueStore> walletBackupStoreProvider;
        public final ValueProvider<WalletStateStore> walletStateStoreProvider;
        public final ValueProvider<WalletRepository> walletRepositoryProvider;
        public final ValueProvider<WalletManager> walletManagerProvider;
        public final WebLinkHandlerProvider webLinkHandlerProvider;
        public final PaymentLinkHandlerProvider paymentLinkHandlerProvider;
        public final LoginLinkHandlerProvider loginLinkHandlerProvider;
        public final LogoutLinkHandlerProvider logoutLinkHandlerProvider;
        public final ValueProvider<DeepLinkDispatcher> deepLinkDispatcherProvider;
        public final LogoutUseCaseProvider logoutUseCaseProvider;
        public final ValueProvider<LogoutHandler> logoutHandlerProvider;
        public final CustomerAccessProvider customerAccessProvider;
        public final ValueProvider<InputValidator> inputValidatorProvider;
        public final ProfileUpdateUseCaseProvider profileUpdateUseCaseProvider;
        public final ValueProvider<CredentialStore> credentialStoreProvider;
        public final CredentialChangeUseCaseProvider credentialChangeUseCaseProvider;
        public final CredentialCheckUseCaseProvider credentialCheckUseCaseProvider;
        public final ValueProvider<AccountActions> accountActionsProvider;
        public final ValueProvider<AccountFeature> accountFeatureProvider;
        public final ValueProvider<ProductCache> productCacheProvider;
        public final ValueProvider<ProductRepository> productRepositoryProvider;
        public final ProductSettingsProvider productSettingsProvider;
        public final ValueProvider<ProductFeature> productFeatureProvider;
        public final ValueProvider<BookingTenantConfig> bookingTenantConfigProvider;
        public final ValueProvider<BookingCheckout> bookingCheckoutProvider;
        public final PaymentMethodLookupProvider paymentMethodLookupProvider;
        public final ValueProvider<Navigator> navigatorProvider;
        public final BookingNavigatorProvider bookingNavigatorFactory;
        public final ValueProvider<BookingNavigator> bookingNavigatorProvider;
        public final ValueProvider<BookingFeature> bookingFeatureProvider;
        public final ValueProvider<StyleRegistry> styleRegistryProvider;
        public final ValueProvider<StyleFeature> styleFeatureProvider;
        public final ValueProvider<SettingsStore<OnboardingSettings>> onboardingSettingsProvider;
        public final ValueProvider<OnboardingRepository> onboardingRepositoryProvider;
        public final ValueProvider<OnboardingFeature> onboardingFeatureProvider;
        public final PaymentMethodActionsProvider paymentMethodActionsProvider;
        public final WalletAddUseCaseProvider walletAddUseCaseProvider;
        public final WalletRemoveUseCaseProvider walletRemoveUseCaseProvider;
        public final WalletStateUseCaseProvider walletStateUseCaseProvider;
        public final ValueProvider<WalletSyncScheduler> walletSyncSchedulerProvider;
        public final WalletSettingsProvider walletSettingsProvider;
        public final CheckinStatusViewModelProvider checkinStatusViewModelProvider;
        public final LoginViewModelProvider loginViewModelProvider;
        public final RegistrationViewModelProvider registrationViewModelProvider;
        public final PaymentMethodsViewModelProvider paymentMethodsViewModelProvider;
        public final SepaDetailViewModelProvider sepaDetailViewModelProvider;
        public final SepaFormHandlerProvider sepaFormHandlerProvider;
        public final ValueProvider<PaymentMethodFormHandlers> paymentMethodFormHandlersProvider;
        public final SepaAddViewModelProvider sepaAddViewModelProvider;
        public final InspectionViewModelProvider inspectionViewModelProvider;
        public final ValueProvider<ViewModelFactory> viewModelFactoryProvider;
        public final PaymentMethodClearablesProvider paymentMethodClearablesProvider;
        public final ValueProvider<SessionDataCleaner> backgroundConfigProvider;
        public final ValueProvider<Handler> mainHandlerProvider;

        /**
         * Fields are assigned in dependency order. Each provider is constructed with the current
         * field values of its dependencies, not with lazy references to them. Moving a line above
         * the line that assigns one of its arguments would pass null into that provider, for
         * example tokenAuthenticatorProvider needs extraConfigProvider from the line before. The
         * constructor only wires providers together and never calls get(). Instances appear only
         * when inject() or an injector asks for them.
         */
        public SessionComponent(AppComponent appComponent, Repository sessionConfig, PathSets pathSets,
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
            // These factory providers receive this before the remaining fields are assigned. They
            // must only store the reference and must not read session fields while being
            // constructed.
            checkinTimeoutReceiverFactory = new CheckinTimeoutReceiverFactoryProvider(this);
            journeyFragmentFactory = new JourneyFragmentFactoryProvider(this);
            bookingFragmentFactory = new BookingFragmentFactoryProvider(this);
            checkinStatusFragmentFactory = new CheckinStatusFragmentFactoryProvider(this);
            dashboardHostActivityFactory = new DashboardHostActivityFactoryProvider(this);
            accountHostActivityFactory = new AccountHostActivityFactoryProvider(this);
            genericHostActivityFactory = new GenericHostActivityFactoryProvider(this);
            accountMenuFragmentFactory = new AccountMenuFragmentFactoryProvider(this);
            intentHostFragmentFactory = new IntentHostFragmentFactoryProvider(this);
            appInfoFragmentFactory = new AppInfoFragmentFactoryProvider(this);
            loginFragmentFactory = new LoginFragmentFactoryProvider(this);
            registrationFragmentFactory = new RegistrationFragmentFactoryProvider(this);
            paymentMethodsFragmentFactory = new PaymentMethodsFragmentFactoryProvider(this);
            sepaDetailFragmentFactory = new SepaDetailFragmentFactoryProvider(this);
            sepaAddFragmentFactory = new SepaAddFragmentFactoryProvider(this);
            accountSettingsFragmentFactory = new AccountSettingsFragmentFactoryProvider(this);
            continueJourneyActionReceiverFactory = new ContinueJourneyActionReceiverFactoryProvider(this);
            ticketInspectionServiceFactory = new TicketInspectionServiceFactoryProvider(this);
            permissionOnboardingFragmentFactory = new PermissionOnboardingFragmentFactoryProvider(this);
            // scope, context and zoneId are wrapped as fixed instances. Every consumer in this
            // session gets exactly the objects passed to the builder, so all time-dependent
            // bindings share one ZoneId.
            scopeProvider = InstanceProvider.of(scope);
            contextProvider = InstanceProvider.of(context);
            preferencesFileProvider = new PreferencesFileProvider(contextProvider);
            deviceKeyStoreProvider = CachingProviders.cached(new DeviceKeyStoreProvider(contextProvider));
            // The encrypted store is built from the preferences file provider and the device key
            // store. Installation id, token store, login manager, user session, ticket expiry,
            // customer cache and inspection view models all reuse this one provider.
            encryptedStoreProvider = new EncryptedStoreProvider(preferencesFileProvider, (ValueProvider) deviceKeyStoreProvider);
            InstallationIdLoader installationIdLoader = new InstallationIdLoader(contextProvider, encryptedStoreProvider);
            installationIdProvider = CachingProviders.cached(new InstallationIdProvider(installationIdLoader));
            authenticatedInterceptorsProvider = new AuthenticatedInterceptorsProvider(pathSets);
            baseInterceptorsProvider = new BaseInterceptorsProvider(pathSets);
            sdkSettingsProvider = new SdkSettingsProvider(sessionConfig);
            // The tenant header interceptor provider is reused in both interceptor chains below.
            tenantHeaderInterceptorProvider = SingleProviders.of(new TenantHeaderInterceptorProvider(sdkSettingsProvider));
            clientInfoInterceptorProvider = CachingProviders.cached(new ClientInfoInterceptorProvider(contextProvider));
            int sizeHint = SetProviderFactory.SIZE_HINT;
            // The base chain takes two individual interceptor providers plus one provider that
            // contributes a whole set built from pathSets. Capacities 2 and 1 match the adds
            // below.
            List baseInterceptors = new ArrayList<>(2);
            List baseInterceptorSets = new ArrayList<>(1);
            baseInterceptorSets.add(baseInterceptorsProvider);
            baseInterceptors.add(tenantHeaderInterceptorProvider);
            baseInterceptors.add(clientInfoInterceptorProvider);
            baseInterceptorSetProvider = new SetProviderFactory<>(baseInterceptors, baseInterceptorSets);
            // The base and authenticated clients each get their own builder instance, so settings
            // applied to one client builder do not carry over to the other.
            HttpClientBuilderProvider baseClientBuilder = HttpClientBuilderProvider.create();
            baseHttpClientProvider = CachingProviders.cached(new BaseHttpClientProvider(baseClientBuilder, baseInterceptorSetProvider));
            jsonConverterProvider = SingleProviders.of(JsonConverterProvider.create());
            baseUrlProvider = new SdkBaseUrlProvider(sessionConfig);
            CallAdapterProvider baseCallAdapter = CallAdapterProvider.create();
            baseRetrofitProvider = SingleProviders.of(new BaseRetrofitProvider(baseHttpClientProvider, jsonConverterProvider, baseUrlProvider, baseCallAdapter));
            // AuthApi is built on the base Retrofit client, which carries no AuthInterceptor. The
            // auth session depends on this API, and the AuthInterceptor depends on the auth
            // session. Wiring AuthApi to the authenticated client would therefore make the
            // provider graph circular.
            authApiProvider = new AuthApiProvider(baseRetrofitProvider, jsonConverterProvider);
            // extraConfig is optional in the builder. A null value becomes InstanceProvider.NULL
            // rather than an instance wrapping null, and the token authenticator receives that
            // provider either way.
            extraConfigProvider = extraConfig == null ? InstanceProvider.NULL : new InstanceProvider<>(extraConfig);
            tokenRefresherProvider = SingleProviders.of(new TokenRefresherProvider(authApiProvider));
            // The refresher is wrapped as a fixed instance around tokenRefresherProvider. The same
            // tokenRefresherProvider also goes into the authenticator settings, so both paths
            // reach one refresher provider.
            InstanceProvider refresherInstance = InstanceProvider.of(new TokenRefresherInstanceProvider(tokenRefresherProvider));
            SdkAuthSettingsProvider authSettings = new SdkAuthSettingsProvider(sessionConfig);
            SdkAuthScopeProvider authScope = new SdkAuthScopeProvider(sessionConfig);
            TokenAuthenticatorSettingsProvider authenticatorSettings =
                    new TokenAuthenticatorSettingsProvider(authSettings, authScope, tokenRefresherProvider);
            tokenAuthenticatorProvider = CachingProviders.cached(new TokenAuthenticatorProvider(extraConfigProvider, refresherInstance, authenticatorSettings));
            tokenStoreProvider = CachingProviders.cached(new TokenStoreProvider(encryptedStoreProvider, jsonConverterProvider));
            IoDispatcherProvider authIoDispatcher = IoDispatcherProvider.create();
            authSessionProvider = CachingProviders.cached(new AuthSessionProvider(scopeProvider, authApiProvider, tokenAuthenticatorProvider, tokenStoreProvider, authIoDispatcher));
            authInterceptorProvider = CachingProviders.cached(new AuthInterceptorProvider((ValueProvider) authSessionProvider));
            // The authenticated chain lists the AuthInterceptor first, then the same tenant-header
            // and client-info providers as the base chain. Both clients reach those two
            // interceptors through one provider each. Capacity 3 matches the three individual
            // adds, and capacity 1 matches the one contributed set.
            List authInterceptors = new ArrayList<>(3);
            List authInterceptorSets = new ArrayList<>(1);
            authInterceptorSets.add(authenticatedInterceptorsProvider);
            authInterceptors.add(authInterceptorProvider);
            authInterceptors.add(tenantHeaderInterceptorProvider);
            authInterceptors.add(clientInfoInterceptorProvider);
            authenticatedInterceptorSetProvider = new SetProviderFactory<>(authInterceptors, authInterceptorSets);
            HttpClientBuilderProvider authClientBuilder = HttpClientBuilderProvider.create();
            authenticatedHttpClientProvider = CachingProviders.cached(new AuthenticatedHttpClientProvider(authClientBuilder, authenticatedInterceptorSetProvider));
            CallAdapterProvider authCallAdapter = CallAdapterProvider.create();
            authenticatedRetrofitProvider = SingleProviders.of(new AuthenticatedRetrofitProvider(authenticatedHttpClientProvider, jsonConverterProvider, baseUrlProvider, authCallAdapter));
            accountApiProvider = new AccountApiProvider(authenticatedRetrofitProvider);
            profileApiProvider = new ProfileApiProvider(authenticatedRetrofitProvider);
            IoDispatcherProvider loginIoDispatcher = IoDispatcherProvider.create();
            DefaultDispatcherProvider loginDefaultDispatcher = DefaultDispatcherProvider.create();
            loginManagerProvider = CachingProviders.cached(new LoginManagerProvider(scopeProvider, authSessionProvider, encryptedStoreProvider, authApiProvider, profileApiProvider, loginIoDispatcher, loginDefaultDispatcher));
            userSessionManagerProvider = CachingProviders.cached(new UserSessionManagerProvider(scopeProvider, installationIdProvider, (ValueProvider) accountApiProvider, encryptedStoreProvider, (ValueProvider) loginManagerProvider, contextProvider));
            sessionCoordinatorProvider = CachingProviders.cached(new SessionCoordinatorProvider((ValueProvider) userSessionManagerProvider, (ValueProvider) loginManagerProvider));
            // The checkin manager comes from a holder with no dependencies. Startups, receivers,
            // host activities and fragments all reach it through this one cached provider.
            checkinManagerProvider = CachingProviders.cached(CheckinManagerFactory.InstanceHolder.INSTANCE);
            notificationChannelsProvider = new NotificationChannelsProvider(contextProvider);
            checkinNotificationStartupProvider = CachingProviders.cached(new CheckinNotificationStartupProvider(scopeProvider, contextProvider, checkinManagerProvider, notificationChannelsProvider));
            activeCheckinStartupProvider = CachingProviders.cached(new ActiveCheckinStartupProvider(contextProvider, checkinManagerProvider, notificationChannelsProvider, scopeProvider));
            checkinTimeoutSchedulerProvider = CachingProviders.cached(new CheckinTimeoutSchedulerProvider(contextProvider, checkinManagerProvider, notificationChannelsProvider));
            ticketExpiryStartupProvider = CachingProviders.cached(new TicketExpiryStartupProvider(contextProvider, checkinManagerProvider, encryptedStoreProvider, notificationChannelsProvider));
            timeProviderProvider = CachingProviders.cached(new TimeProviderFactory(contextProvider));
            deviceInfoProvider = new DeviceInfoProvider(contextProvider);
            DefaultDispatcherProvider customerDataDispatcher = DefaultDispatcherProvider.create();
            customerDataManagerProvider = CachingProviders.cached(new CustomerDataManagerProvider(scopeProvider, accountApiProvider, loginManagerProvider, timeProviderProvider, deviceInfoProvider, jsonConverterProvider, customerDataDispatcher));
            backgroundNotificationStartupProvider = CachingProviders.cached(new BackgroundNotificationStartupProvider(contextProvider, notificationChannelsProvider));
            // Session reset combines the checkin manager and the session coordinator. Logout,
            // account actions and the ticket library all take this same provider.
            sessionResetProvider = new SessionResetProvider(checkinManagerProvider, sessionCoordinatorProvider);
            zoneIdProvider = InstanceProvider.of(zoneId);
            customerApiProvider = new CustomerApiProvider(authenticatedRetrofitProvider);
            customerCacheProvider = new CustomerCacheProvider(encryptedStoreProvider, jsonConverterProvider);
            IoDispatcherProvider customerIoDispatcher = IoDispatcherProvider.create();
            customerRepositoryProvider = CachingProviders.cached(new CustomerRepositoryProvider(loginManagerProvider, customerApiProvider, customerCacheProvider, scopeProvider, customerIoDispatcher));
            // Proximity client feeds inspection state, which feeds signal quality. The ticket
            // status updater consumes the last of these.
            proximityClientProvider = SingleProviders.of(new ProximityClientProvider(contextProvider));
            inspectionStateProvider = SingleProviders.of(new InspectionStateProvider(proximityClientProvider, checkinManagerProvider));
            signalQualityProvider = SingleProviders.of(new SignalQualityProvider(inspectionStateProvider));
            tenantSettingsProvider = new SdkTenantSettingsProvider(sessionConfig);
            tenantRepositoryProvider = SingleProviders.of(new TenantRepositoryProvider(tenantSettingsProvider));
            bookingCacheProvider = CachingProviders.cached(BookingCacheFactory.InstanceHolder.INSTANCE);
            featureTogglesProvider = new FeatureTogglesProvider(sdkSettingsProvider);
            DefaultDispatcherProvider ticketStatusDispatcher = DefaultDispatcherProvider.create();
            // The unwrapped factory is kept as a field next to its cached wrapper, and consumers
            // in this class use the cached one.
            ticketStatusUpdaterFactory = new TicketStatusUpdaterProvider(contextProvider, checkinManagerProvider, customerRepositoryProvider, signalQualityProvider, tenantRepositoryProvider, bookingCacheProvider, ticketStatusDispatcher, featureTogglesProvider, zoneIdProvider);
            ticketStatusUpdaterProvider = CachingProviders.cached(ticketStatusUpdaterFactory);
            ticketCacheProvider = SingleProviders.of(TicketCacheProvider.create());
            ticketStoreProvider = CachingProviders.cached(new TicketStoreProvider(contextProvider, timeProviderProvider, zoneIdProvider, ticketStatusUpdaterProvider, ticketCacheProvider));
            ticketStatusSourceProvider = CachingProviders.cached(new TicketStatusSourceProvider(ticketStoreProvider));
            DefaultDispatcherProvider eligibilityDispatcher = DefaultDispatcherProvider.create();
            checkinEligibilityProvider = new CheckinEligibilityProvider(checkinManagerProvider, customerRepositoryProvider, eligibilityDispatcher);
            appDatabaseProvider = CachingProviders.cached(new AppDatabaseProvider(databaseConfig, contextProvider));
            // The DAO provider takes the database config as well as the cached database provider.
            paymentMethodDaoProvider = CachingProviders.cached(new PaymentMethodDaoProvider(databaseConfig, appDatabaseProvider));
            InstanceProvider emptyMapProvider = ValueMapFactory.EMPTY;
            // Payment method bindings are keyed by payment method type.
            LinkedHashMap mappers = CollectionHelpers.newLinkedHashMapWithExpectedSize(1);
            SepaPaymentMethodMapperProvider sepaMapper = SepaPaymentMethodMapperProvider.create();
            // A map entry must never hold a null provider. A factory that returns null fails here
            // with the message "provider" while the graph is built, not later during a lookup.
            if (sepaMapper == null) {
                throw new NullPointerException("provider");
            }
            // Only "SEPA" has a mapper and a parser. The handler map below also carries "DUMMY".
            // Lookups must use these exact type strings.
            mappers.put("SEPA", sepaMapper);
            paymentMethodMappersProvider = new ValueMapFactory<>(mappers);
            paymentMethodLocalSourceProvider = new PaymentMethodLocalSourceProvider(paymentMethodDaoProvider, paymentMethodMappersProvider, jsonConverterProvider);
            paymentMethodApiProvider = new PaymentMethodApiProvider(authenticatedRetrofitProvider);
            LinkedHashMap parsers = CollectionHelpers.newLinkedHashMapWithExpectedSize(1);
            SepaPaymentMethodParserProvider sepaParser = SepaPaymentMethodParserProvider.create();
            if (sepaParser == null) {
                throw new NullPointerException("provider");
            }
            parsers.put("SEPA", sepaParser);
            ValueMapFactory paymentMethodParsers = new ValueMapFactory<>(parsers);
            paymentMethodRemoteSourceProvider = new PaymentMethodRemoteSourceProvider(paymentMethodApiProvider, paymentMethodParsers);
            // Expected size 2 matches the two handler entries, "SEPA" and "DUMMY".
            LinkedHashMap handlers = CollectionHelpers.newLinkedHashMapWithExpectedSize(2);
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
            // This one handler-map provider is passed both to the repository and to
            // PaymentMethodActionsProvider, so both see the same handler bindings.
            paymentMethodHandlersProvider = new ValueMapFactory<>(handlers);
            IoDispatcherProvider paymentIoDispatcher = IoDispatcherProvider.create();
            paymentMethodRepositoryProvider = CachingProviders.cached(new PaymentMethodRepositoryProvider(scopeProvider, loginManagerProvider, paymentMethodLocalSourceProvider, paymentMethodRemoteSourceProvider, paymentMethodHandlersProvider, paymentIoDispatcher));
            walletStoreFileProvider = new WalletStoreFileProvider(contextProvider);
            walletStoreProvider = CachingProviders.cached(new WalletStoreProvider(walletStoreFileProvider));
            walletBackupFileProvider = new WalletBackupFileProvider(contextProvider);
            walletBackupStoreProvider = CachingProviders.cached(new WalletBackupStoreProvider(walletBackupFileProvider));
            walletStateStoreProvider = CachingProviders.cached(new WalletStateStoreProvider(scopeProvider, contextProvider));
            // The wallet repository combines the main wallet store, a backup store in a separate
            // file and the wallet state store, and it also reads the customer repository.
            walletRepositoryProvider = CachingProviders.cached(new WalletRepositoryProvider(checkinManagerProvider, walletStoreProvider, walletBackupStoreProvider, walletStateStoreProvider, (ValueProvider) customerRepositoryProvider));
            walletManagerProvider = CachingProviders.cached(new WalletManagerProvider(contextProvider, timeProviderProvider, zoneIdProvider, (ValueProvider) walletRepositoryProvider));
            webLinkHandlerProvider = new WebLinkHandlerProvider(contextProvider);
            InstanceProvider linkContext = contextProvider;
            paymentLinkHandlerProvider = new PaymentLinkHandlerProvider(linkContext);
            loginLinkHandlerProvider = new LoginLinkHandlerProvider(linkContext);
            LogoutLinkHandlerFactory logoutLinkHandlerFactory = new LogoutLinkHandlerFactory(loginManagerProvider, linkContext);
            logoutLinkHandlerProvider = new LogoutLinkHandlerProvider(logoutLinkHandlerFactory);
            // Five individual handlers and no contributed sets. A new link handler needs an add
            // here, and the capacity should grow with it.
            List linkHandlers = new ArrayList<>(5);
            List linkHandlerSets = Collections.emptyList();
            linkHandlers.add(webLinkHandlerProvider);
            linkHandlers.add(TicketLinkHandlerProvider.create());
            linkHandlers.add(paymentLinkHandlerProvider);
            linkHandlers.add(loginLinkHandlerProvider);
            linkHandlers.add(logoutLinkHandlerProvider);
            SetProviderFactory linkHandlerSet = new SetProviderFactory<>(linkHandlers, linkHandlerSets);
            this.deepLinkDispatcherProvider = SingleProviders.of(new DeepLinkDispatcherProvider(linkHandlerSet));
            ValueProvider<LoginManagerImpl> loginManager = loginManagerProvider;
            // Logout uses the app-level ReferenceProvider, which wraps inspectionRef. Every
            // session made from the same AppComponent works on that one slot.
            AppComponent parent = this.appComponent;
            ReferenceProvider referenceProvider = parent.referenceProvider;
            this.logoutUseCaseProvider = new LogoutUseCaseProvider(loginManager, sessionResetProvider, referenceProvider);
            this.logoutHandlerProvider = CachingProviders.cached(new LogoutHandlerProvider(loginManager, this.logoutUseCaseProvider));
            this.customerAccessProvider = new CustomerAccessProvider((ValueProvider) customerRepositoryProvider);
            this.inputValidatorProvider = SingleProviders.of(InputValidatorProvider.create());
            MainDispatcherProvider profileDispatcher = MainDispatcherProvider.create();
            this.profileUpdateUseCaseProvider = new ProfileUpdateUseCaseProvider(loginManagerProvider, profileApiProvider, this.inputValidatorProvider, profileDispatcher);
            TenantCredentialSettingsProvider credentialSettings = new TenantCredentialSettingsProvider(tenantRepositoryProvider);
            // The credential store uses the KeyStoreFactory created in build(), so each session
            // gets a new factory.
            credentialStoreProvider = SingleProviders.of(new CredentialStoreProvider(keyStoreFactory, credentialSettings));
            MainDispatcherProvider credentialChangeDispatcher = MainDispatcherProvider.create();
            credentialChangeUseCaseProvider = new CredentialChangeUseCaseProvider(profileApiProvider, loginManagerProvider, this.inputValidatorProvider, credentialStoreProvider, credentialChangeDispatcher);
            MainDispatcherProvider credentialCheckDispatcher = MainDispatcherProvider.create();
            this.credentialCheckUseCaseProvider = new CredentialCheckUseCaseProvider(credentialStoreProvider, credentialCheckDispatcher);
            MainDispatcherProvider deletionDispatcher = MainDispatcherProvider.create();
            AccountDeletionUseCaseProvider accountDeletion = new AccountDeletionUseCaseProvider(loginManagerProvider, deletionDispatcher);
            accountActionsProvider = CachingProviders.cached(new AccountActionsProvider(tenantRepositoryProvider, this.customerAccessProvider, customerRepositoryProvider, profileApiProvider, this.profileUpdateUseCaseProvider, credentialChangeUseCaseProvider, this.credentialCheckUseCaseProvider, accountDeletion, sessionResetProvider, this.logoutUseCaseProvider));
            this.accountFeatureProvider = CachingProviders.cached(new AccountFeatureProvider(contextProvider, timeProviderProvider, zoneIdProvider, this.logoutHandlerProvider, accountActionsProvider, this.deepLinkDispatcherProvider));
            this.productCacheProvider = CachingProviders.cached(ProductCacheProvider.create());
            MainDispatcherProvider productDispatcher = MainDispatcherProvider.create();
            this.productRepositoryProvider = CachingProviders.cached(new ProductRepositoryProvider(customerDataManagerProvider, tenantRepositoryProvider, productDispatcher));
            this.productSettingsProvider = new ProductSettingsProvider(sdkSettingsProvider);
            this.productFeatureProvider = CachingProviders.cached(new ProductFeatureProvider(contextProvider, this.productCacheProvider, this.productRepositoryProvider, this.productSettingsProvider, zoneIdProvider));
            this.bookingTenantConfigProvider = CachingProviders.cached(new BookingTenantConfigProvider(tenantRepositoryProvider));
            CheckoutSettingsProvider checkoutSettings = new CheckoutSettingsProvider(sdkSettingsProvider);
            // Checkout and the navigator both use the app-level IntentHolder over intentHolderRef,
            // so they share one Intent slot.
            IntentHolder checkoutIntentHolder = parent.intentHolder;
            MainDispatcherProvider checkoutDispatcher = MainDispatcherProvider.create();
            this.bookingCheckoutProvider = CachingProviders.cached(new BookingCheckoutProvider(customerDataManagerProvider, checkoutSettings, checkoutIntentHolder, checkoutDispatcher, paymentMethodApiProvider, loginManagerProvider, tenantRepositoryProvider));
            this.paymentMethodLookupProvider = new PaymentMethodLookupProvider(paymentMethodApiProvider);
            IntentSupplier intentSupplier = parent.intentSupplier;
            IntentRefSupplier intentRefSupplier = parent.intentRefSupplier;
            ShareIntentProvider shareIntentProvider = parent.shareIntentProvider;
            IntentRefHolder intentRefHolder = parent.intentRefHolder;
            IntentHolder navigatorIntentHolder = parent.intentHolder;
            // The navigator takes all five app-level intent wrappers. Intents it stores or reads
            // go through slots shared across sessions.
            navigatorProvider = SingleProviders.of(new NavigatorProvider(contextProvider, intentSupplier, intentRefSupplier, shareIntentProvider, intentRefHolder, navigatorIntentHolder, this.paymentMethodLookupProvider, tenantRepositoryProvider));
            bookingNavigatorFactory = new BookingNavigatorProvider(navigatorProvider);
            bookingNavigatorProvider = CachingProviders.cached(bookingNavigatorFactory);
            bookingFeatureProvider = CachingProviders.cached(new BookingFeatureProvider(contextProvider, this.bookingTenantConfigProvider, this.bookingCheckoutProvider, zoneIdProvider, bookingNavigatorProvider));
            styleRegistryProvider = CachingProviders.cached(StyleRegistryProvider.create());
            styleFeatureProvider = CachingProviders.cached(new StyleFeatureProvider(styleRegistryProvider));
            onboardingSettingsProvider = CachingProviders.cached(new OnboardingSettingsProvider(contextProvider, scopeProvider));
            onboardingRepositoryProvider = CachingProviders.cached(new OnboardingRepositoryProvider(onboardingSettingsProvider, scopeProvider));
            onboardingFeatureProvider = CachingProviders.cached(new OnboardingFeatureProvider((ValueProvider) onboardingRepositoryProvider, styleRegistryProvider));
            paymentMethodActionsProvider = new PaymentMethodActionsProvider(paymentMethodRepositoryProvider, paymentMethodHandlersProvider);
            walletAddUseCaseProvider = new WalletAddUseCaseProvider((ValueProvider) walletRepositoryProvider);
            walletRemoveUseCaseProvider = new WalletRemoveUseCaseProvider((ValueProvider) walletRepositoryProvider);
            walletStateUseCaseProvider = new WalletStateUseCaseProvider(walletStateStoreProvider);
            walletSyncSchedulerProvider = CachingProviders.cached(new WalletSyncSchedulerProvider(scopeProvider, checkinManagerProvider, sdkSettingsProvider));
            walletSettingsProvider = new WalletSettingsProvider(sdkSettingsProvider);
            DefaultDispatcherProvider checkinStatusDispatcher = DefaultDispatcherProvider.create();
            checkinStatusViewModelProvider = new CheckinStatusViewModelProvider(checkinManagerProvider, checkinStatusDispatcher);
            loginViewModelProvider = new LoginViewModelProvider((ValueProvider) loginManagerProvider, this.inputValidatorProvider);
            registrationViewModelProvider = new RegistrationViewModelProvider(profileApiProvider, loginManagerProvider, credentialStoreProvider, this.inputValidatorProvider);
            paymentMethodsViewModelProvider = new PaymentMethodsViewModelProvider((ValueProvider) paymentMethodRepositoryProvider, (ValueProvider) paymentMethodActionsProvider);
            MainDispatcherProvider sepaDetailDispatcher = MainDispatcherProvider.create();
            sepaDetailViewModelProvider = new SepaDetailViewModelProvider(customerRepositoryProvider, paymentMethodActionsProvider, sepaDetailDispatcher);
            sepaFormHandlerProvider = new SepaFormHandlerProvider(loginManagerProvider, paymentMethodRepositoryProvider, paymentMethodApiProvider);
            // The session's own SEPA form handler map holds the single "SEPA" entry. Booking and
            // journey injectors build separate copies over the same session providers.
            LinkedHashMap formHandlers = CollectionHelpers.newLinkedHashMapWithExpectedSize(1);
            SepaFormHandlerProvider sepaFormHandler = sepaFormHandlerProvider;
            if (sepaFormHandler == null) {
                throw new NullPointerException("provider");
            }
            formHandlers.put("SEPA", sepaFormHandler);
            ProviderMapFactory formHandlerMap = new ProviderMapFactory<>(formHandlers);
            paymentMethodFormHandlersProvider = SingleProviders.of(new PaymentMethodFormHandlersProvider(formHandlerMap));
            MainDispatcherProvider sepaAddDispatcher = MainDispatcherProvider.create();
            sepaAddViewModelProvider = new SepaAddViewModelProvider(paymentMethodFormHandlersProvider, customerRepositoryProvider, sepaAddDispatcher);
            inspectionViewModelProvider = new InspectionViewModelProvider(encryptedStoreProvider, checkinManagerProvider);
            // Seven view-model classes, matching capacity 7. The same seven classes are listed
            // again in viewModelProviders(), AccountMenuFragmentInjector, BookingFragmentInjector
            // and JourneyFragmentInjector. A view model added here must also be added to each of
            // those lists that should expose it.
            AbstractMapFactory.Builder viewModels = new ProviderMapFactory.Builder<>(7);
            viewModels.put(CheckinStatusViewModel.class, checkinStatusViewModelProvider);
            viewModels.put(LoginViewModel.class, loginViewModelProvider);
            viewModels.put(RegistrationViewModel.class, registrationViewModelProvider);
            viewModels.put(PaymentMethodsViewModel.class, paymentMethodsViewModelProvider);
            viewModels.put(SepaDetailViewModel.class, sepaDetailViewModelProvider);
            viewModels.put(SepaAddViewModel.class, sepaAddViewModelProvider);
            viewModels.put(InspectionViewModel.class, inspectionViewModelProvider);
            ProviderMapFactory viewModelMap = new ProviderMapFactory<>(viewModels.map);
            viewModelFactoryProvider = SingleProviders.of(new ViewModelFactoryProvider(viewModelMap));
            paymentMethodClearablesProvider = new PaymentMethodClearablesProvider(tenantRepositoryProvider, (ValueProvider) paymentMethodRepositoryProvider);
            // One individual clearable, the customer repository, plus one contributed set from the
            // payment method clearables. Both capacities are 1.
            List clearables = new ArrayList<>(1);
            List clearableSets = new ArrayList<>(1);
            clearableSets.add(paymentMethodClearablesProvider);
            clearables.add(customerRepositoryProvider);
            SetProviderFactory clearableSet = new SetProviderFactory<>(clearables, clearableSets);
            // Despite the field name, this holds the SessionDataCleaner. All three host activity
            // injectors receive it.
            backgroundConfigProvider = CachingProviders.cached(new SessionDataCleanerProvider(clearableSet));
            mainHandlerProvider = CachingProviders.cached(new MainHandlerProvider(contextProvider));
        }

        /**
         * Builds a new LoginErrorMapper on each call, over the shared login manager and the
         * session context. Every fragment injection therefore gets its own mapper.
         */
        public static LoginErrorMapper createLoginErrorMapper(SessionComponent component) {
            return new LoginErrorMapper(component.loginManagerProvider.get(), component.context);
        }

        /**
         * component.getClass() throws NullPointerException for a null component before any field
         * is read. Returns a new unmodifiable map over the session's seven view-model providers.
         * The empty-map branch never runs with these fixed entries.
         */
        public static Map viewModelProviders(SessionComponent component) {
            component.getClass();
            Map map = CollectionHelpers.newLinkedHashMapWithExpectedSize(7);
            map.put(CheckinStatusViewModel.class, component.checkinStatusViewModelProvider);
            map.put(LoginViewModel.class, component.loginViewModelProvider);
            map.put(RegistrationViewModel.class, component.registrationViewModelProvider);
            map.put(PaymentMethodsViewModel.class, component.paymentMethodsViewModelProvider);
            map.put(SepaDetailViewModel.class, component.sepaDetailViewModelProvider);
            map.put(SepaAddViewModel.class, component.sepaAddViewModelProvider);
            map.put(InspectionViewModel.class, component.inspectionViewModelProvider);
            return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        }

        /**
         * Fills the AppRoot given to the builder: injector map, owner, login state, startup
         * modules, installation id, ticket library, time provider, startup routine, tenant config
         * and release info. The instance must be an AppRoot, or the cast throws
         * ClassCastException.
         */
        @Override
        public final void inject(Object instance) {
            AppRoot root = (AppRoot) instance;
            InjectorMapBuilder injectors = new InjectorMapBuilder();
            injectors.put(CheckinTimeoutReceiver.class, checkinTimeoutReceiverFactory);
            injectors.put(JourneyFragment.class, journeyFragmentFactory);
            injectors.put(BookingFragment.class, bookingFragmentFactory);
            injectors.put(CheckinStatusFragment.class, checkinStatusFragmentFactory);
            injectors.put(DashboardHostActivity.class, dashboardHostActivityFactory);
            injectors.put(AccountHostActivity.class, accountHostActivityFactory);
            injectors.put(GenericHostActivity.class, genericHostActivityFactory);
            injectors.put(AccountMenuFragment.class, accountMenuFragmentFactory);
            injectors.put(IntentHostFragment.class, intentHostFragmentFactory);
            injectors.put(AppInfoFragment.class, appInfoFragmentFactory);
            injectors.put(LoginFragment.class, loginFragmentFactory);
            injectors.put(RegistrationFragment.class, registrationFragmentFactory);
            injectors.put(PaymentMethodsFragment.class, paymentMethodsFragmentFactory);
            injectors.put(SepaDetailFragment.class, sepaDetailFragmentFactory);
            injectors.put(SepaAddFragment.class, sepaAddFragmentFactory);
            injectors.put(AccountSettingsFragment.class, accountSettingsFragmentFactory);
            injectors.put(ContinueJourneyActionReceiver.class, continueJourneyActionReceiverFactory);
            injectors.put(TicketInspectionService.class, ticketInspectionServiceFactory);
            injectors.put(PermissionOnboardingFragment.class, permissionOnboardingFragmentFactory);
            // The injector map is keyed by exact class. A type that is not listed has no factory
            // reachable through root.injectors. The map is unmodifiable, and the empty branch
            // never runs with these nineteen fixed entries.
            root.injectors = ((Map) injectors.map).isEmpty() ? Collections.emptyMap()
                    : Collections.unmodifiableMap((Map) injectors.map);
            root.owner = this;
            root.loginState = sessionCoordinatorProvider.get();
            // Contributions that run when the app root starts.
            ErrorHandlerChain contributions = new ErrorHandlerChain(0);
            DeletePathOnStartFactory.Companion.getClass();
            Context appContext = this.context;
            Intrinsics.checkNotNullParameter(appContext, "context");
            CoroutineScopeHolder appScope = scope;
            Intrinsics.checkNotNullParameter(appScope, "scope");
            File filesDir = appContext.getFilesDir();
            // Resolved under the app's private files directory. A DeletePathOnStart for this path
            // is registered as a startup contribution, using the session scope.
            File file = new File(filesDir, "ems/assets");
            contributions.addContribution(new DeletePathOnStart(appScope, file));
            // Mode 0 is Context.MODE_PRIVATE. The encrypted store, the config store and the
            // checkin reminder startup each wrap this same preferences file with the same device
            // key in their own SecurePreferences object. They all read and write one underlying
            // file.
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("eos.mobileshop", 0);
            Checks.checkNotNullFromProvides(sharedPreferences);
            // The cast needs the object from deviceKeyStoreProvider to also be a
            // DeviceKeyProvider; otherwise it throws ClassCastException here during inject.
            SecretKeySpec spec = ((DeviceKeyProvider) deviceKeyStoreProvider.get()).getKey();
            SecurePreferences securePreferences = new SecurePreferences(sharedPreferences, spec);
            EncryptedStoreFactory.Companion.getClass();
            contributions.addContribution(new EncryptedStore(securePreferences));
            SharedPreferences configPreferences = appContext.getSharedPreferences("eos.mobileshop", 0);
            Checks.checkNotNullFromProvides(configPreferences);
            SecretKeySpec configSpec = ((DeviceKeyProvider) deviceKeyStoreProvider.get()).getKey();
            SecurePreferences secureConfigPreferences = new SecurePreferences(configPreferences, configSpec);
            ConfigStoreFactory.Companion.getClass();
            contributions.addContribution(new ConfigStore(secureConfigPreferences));
            contributions.addContribution(checkinNotificationStartupProvider.get());
            contributions.addContribution(activeCheckinStartupProvider.get());
            contributions.addContribution(checkinTimeoutSchedulerProvider.get());
            contributions.addContribution(ticketExpiryStartupProvider.get());
            // The reminder startup receives a lazy wrapper around checkinManagerProvider instead
            // of an instance, so registering it does not call get() on that provider.
            LazyValue reminderCheckinManager = CachingProviders.lazy(checkinManagerProvider);
            NotificationChannelHelperFactory.Companion.getClass();
            NotificationChannelHelper channelHelper = new NotificationChannelHelper(appContext);
            SharedPreferences reminderPreferences = appContext.getSharedPreferences("eos.mobileshop", 0);
            Checks.checkNotNullFromProvides(reminderPreferences);
            SecretKeySpec reminderSpec = ((DeviceKeyProvider) deviceKeyStoreProvider.get()).getKey();
            SecurePreferences secureReminderPreferences = new SecurePreferences(reminderPreferences, reminderSpec);
            contributions.addContribution(new CheckinReminderStartup(appContext, secureReminderPreferences, channelHelper, reminderCheckinManager));
            LazyValue lazyCheckinManager = CachingProviders.lazy(checkinManagerProvider);
            LazyValue lazyCustomerDataManager = CachingProviders.lazy(customerDataManagerProvider);
            contributions.addContribution(new CustomerDataStartup(lazyCheckinManager, lazyCustomerDataManager));
            // The customer data manager is registered as a contribution in its own right and is
            // also reached lazily through CustomerDataStartup. Both go through the same cached
            // provider.
            contributions.addContribution(customerDataManagerProvider.get());
            contributions.addContribution(backgroundNotificationStartupProvider.get());
            List items = contributions.contributions;
            // The contributions are copied into a HashSet, so the add order above is not kept and
            // an instance added twice appears once. No startup module may rely on running in the
            // order it was registered. A single item becomes a singleton set and an empty list an
            // empty set.
            root.modules = items.isEmpty() ? Collections.emptySet()
                    : items.size() == 1 ? Collections.singleton(items.get(0)) : Collections.unmodifiableSet(new HashSet<>(items));
            // The installation id is resolved here. Its loader reads through the encrypted store,
            // so inject already touches the preferences file and device key for this value.
            root.eventsProvider = installationIdProvider.get();
            Context libraryContext = this.context;
            AppComponent parent = appComponent;
            // The ticket library gets the same AtomicReference objects that the host activity
            // injectors give to activities, taken from the same app-level providers. A value
            // stored on one side is therefore visible on the other.
            AtomicReference<TriFunction<Context, HasLifecycle, NavigationArgs, ViewResult>> fnReference = parent.fnRef.get();
            AtomicReference<NullaryFunction<androidx.fragment.app.Fragment>> fragmentReference = parent.fragmentRef.get();
            AtomicReference<BinaryFunction<Context, HasLifecycle, ToolbarState>> dialogReference = parent.dialogFnRef.get();
            AtomicReference<Intent> intentReference = parent.intentRef.get();
            SessionResetProvider sessionReset = this.sessionResetProvider;
            AtomicReference<Intent> supplierIntentReference = parent.supplierIntentRef.get();
            AtomicReference<ScreenState> screenStateReference = parent.screenStateRef.get();
            AtomicReference<Intent> holderIntentReference = parent.holderIntentRef.get();
            AtomicReference<UnaryFunction<SuspendContinuation<VoidResult>, Object>> inspectionReference = parent.inspectionRef.get();
            AtomicReference<StartupFlag> startupFlagReference = parent.startupFlagRef.get();
            AtomicReference<Intent> launchIntentReference = parent.launchIntentRef.get();
            AtomicReference<Intent> secondHolderIntentReference = parent.secondHolderIntentRef.get();
            AtomicReference<Intent> intentHolderReference = parent.intentHolderRef.get();
            ValueProvider<TicketStatusSource> statusSource = ticketStatusSourceProvider;
            CheckinEligibilityProvider eligibility = checkinEligibilityProvider;
            ValueProvider<BookingCache> bookingCache = bookingCacheProvider;
            ValueProvider<CheckinManager> checkinManager = checkinManagerProvider;
            // The auth session is resolved now and handed over as an instance. The status source,
            // eligibility, booking cache and checkin manager go into the ticket library as
            // providers.
            AuthSession authSession = authSessionProvider.get();
            DispatcherProvider dispatchers = new DispatcherProvider();
            ZoneId timeZone = zoneId;
            root.ticketLibrary = new TicketLibraryImpl(libraryContext, fnReference, fragmentReference, dialogReference,
                    intentReference, sessionReset, supplierIntentReference, screenStateReference, holderIntentReference,
                    inspectionReference, startupFlagReference, launchIntentReference, secondHolderIntentReference,
                    intentHolderReference, statusSource, eligibility, bookingCache, checkinManager, authSession,
                    dispatchers, timeZone);
            // The time provider is fetched twice through the same cached provider, once for the
            // root and once for the routine.
            root.timeProvider = timeProviderProvider.get();
            TimeProvider timeProvider = timeProviderProvider.get();
            TimeRoutineFactory.Companion.getClass();
            Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
            Set routines = Collections.singleton(new TimeRoutine(timeProvider));
            TaskRunner runner = lifecycleScope;
            runner.getClass();
            Intrinsics.checkNotNullParameter(routines, "routines");
            // The startup routine shares the TaskRunner's running flag and job reference objects,
            // not copies of their values. build() creates a new TaskRunner for every session, so
            // each session has its own flag and job.
            AtomicBoolean running = runner.running;
            AtomicReference<StartupJob> job = runner.job;
            root.startupRoutine = new MainStartupRoutine(appScope, routines, running, job);
            // Tenant config is resolved through SingleProviders, the same provider the account,
            // booking and credential bindings use.
            root.tenantConfig = tenantRepositoryProvider.get();
            root.releaseInfo = new ReleaseInfo();
        }

        @Override
        public final DeepLinkDispatcher deepLinkDispatcher() {
            return deepLinkDispatcherProvider.get();
        }

        @Override
        public final TicketStore ticketStore() {
            return ticketStoreProvider.get();
        }

        @Override
        public final OnboardingFeature onboardingFeature() {
            return onboardingFeatureProvider.get();
        }

        @Override
        public final AccountFeature accountFeature() {
            return accountFeatureProvider.get();
        }

        @Override
        public final ClientInfoInterceptor clientInfoInterceptor() {
            return clientInfoInterceptorProvider.get();
        }

        @Override
        public final WalletManager walletManager() {
            return walletManagerProvider.get();
        }

        @Override
        public final StyleFeature styleFeature() {
            return styleFeatureProvider.get();
        }

        @Override
        public final BookingFeature bookingFeature() {
            return bookingFeatureProvider.get();
        }

        @Override
        public final ProductFeature productFeature() {
            return productFeatureProvider.get();
        }
    }

    public static final class PermissionOnboardingFragmentInjector implements PermissionOnboardingFragmentModule.Subcomponent {
        public final ValueProvider<PermissionHelper> permissionHelperProvider;

        /**
         * The permission helper provider belongs to this injector, separate from the one
         * JourneyFragmentInjector builds.
         */
        public PermissionOnboardingFragmentInjector(SessionComponent component) {
            InstanceProvider contextProvider = component.contextProvider;
            permissionHelperProvider = SingleProviders.of(new PermissionHelperProvider(contextProvider));
        }

        @Override
        public final void inject(Object instance) {
            ((PermissionOnboardingFragment) instance).permissionHelper = permissionHelperProvider.get();
        }
    }

    public static final class TicketInspectionServiceInjector implements TicketInspectionServiceModule.Subcomponent {
        public final SessionComponent component;
        public final InspectionClientProvider inspectionClientProvider;

        public TicketInspectionServiceInjector(SessionComponent component) {
            this.component = component;
            InstanceProvider contextProvider = component.contextProvider;
            inspectionClientProvider = new InspectionClientProvider(contextProvider);
        }

        /**
         * Each injection builds a new InspectionManager from this injector's client provider. The
         * main handler and time provider come from the session's cached providers.
         */
        @Override
        public final void inject(Object instance) {
            TicketInspectionService service = (TicketInspectionService) instance;
            // The client provider's value must be an InspectionClient, or the cast throws
            // ClassCastException.
            InspectionClient client = (InspectionClient) inspectionClientProvider.get();
            SessionComponent session = component;
            service.inspectionManager = InspectionManagerFactory.create(client, InspectionEnvironment.from(session.context),
                    session.mainHandlerProvider.get(), session.timeProviderProvider.get());
        }
    }

    public static final class ContinueJourneyActionReceiverInjector implements ContinueJourneyActionReceiverModule.Subcomponent {
        public final SessionComponent component;

        public ContinueJourneyActionReceiverInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            ((ContinueJourneyActionReceiver) instance).checkinManager = component.checkinManagerProvider.get();
        }
    }

    public static final class AccountSettingsFragmentInjector implements AccountSettingsFragmentModule.Subcomponent {
        public final SessionComponent component;

        public AccountSettingsFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        /**
         * This fragment gets a new MapViewModelFactory over the session's seven view-model
         * providers on each injection, rather than the shared viewModelFactoryProvider used by
         * most other fragments.
         */
        @Override
        public final void inject(Object instance) {
            AccountSettingsFragment fragment = (AccountSettingsFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            TenantRepository tenantRepository = session.tenantRepositoryProvider.get();
            fragment.viewModelFactory = new MapViewModelFactory(SessionComponent.viewModelProviders(session));
            Navigator navigator = session.navigatorProvider.get();
            fragment.linkOpener = new ExternalLinkOpener(session.context);
            fragment.loginManager = session.loginManagerProvider.get();
        }
    }

    public static final class SepaAddFragmentInjector implements SepaAddFragmentModule.Subcomponent {
        public final SessionComponent component;

        public SepaAddFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        /**
         * Like AccountSettingsFragment, this builds a new MapViewModelFactory per injection
         * instead of using viewModelFactoryProvider.
         */
        @Override
        public final void inject(Object instance) {
            SepaAddFragment fragment = (SepaAddFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = new MapViewModelFactory(SessionComponent.viewModelProviders(session));
            fragment.navigator = session.navigatorProvider.get();
        }
    }

    public static final class SepaDetailFragmentInjector implements SepaDetailFragmentModule.Subcomponent {
        public final SessionComponent component;

        public SepaDetailFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        /**
         * Uses the session's shared view-model factory provider.
         */
        @Override
        public final void inject(Object instance) {
            SepaDetailFragment fragment = (SepaDetailFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
            fragment.navigator = session.navigatorProvider.get();
        }
    }

    public static final class PaymentMethodsFragmentInjector implements PaymentMethodsFragmentModule.Subcomponent {
        public final SessionComponent component;

        public PaymentMethodsFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            PaymentMethodsFragment fragment = (PaymentMethodsFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
        }
    }

    public static final class RegistrationFragmentInjector implements RegistrationFragmentModule.Subcomponent {
        public final SessionComponent component;

        public RegistrationFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            RegistrationFragment fragment = (RegistrationFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
            // A new KeyInjector is created for each injection.
            fragment.bindings = new KeyInjector();
        }
    }

    public static final class LoginFragmentInjector implements LoginFragmentModule.Subcomponent {
        public final SessionComponent component;

        public LoginFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
            // A new KeyInjector is created for each injection.
            fragment.bindings = new KeyInjector();
        }
    }

    public static final class AppInfoFragmentInjector implements AppInfoFragmentModule.Subcomponent {
        public final SessionComponent component;

        public AppInfoFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            AppInfoFragment fragment = (AppInfoFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            // The tenant info on the session config must be non-null, and it is checked before it
            // reaches the fragment.
            Session tenantInfo = session.sessionConfig.tenantInfo;
            Checks.checkNotNullFromProvides(tenantInfo);
            fragment.session = tenantInfo;
            String name = session.sessionName;
            // The builder already rejected a null session name. This check guards the fragment's
            // non-null property when it is set.
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            fragment.sessionName = name;
        }
    }

    public static final class IntentHostFragmentInjector implements IntentHostFragmentModule.Subcomponent {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public IntentHostFragmentInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            IntentHostFragment fragment = (IntentHostFragment) instance;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(component);
            AppComponent app = appComponent;
            app.getClass();
            // The fragment stores the Intent held by launchIntentRef at injection time, not the
            // reference itself. A later store into launchIntentRef does not reach an already
            // injected fragment.
            IntentRefs.Companion companion = IntentRefs.Companion;
            AtomicReference<Intent> reference = app.launchIntentRef.get();
            companion.getClass();
            Intrinsics.checkNotNullParameter(reference, "ref");
            fragment.intent = reference.get();
        }
    }

    public static final class AccountMenuFragmentInjector implements AccountMenuFragmentModule.Subcomponent {
        public final SessionComponent component;
        public final AccountMenuViewModelProvider accountMenuViewModelProvider;
        public final ValueProvider<ViewModelFactory> viewModelFactoryProvider;

        /**
         * Builds a private view-model factory with the session's seven providers plus
         * AccountMenuViewModel, matching capacity 8. The session's own factory does not know this
         * view model.
         */
        public AccountMenuFragmentInjector(SessionComponent component) {
            this.component = component;
            ValueProvider<LoginManagerImpl> loginManager = component.loginManagerProvider;
            ValueProvider<CustomerRepository> customerRepository = component.customerRepositoryProvider;
            PaymentMethodActionsProvider paymentMethodActions = component.paymentMethodActionsProvider;
            accountMenuViewModelProvider = new AccountMenuViewModelProvider(loginManager, customerRepository, paymentMethodActions);
            AbstractMapFactory.Builder viewModels = new ProviderMapFactory.Builder<>(8);
            viewModels.put(CheckinStatusViewModel.class, component.checkinStatusViewModelProvider);
            viewModels.put(LoginViewModel.class, component.loginViewModelProvider);
            viewModels.put(RegistrationViewModel.class, component.registrationViewModelProvider);
            viewModels.put(PaymentMethodsViewModel.class, component.paymentMethodsViewModelProvider);
            viewModels.put(SepaDetailViewModel.class, component.sepaDetailViewModelProvider);
            viewModels.put(SepaAddViewModel.class, component.sepaAddViewModelProvider);
            viewModels.put(InspectionViewModel.class, component.inspectionViewModelProvider);
            viewModels.put(AccountMenuViewModel.class, accountMenuViewModelProvider);
            ProviderMapFactory viewModelMap = new ProviderMapFactory<>(viewModels.map);
            viewModelFactoryProvider = SingleProviders.of(new ViewModelFactoryProvider(viewModelMap));
        }

        @Override
        public final void inject(Object instance) {
            AccountMenuFragment fragment = (AccountMenuFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            fragment.navigator = session.navigatorProvider.get();
            fragment.tenantRepository = session.tenantRepositoryProvider.get();
        }
    }

    public static final class GenericHostActivityInjector implements GenericHostActivityModule.Subcomponent {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public GenericHostActivityInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        /**
         * All three host activity injectors do the same work. They give the activity the app-level
         * fragment, function and dialog references, plus the session's data cleaner and checkin
         * manager.
         */
        @Override
        public final void inject(Object instance) {
            HostActivity host = (GenericHostActivity) instance;
            AppComponent app = appComponent;
            host.fragmentRef = app.fragmentRef.get();
            host.fnRef = app.fnRef.get();
            host.dialogFnRef = app.dialogFnRef.get();
            SessionComponent session = component;
            host.backgroundConfig = session.backgroundConfigProvider.get();
            host.checkinManager = session.checkinManagerProvider.get();
        }
    }

    public static final class AccountHostActivityInjector implements AccountHostActivityModule.Subcomponent {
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
            host.fragmentRef = app.fragmentRef.get();
            host.fnRef = app.fnRef.get();
            host.dialogFnRef = app.dialogFnRef.get();
            SessionComponent session = component;
            host.backgroundConfig = session.backgroundConfigProvider.get();
            host.checkinManager = session.checkinManagerProvider.get();
        }
    }

    public static final class DashboardHostActivityInjector implements DashboardHostActivityModule.Subcomponent {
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
            host.fragmentRef = app.fragmentRef.get();
            host.fnRef = app.fnRef.get();
            host.dialogFnRef = app.dialogFnRef.get();
            SessionComponent session = component;
            host.backgroundConfig = session.backgroundConfigProvider.get();
            host.checkinManager = session.checkinManagerProvider.get();
        }
    }

    public static final class CheckinStatusFragmentInjector implements CheckinStatusFragmentModule.Subcomponent {
        public final SessionComponent component;

        public CheckinStatusFragmentInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            CheckinStatusFragment fragment = (CheckinStatusFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            fragment.viewModelFactory = session.viewModelFactoryProvider.get();
        }
    }

    /**
     * This injector builds its own copies of the seven view-model providers, including its own
     * SEPA form handler, over the session's dependency providers. It does not reuse the session's
     * provider objects. It adds an eighth entry for JourneyViewModel.
     */
    public static final class BookingFragmentInjector implements BookingFragmentModule.Subcomponent {
        public final AppComponent appComponent;
        public final SessionComponent component;
        public final CheckinStatusViewModelProvider checkinStatusViewModelProvider;
        public final LoginViewModelProvider loginViewModelProvider;
        public final RegistrationViewModelProvider registrationViewModelProvider;
        public final PaymentMethodsViewModelProvider paymentMethodsViewModelProvider;
        public final SepaDetailViewModelProvider sepaDetailViewModelProvider;
        public final SepaFormHandlerProvider sepaFormHandlerProvider;
        public final ValueProvider<PaymentMethodFormHandlers> paymentMethodFormHandlersProvider;
        public final SepaAddViewModelProvider sepaAddViewModelProvider;
        public final InspectionViewModelProvider inspectionViewModelProvider;
        public final InstanceProvider priceCalculatorFactory;
        public final InstanceProvider walletUseCaseFactory;
        public final InstanceProvider checkoutUseCaseFactory;
        public final BookingJourneyViewModelProvider bookingJourneyViewModelProvider;

        public BookingFragmentInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
            ValueProvider<CheckinManager> checkinManager = component.checkinManagerProvider;
            DefaultDispatcherProvider checkinStatusDispatcher = DefaultDispatcherProvider.create();
            checkinStatusViewModelProvider = new CheckinStatusViewModelProvider(checkinManager, checkinStatusDispatcher);
            ValueProvider loginManager = component.loginManagerProvider;
            ValueProvider<InputValidator> inputValidator = component.inputValidatorProvider;
            loginViewModelProvider = new LoginViewModelProvider(loginManager, inputValidator);
            ProfileApiProvider profileApi = component.profileApiProvider;
            ValueProvider<CredentialStore> credentialStore = component.credentialStoreProvider;
            registrationViewModelProvider = new RegistrationViewModelProvider(profileApi, loginManager, credentialStore, inputValidator);
            ValueProvider paymentMethodRepository = component.paymentMethodRepositoryProvider;
            PaymentMethodActionsProvider paymentMethodActions = component.paymentMethodActionsProvider;
            paymentMethodsViewModelProvider = new PaymentMethodsViewModelProvider(paymentMethodRepository, (ValueProvider) paymentMethodActions);
            ValueProvider<CustomerRepository> customerRepository = component.customerRepositoryProvider;
            MainDispatcherProvider sepaDetailDispatcher = MainDispatcherProvider.create();
            sepaDetailViewModelProvider = new SepaDetailViewModelProvider(customerRepository, paymentMethodActions, sepaDetailDispatcher);
            ValueProvider<LoginManagerImpl> formLoginManager = component.loginManagerProvider;
            ValueProvider<PaymentMethodRepository> formPaymentMethodRepository = component.paymentMethodRepositoryProvider;
            PaymentMethodApiProvider paymentMethodApi = component.paymentMethodApiProvider;
            this.sepaFormHandlerProvider = new SepaFormHandlerProvider(formLoginManager, formPaymentMethodRepository, paymentMethodApi);
            LinkedHashMap formHandlers = CollectionHelpers.newLinkedHashMapWithExpectedSize(1);
            SepaFormHandlerProvider sepaFormHandler = this.sepaFormHandlerProvider;
            if (sepaFormHandler == null) {
                throw new NullPointerException("provider");
            }
            formHandlers.put("SEPA", sepaFormHandler);
            ProviderMapFactory formHandlerMap = new ProviderMapFactory<>(formHandlers);
            paymentMethodFormHandlersProvider = SingleProviders.of(new PaymentMethodFormHandlersProvider(formHandlerMap));
            ValueProvider<CustomerRepository> sepaAddCustomerRepository = component.customerRepositoryProvider;
            MainDispatcherProvider sepaAddDispatcher = MainDispatcherProvider.create();
            sepaAddViewModelProvider = new SepaAddViewModelProvider(paymentMethodFormHandlersProvider, sepaAddCustomerRepository, sepaAddDispatcher);
            EncryptedStoreProvider encryptedStore = component.encryptedStoreProvider;
            ValueProvider<CheckinManager> inspectionCheckinManager = component.checkinManagerProvider;
            inspectionViewModelProvider = new InspectionViewModelProvider(encryptedStore, inspectionCheckinManager);
            MainDispatcherProvider priceDispatcher = MainDispatcherProvider.create();
            ValueProvider<CustomerRepository> priceCustomerRepository = component.customerRepositoryProvider;
            ValueProvider<BookingCache> priceBookingCache = component.bookingCacheProvider;
            ValueProvider<TimeProvider> priceTimeProvider = component.timeProviderProvider;
            PriceCalculatorProvider priceCalculator = new PriceCalculatorProvider(priceDispatcher, priceCustomerRepository, priceBookingCache, priceTimeProvider);
            // The journey view model receives factories wrapped as fixed instances, not
            // calculators or use cases.
            priceCalculatorFactory = InstanceProvider.of(new PriceCalculatorFactoryProvider(priceCalculator));
            MainDispatcherProvider walletDispatcher = MainDispatcherProvider.create();
            WalletAddUseCaseProvider walletAdd = component.walletAddUseCaseProvider;
            WalletRemoveUseCaseProvider walletRemove = component.walletRemoveUseCaseProvider;
            WalletStateUseCaseProvider walletState = component.walletStateUseCaseProvider;
            JourneyMapperProvider journeyMapper = JourneyMapperProvider.create();
            ValueProvider<LoginManagerImpl> walletLoginManager = component.loginManagerProvider;
            WalletUseCaseProvider walletUseCase = new WalletUseCaseProvider(walletDispatcher, walletAdd, walletRemove, walletState, journeyMapper, walletLoginManager);
            walletUseCaseFactory = InstanceProvider.of(new WalletUseCaseFactoryProvider(walletUseCase));
            MainDispatcherProvider checkoutDispatcher = MainDispatcherProvider.create();
            WalletSettingsProvider walletSettings = component.walletSettingsProvider;
            ProductSettingsProvider productSettings = component.productSettingsProvider;
            ValueProvider<BookingCache> checkoutBookingCache = component.bookingCacheProvider;
            CheckoutUseCaseProvider checkoutUseCase = new CheckoutUseCaseProvider(checkoutDispatcher, walletSettings, productSettings, checkoutBookingCache);
            checkoutUseCaseFactory = InstanceProvider.of(new CheckoutUseCaseFactoryProvider(checkoutUseCase));
            WalletSettingsProvider journeyWalletSettings = component.walletSettingsProvider;
            ValueProvider<LoginManagerImpl> journeyLoginManager = component.loginManagerProvider;
            ValueProvider<BookingCache> journeyBookingCache = component.bookingCacheProvider;
            ValueProvider<TimeProvider> journeyTimeProvider = component.timeProviderProvider;
            MainDispatcherProvider journeyDispatcher = MainDispatcherProvider.create();
            ValueProvider<WalletSyncScheduler> walletSync = component.walletSyncSchedulerProvider;
            bookingJourneyViewModelProvider = new BookingJourneyViewModelProvider(journeyWalletSettings, journeyLoginManager,
                    journeyBookingCache, journeyTimeProvider, journeyDispatcher, priceCalculatorFactory, walletUseCaseFactory,
                    checkoutUseCaseFactory, walletSync);
        }

        @Override
        public final void inject(Object instance) {
            BookingFragment fragment = (BookingFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            Map map = CollectionHelpers.newLinkedHashMapWithExpectedSize(8);
            map.put(CheckinStatusViewModel.class, checkinStatusViewModelProvider);
            map.put(LoginViewModel.class, loginViewModelProvider);
            map.put(RegistrationViewModel.class, registrationViewModelProvider);
            map.put(PaymentMethodsViewModel.class, paymentMethodsViewModelProvider);
            map.put(SepaDetailViewModel.class, sepaDetailViewModelProvider);
            map.put(SepaAddViewModel.class, sepaAddViewModelProvider);
            map.put(InspectionViewModel.class, inspectionViewModelProvider);
            // Here the JourneyViewModel key is bound to BookingJourneyViewModelProvider, while
            // JourneyFragmentInjector binds the same key to JourneyViewModelProvider. Which
            // implementation a fragment gets for that class depends on which fragment asks.
            map.put(JourneyViewModel.class, bookingJourneyViewModelProvider);
            Map viewModels = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            fragment.viewModelFactory = new MapViewModelFactory(viewModels);
            fragment.navigator = session.navigatorProvider.get();
            fragment.ticketStatusSource = session.ticketStatusSourceProvider.get();
            fragment.checkinManager = session.checkinManagerProvider.get();
            Context context = session.context;
            fragment.linkOpener = new ExternalLinkOpener(context);
            TenantRepository tenantRepository = session.tenantRepositoryProvider.get();
            // Booking and journey fragments share the app-level secondIntentRefHolder.
            IntentRefHolder2 intentRefHolder = appComponent.secondIntentRefHolder;
            Intrinsics.checkNotNullParameter(intentRefHolder, "<set-?>");
            fragment.intentRefHolder = intentRefHolder;
            // Date and time formatters are created anew on every injection.
            DateFormatter dateFormatter = DateFormatter.create();
            Intrinsics.checkNotNullParameter(dateFormatter, "<set-?>");
            fragment.dateFormatter = dateFormatter;
            TimeFormatter timeFormatter = TimeFormatter.create();
            Intrinsics.checkNotNullParameter(timeFormatter, "<set-?>");
            fragment.timeFormatter = timeFormatter;
        }
    }

    /**
     * Like BookingFragmentInjector, this builds its own copies of the seven view-model providers
     * over the session's dependencies. It adds JourneyViewModelProvider, which gets a wallet
     * use-case factory and permission helper local to this injector.
     */
    public static final class JourneyFragmentInjector implements JourneyFragmentModule.Subcomponent {
        public final AppComponent appComponent;
        public final SessionComponent component;
        public final CheckinStatusViewModelProvider checkinStatusViewModelProvider;
        public final LoginViewModelProvider loginViewModelProvider;
        public final RegistrationViewModelProvider registrationViewModelProvider;
        public final PaymentMethodsViewModelProvider paymentMethodsViewModelProvider;
        public final SepaDetailViewModelProvider sepaDetailViewModelProvider;
        public final SepaFormHandlerProvider sepaFormHandlerProvider;
        public final ValueProvider<PaymentMethodFormHandlers> paymentMethodFormHandlersProvider;
        public final SepaAddViewModelProvider sepaAddViewModelProvider;
        public final InspectionViewModelProvider inspectionViewModelProvider;
        public final InstanceProvider walletUseCaseFactory;
        public final ValueProvider<PermissionHelper> permissionHelperProvider;
        public final JourneyViewModelProvider journeyViewModelProvider;

        public JourneyFragmentInjector(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
            ValueProvider<CheckinManager> checkinManager = component.checkinManagerProvider;
            DefaultDispatcherProvider checkinStatusDispatcher = DefaultDispatcherProvider.create();
            checkinStatusViewModelProvider = new CheckinStatusViewModelProvider(checkinManager, checkinStatusDispatcher);
            ValueProvider loginManager = component.loginManagerProvider;
            ValueProvider<InputValidator> inputValidator = component.inputValidatorProvider;
            loginViewModelProvider = new LoginViewModelProvider(loginManager, inputValidator);
            ProfileApiProvider profileApi = component.profileApiProvider;
            ValueProvider<CredentialStore> credentialStore = component.credentialStoreProvider;
            registrationViewModelProvider = new RegistrationViewModelProvider(profileApi, loginManager, credentialStore, inputValidator);
            ValueProvider paymentMethodRepository = component.paymentMethodRepositoryProvider;
            PaymentMethodActionsProvider paymentMethodActions = component.paymentMethodActionsProvider;
            paymentMethodsViewModelProvider = new PaymentMethodsViewModelProvider(paymentMethodRepository, (ValueProvider) paymentMethodActions);
            ValueProvider<CustomerRepository> customerRepository = component.customerRepositoryProvider;
            MainDispatcherProvider sepaDetailDispatcher = MainDispatcherProvider.create();
            sepaDetailViewModelProvider = new SepaDetailViewModelProvider(customerRepository, paymentMethodActions, sepaDetailDispatcher);
            ValueProvider<LoginManagerImpl> formLoginManager = component.loginManagerProvider;
            ValueProvider<PaymentMethodRepository> formPaymentMethodRepository = component.paymentMethodRepositoryProvider;
            PaymentMethodApiProvider paymentMethodApi = component.paymentMethodApiProvider;
            this.sepaFormHandlerProvider = new SepaFormHandlerProvider(formLoginManager, formPaymentMethodRepository, paymentMethodApi);
            LinkedHashMap formHandlers = CollectionHelpers.newLinkedHashMapWithExpectedSize(1);
            SepaFormHandlerProvider sepaFormHandler = this.sepaFormHandlerProvider;
            if (sepaFormHandler == null) {
                throw new NullPointerException("provider");
            }
            formHandlers.put("SEPA", sepaFormHandler);
            ProviderMapFactory formHandlerMap = new ProviderMapFactory<>(formHandlers);
            paymentMethodFormHandlersProvider = SingleProviders.of(new PaymentMethodFormHandlersProvider(formHandlerMap));
            ValueProvider<CustomerRepository> sepaAddCustomerRepository = component.customerRepositoryProvider;
            MainDispatcherProvider sepaAddDispatcher = MainDispatcherProvider.create();
            sepaAddViewModelProvider = new SepaAddViewModelProvider(paymentMethodFormHandlersProvider, sepaAddCustomerRepository, sepaAddDispatcher);
            EncryptedStoreProvider encryptedStore = component.encryptedStoreProvider;
            ValueProvider<CheckinManager> inspectionCheckinManager = component.checkinManagerProvider;
            inspectionViewModelProvider = new InspectionViewModelProvider(encryptedStore, inspectionCheckinManager);
            MainDispatcherProvider walletDispatcher = MainDispatcherProvider.create();
            WalletAddUseCaseProvider walletAdd = component.walletAddUseCaseProvider;
            WalletRemoveUseCaseProvider walletRemove = component.walletRemoveUseCaseProvider;
            WalletStateUseCaseProvider walletState = component.walletStateUseCaseProvider;
            JourneyMapperProvider journeyMapper = JourneyMapperProvider.create();
            ValueProvider<LoginManagerImpl> walletLoginManager = component.loginManagerProvider;
            WalletUseCaseProvider walletUseCase = new WalletUseCaseProvider(walletDispatcher, walletAdd, walletRemove, walletState, journeyMapper, walletLoginManager);
            walletUseCaseFactory = InstanceProvider.of(new WalletUseCaseFactoryProvider(walletUseCase));
            InstanceProvider contextProvider = component.contextProvider;
            // The same permission helper provider goes to the journey view model, so both use one
            // helper provider.
            permissionHelperProvider = SingleProviders.of(new PermissionHelperProvider(contextProvider));
            ValueProvider<CheckinManager> journeyCheckinManager = component.checkinManagerProvider;
            CheckinMapperProvider checkinMapper = CheckinMapperProvider.create();
            ValueProvider<LoginManagerImpl> journeyLoginManager = component.loginManagerProvider;
            ValueProvider<CheckinTimeoutScheduler> timeoutScheduler = component.checkinTimeoutSchedulerProvider;
            FeatureTogglesProvider featureToggles = component.featureTogglesProvider;
            MainDispatcherProvider journeyDispatcher = MainDispatcherProvider.create();
            ValueProvider<TimeProvider> timeProvider = component.timeProviderProvider;
            ValueProvider<TenantRepository> tenantRepository = component.tenantRepositoryProvider;
            ValueProvider<SettingsStore<OnboardingSettings>> onboardingSettings = component.onboardingSettingsProvider;
            CheckinEligibilityProvider eligibility = component.checkinEligibilityProvider;
            ValueProvider<WalletSyncScheduler> walletSync = component.walletSyncSchedulerProvider;
            journeyViewModelProvider = new JourneyViewModelProvider(journeyCheckinManager, checkinMapper, journeyLoginManager,
                    walletUseCaseFactory, timeoutScheduler, featureToggles, journeyDispatcher, timeProvider, tenantRepository,
                    onboardingSettings, eligibility, walletSync, permissionHelperProvider);
        }

        @Override
        public final void inject(Object instance) {
            JourneyFragment fragment = (JourneyFragment) instance;
            SessionComponent session = component;
            fragment.errorMapper = SessionComponent.createLoginErrorMapper(session);
            Map map = CollectionHelpers.newLinkedHashMapWithExpectedSize(8);
            map.put(CheckinStatusViewModel.class, checkinStatusViewModelProvider);
            map.put(LoginViewModel.class, loginViewModelProvider);
            map.put(RegistrationViewModel.class, registrationViewModelProvider);
            map.put(PaymentMethodsViewModel.class, paymentMethodsViewModelProvider);
            map.put(SepaDetailViewModel.class, sepaDetailViewModelProvider);
            map.put(SepaAddViewModel.class, sepaAddViewModelProvider);
            map.put(InspectionViewModel.class, inspectionViewModelProvider);
            map.put(JourneyViewModel.class, journeyViewModelProvider);
            Map viewModels = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            fragment.viewModelFactory = new MapViewModelFactory(viewModels);
            fragment.navigator = session.navigatorProvider.get();
            fragment.ticketStatusSource = session.ticketStatusSourceProvider.get();
            fragment.checkinManager = session.checkinManagerProvider.get();
            Context context = session.context;
            fragment.linkOpener = new ExternalLinkOpener(context);
            TenantRepository tenantRepository = session.tenantRepositoryProvider.get();
            IntentRefHolder2 intentRefHolder = appComponent.secondIntentRefHolder;
            Intrinsics.checkNotNullParameter(intentRefHolder, "<set-?>");
            fragment.intentRefHolder = intentRefHolder;
            DateFormatter dateFormatter = DateFormatter.create();
            Intrinsics.checkNotNullParameter(dateFormatter, "<set-?>");
            fragment.dateFormatter = dateFormatter;
            TimeFormatter timeFormatter = TimeFormatter.create();
            Intrinsics.checkNotNullParameter(timeFormatter, "<set-?>");
            fragment.timeFormatter = timeFormatter;
        }
    }

    public static final class CheckinTimeoutReceiverInjector implements CheckinTimeoutReceiverModule.Subcomponent {
        public final SessionComponent component;

        public CheckinTimeoutReceiverInjector(SessionComponent component) {
            this.component = component;
        }

        @Override
        public final void inject(Object instance) {
            CheckinTimeoutReceiver receiver = (CheckinTimeoutReceiver) instance;
            SessionComponent session = component;
            receiver.timeoutScheduler = session.checkinTimeoutSchedulerProvider.get();
            // The receiver gets a lazy checkin manager, while the timeout scheduler is resolved at
            // injection time.
            receiver.checkinManager = CachingProviders.lazy(session.checkinManagerProvider);
        }
    }

    /**
     * Injector factories cast the instance only to check its type. A wrong type throws
     * ClassCastException, and null throws NullPointerException through getClass(). The instance
     * itself is not passed on: the injector is built from the components alone, and the app
     * component argument is dropped where the injector needs only the session.
     */
    public static final class PermissionOnboardingFragmentInjectorFactory implements PermissionOnboardingFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public PermissionOnboardingFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        /**
         * The cast and getClass() reject a wrong or null instance before an injector is made.
         */
        @Override
        public final Injector create(Object instance) {
            ((PermissionOnboardingFragment) instance).getClass();
            return new PermissionOnboardingFragmentInjector(component);
        }
    }

    public static final class TicketInspectionServiceInjectorFactory implements TicketInspectionServiceModule.Subcomponent.Factory {
        public final SessionComponent component;

        public TicketInspectionServiceInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((TicketInspectionService) instance).getClass();
            return new TicketInspectionServiceInjector(component);
        }
    }

    public static final class ContinueJourneyActionReceiverInjectorFactory implements ContinueJourneyActionReceiverModule.Subcomponent.Factory {
        public final SessionComponent component;

        public ContinueJourneyActionReceiverInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((ContinueJourneyActionReceiver) instance).getClass();
            return new ContinueJourneyActionReceiverInjector(component);
        }
    }

    public static final class AccountSettingsFragmentInjectorFactory implements AccountSettingsFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public AccountSettingsFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((AccountSettingsFragment) instance).getClass();
            return new AccountSettingsFragmentInjector(component);
        }
    }

    public static final class SepaAddFragmentInjectorFactory implements SepaAddFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public SepaAddFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((SepaAddFragment) instance).getClass();
            return new SepaAddFragmentInjector(component);
        }
    }

    public static final class SepaDetailFragmentInjectorFactory implements SepaDetailFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public SepaDetailFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((SepaDetailFragment) instance).getClass();
            return new SepaDetailFragmentInjector(component);
        }
    }

    public static final class PaymentMethodsFragmentInjectorFactory implements PaymentMethodsFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public PaymentMethodsFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((PaymentMethodsFragment) instance).getClass();
            return new PaymentMethodsFragmentInjector(component);
        }
    }

    public static final class RegistrationFragmentInjectorFactory implements RegistrationFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public RegistrationFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((RegistrationFragment) instance).getClass();
            return new RegistrationFragmentInjector(component);
        }
    }

    public static final class LoginFragmentInjectorFactory implements LoginFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public LoginFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((LoginFragment) instance).getClass();
            return new LoginFragmentInjector(component);
        }
    }

    public static final class AppInfoFragmentInjectorFactory implements AppInfoFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public AppInfoFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((AppInfoFragment) instance).getClass();
            return new AppInfoFragmentInjector(component);
        }
    }

    /**
     * This factory keeps the app component because the fragment reads launchIntentRef from it.
     */
    public static final class IntentHostFragmentInjectorFactory implements IntentHostFragmentModule.Subcomponent.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public IntentHostFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((IntentHostFragment) instance).getClass();
            return new IntentHostFragmentInjector(appComponent, component);
        }
    }

    public static final class AccountMenuFragmentInjectorFactory implements AccountMenuFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public AccountMenuFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((AccountMenuFragment) instance).getClass();
            return new AccountMenuFragmentInjector(component);
        }
    }

    /**
     * The host activity factories keep the app component for the shared function and fragment
     * references.
     */
    public static final class GenericHostActivityInjectorFactory implements GenericHostActivityModule.Subcomponent.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public GenericHostActivityInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((GenericHostActivity) instance).getClass();
            return new GenericHostActivityInjector(appComponent, component);
        }
    }

    public static final class AccountHostActivityInjectorFactory implements AccountHostActivityModule.Subcomponent.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public AccountHostActivityInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((AccountHostActivity) instance).getClass();
            return new AccountHostActivityInjector(appComponent, component);
        }
    }

    public static final class DashboardHostActivityInjectorFactory implements DashboardHostActivityModule.Subcomponent.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public DashboardHostActivityInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((DashboardHostActivity) instance).getClass();
            return new DashboardHostActivityInjector(appComponent, component);
        }
    }

    public static final class CheckinStatusFragmentInjectorFactory implements CheckinStatusFragmentModule.Subcomponent.Factory {
        public final SessionComponent component;

        public CheckinStatusFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((CheckinStatusFragment) instance).getClass();
            return new CheckinStatusFragmentInjector(component);
        }
    }

    /**
     * Keeps the app component for its secondIntentRefHolder. A new injector, with new view-model
     * providers, is built for every fragment instance.
     */
    public static final class BookingFragmentInjectorFactory implements BookingFragmentModule.Subcomponent.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public BookingFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((BookingFragment) instance).getClass();
            return new BookingFragmentInjector(appComponent, component);
        }
    }

    /**
     * A new injector, with new view-model providers, is built for every fragment instance.
     */
    public static final class JourneyFragmentInjectorFactory implements JourneyFragmentModule.Subcomponent.Factory {
        public final AppComponent appComponent;
        public final SessionComponent component;

        public JourneyFragmentInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((JourneyFragment) instance).getClass();
            return new JourneyFragmentInjector(appComponent, component);
        }
    }

    public static final class CheckinTimeoutReceiverInjectorFactory implements CheckinTimeoutReceiverModule.Subcomponent.Factory {
        public final SessionComponent component;

        public CheckinTimeoutReceiverInjectorFactory(AppComponent appComponent, SessionComponent component) {
            this.component = component;
        }

        @Override
        public final Injector create(Object instance) {
            ((CheckinTimeoutReceiver) instance).getClass();
            return new CheckinTimeoutReceiverInjector(component);
        }
    }

    /**
     * Collects the arguments for one SessionComponent. All sessions built from builders of one
     * AppComponent share that component's reference slots.
     */
    public static final class ArgumentsBuilder extends TicketComponent.ComponentBuilder {
        public AppRoot appRoot;
        public Context context;
        public CoroutineScopeHolder scope;
        public String platform;
        public String clientVersion;
        public Repository sessionConfig;
        public PathSets pathSets;
        public DatabaseConfig databaseConfig;
        public String sessionName;
        public ZoneId zoneId;
        public File storageDir;
        public Event2 extraConfig;
        public final AppComponent appComponent;

        public ArgumentsBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Checks every required argument before constructing the session, so a missing argument
         * fails here and not deep inside the graph.
         */
        @Override
        public final Injector build() {
            Checks.checkBuilderRequirement(appRoot, AppRoot.class);
            Checks.checkBuilderRequirement(context, Context.class);
            Checks.checkBuilderRequirement(scope, CoroutineScopeHolder.class);
            Checks.checkBuilderRequirement(platform, String.class);
            Checks.checkBuilderRequirement(clientVersion, String.class);
            Checks.checkBuilderRequirement(sessionConfig, Repository.class);
            // pathSets is the only argument with a default. extraConfig may stay null, and every
            // other argument is required before the session is built.
            if (pathSets == null) {
                pathSets = new PathSets();
            }
            Checks.checkBuilderRequirement(databaseConfig, DatabaseConfig.class);
            Checks.checkBuilderRequirement(sessionName, String.class);
            Checks.checkBuilderRequirement(zoneId, ZoneId.class);
            Checks.checkBuilderRequirement(storageDir, File.class);
            // Each build() creates a new KeyStoreFactory and TaskRunner. Neither is shared between
            // sessions from the same AppComponent.
            return new SessionComponent(appComponent, sessionConfig, pathSets, new KeyStoreFactory(), databaseConfig,
                    new TaskRunner(), context, scope, sessionName, zoneId, extraConfig);
        }

        /**
         * The instance must be an AppRoot. A null root throws NullPointerException through
         * getClass(). This root is the one inject() later fills.
         */
        @Override
        public final void seedInstance(Object instance) {
            AppRoot root = (AppRoot) instance;
            root.getClass();
            appRoot = root;
        }

        /**
         * No null check here. A missing context is caught only by the requirement check in
         * build().
         */
        @Override
        public final TicketComponent.ComponentBuilder context(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder sessionName(String sessionName) {
            // getClass() throws NullPointerException on a null name, so this setter rejects null
            // immediately instead of waiting for build().
            sessionName.getClass();
            this.sessionName = sessionName;
            return this;
        }

        /**
         * Accepted for interface compatibility and ignored; the option is not stored.
         */
        @Override
        @Deprecated
        public final TicketComponent.ComponentBuilder legacyOption(LegacyOption option) {
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder extraConfig(Event2 extraConfig) {
            this.extraConfig = extraConfig;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder sessionConfig(Repository sessionConfig) {
            // Rejects null at the call through getClass().
            sessionConfig.getClass();
            this.sessionConfig = sessionConfig;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder androidPlatform() {
            // Sets a fixed platform prefix. This is the only setter for platform, so build() fails
            // unless it was called.
            platform = "android-";
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder scope(CoroutineScopeHandle scope) {
            // Rejects null at the call through getClass(). The handle is stored as the session's
            // scope.
            scope.getClass();
            this.scope = scope;
            return this;
        }

        /**
         * Not null-checked here. build() requires a value even though the session constructor does
         * not take it.
         */
        @Override
        public final TicketComponent.ComponentBuilder storageDir(File storageDir) {
            this.storageDir = storageDir;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder pathSets(PathSets pathSets) {
            this.pathSets = pathSets;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder databaseConfig(DatabaseConfig databaseConfig) {
            this.databaseConfig = databaseConfig;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder zoneId(ZoneId zoneId) {
            this.zoneId = zoneId;
            return this;
        }

        @Override
        public final TicketComponent.ComponentBuilder clientVersion(String clientVersion) {
            // Rejects null at the call through getClass().
            clientVersion.getClass();
            this.clientVersion = clientVersion;
            return this;
        }
    }
}
