/*
 * Builds the object graph for the shop, ticket, trip, location, login and debug screens, starting
 * from one application context. The nested factory validates the context, the constructor stores
 * it and calls initialize, and initialize assigns every provider field in dependency order. After
 * that, each inject method hands a fragment the view model factory it needs, read from those
 * providers. Most repositories wrap a peer made from the shared database provider together with a
 * dispatcher object. Log message, logout clean-up and storage objects are built anew on each call,
 * and storage is looked up through ServiceLocator with the stored context.
 */
package de.rendavia.mticket.di.product;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.buyticket.category.CategoryRepositoryImpl;
import de.rendavia.mticket.buyticket.category.CategoryRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.credit.CreditModule_Companion_ProvideCreditPeerFactory;
import de.rendavia.mticket.buyticket.credit.CreditRepositoryImpl;
import de.rendavia.mticket.buyticket.credit.CreditRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.dashboard.DashboardViewModel;
import de.rendavia.mticket.buyticket.dashboard.DashboardViewModel_Factory;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerModule_Companion_ProvidePersonalTopSellerPeerFactory;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepositoryImpl;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.favorite.FavoriteListFragment;
import de.rendavia.mticket.buyticket.favorite.FavoriteListFragment_MembersInjector;
import de.rendavia.mticket.buyticket.favorite.FavoriteListViewModel;
import de.rendavia.mticket.buyticket.favorite.FavoriteListViewModel_Factory;
import de.rendavia.mticket.buyticket.favorite.FavoriteModule_Companion_ProvideFavoritePeerFactory;
import de.rendavia.mticket.buyticket.favorite.FavoritePeerWrapperImpl;
import de.rendavia.mticket.buyticket.favorite.FavoritePeerWrapperImpl_Factory;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepositoryImpl;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.login.LoginViewModel;
import de.rendavia.mticket.buyticket.login.LoginViewModel_Factory;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ExternalProductViewModel;
import de.rendavia.mticket.buyticket.product.ExternalProductViewModel_Factory;
import de.rendavia.mticket.buyticket.product.PersonalTopSellerWrapperImpl;
import de.rendavia.mticket.buyticket.product.PersonalTopSellerWrapperImpl_Factory;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment_MembersInjector;
import de.rendavia.mticket.buyticket.product.ProductModule_Companion_ProvideProductPeerFactory;
import de.rendavia.mticket.buyticket.product.ProductPeerWrapperImpl;
import de.rendavia.mticket.buyticket.product.ProductPeerWrapperImpl_Factory;
import de.rendavia.mticket.buyticket.product.ProductRepositoryImpl;
import de.rendavia.mticket.buyticket.product.ProductRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.product.ProductViewModel;
import de.rendavia.mticket.buyticket.product.ProductViewModel_Factory;
import de.rendavia.mticket.buyticket.productlist.FillCategoryTreeWithProductsUseCaseImpl;
import de.rendavia.mticket.buyticket.productlist.FillCategoryTreeWithProductsUseCaseImpl_Factory;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment_MembersInjector;
import de.rendavia.mticket.buyticket.productlist.ProductListViewModel;
import de.rendavia.mticket.buyticket.productlist.ProductListViewModel_Factory;
import de.rendavia.mticket.buyticket.productlist.ProductListViewModel_Factory_Impl;
import de.rendavia.mticket.common.LogMessageModule_Companion_ProvideLogMessagePeerFactory;
import de.rendavia.mticket.common.LogMessagePeerWrapperImpl;
import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.common.LogMessageRepositoryImpl;
import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.DatabaseModule_ProvideDatabaseProviderFactory;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.di.product.app.MobileShopActivity;
import de.rendavia.mticket.fragment.backend.BackendListFragment;
import de.rendavia.mticket.fragment.backend.BackendListFragment_MembersInjector;
import de.rendavia.mticket.fragment.backend.BackendListViewModelModule;
import de.rendavia.mticket.fragment.backend.BackendListViewModelModule_BackendListViewModelFactory_Impl;
import de.rendavia.mticket.fragment.backend.BackendListViewModel_Factory;
import de.rendavia.mticket.fragment.credit.CreditListFragment;
import de.rendavia.mticket.fragment.credit.CreditListFragment_MembersInjector;
import de.rendavia.mticket.fragment.credit.CreditListViewModel;
import de.rendavia.mticket.fragment.credit.CreditListViewModel_Factory;
import de.rendavia.mticket.fragment.dashboard.DashboardFragment;
import de.rendavia.mticket.fragment.dashboard.DashboardFragment_MembersInjector;
import de.rendavia.mticket.fragment.debug.invocation.InvocationListFragment;
import de.rendavia.mticket.fragment.debug.invocation.InvocationListFragment_MembersInjector;
import de.rendavia.mticket.fragment.debug.invocation.InvocationListViewModel;
import de.rendavia.mticket.fragment.debug.invocation.InvocationListViewModel_Factory;
import de.rendavia.mticket.fragment.debug.invocation.InvocationModule_Companion_ProvideInvocationPeerFactory;
import de.rendavia.mticket.fragment.debug.invocation.InvocationPeerWrapperImpl;
import de.rendavia.mticket.fragment.debug.invocation.InvocationPeerWrapperImpl_Factory;
import de.rendavia.mticket.fragment.debug.invocation.InvocationRepositoryImpl;
import de.rendavia.mticket.fragment.debug.invocation.InvocationRepositoryImpl_Factory;
import de.rendavia.mticket.fragment.location.LocationFragment;
import de.rendavia.mticket.fragment.location.LocationFragment_MembersInjector;
import de.rendavia.mticket.fragment.location.LocationModule_Companion_ProvideLocationPeerFactory;
import de.rendavia.mticket.fragment.location.LocationPeerWrapperImpl;
import de.rendavia.mticket.fragment.location.LocationPeerWrapperImpl_Factory;
import de.rendavia.mticket.fragment.location.LocationRepositoryImpl;
import de.rendavia.mticket.fragment.location.LocationRepositoryImpl_Factory;
import de.rendavia.mticket.fragment.location.LocationViewModel;
import de.rendavia.mticket.fragment.location.LocationViewModel_Factory;
import de.rendavia.mticket.fragment.login.LoginFragment;
import de.rendavia.mticket.fragment.login.LoginFragment_MembersInjector;
import de.rendavia.mticket.fragment.login.connect.TConnectModule_Companion_ProvideTConnectServerPeerFactory;
import de.rendavia.mticket.fragment.login.connect.TConnectPeerWrapperImpl;
import de.rendavia.mticket.fragment.login.connect.TConnectPeerWrapperImpl_Factory;
import de.rendavia.mticket.fragment.login.connect.TConnectRepositoryImpl;
import de.rendavia.mticket.fragment.login.connect.TConnectRepositoryImpl_Factory;
import de.rendavia.mticket.fragment.ticketlist.TicketListFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListFragment_MembersInjector;
import de.rendavia.mticket.fragment.ticketlist.TicketListPagerFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListPagerFragment_MembersInjector;
import de.rendavia.mticket.fragment.ticketlist.TicketListViewModel_Factory;
import de.rendavia.mticket.fragment.ticketlist.TicketMetaPeerWrapperImpl;
import de.rendavia.mticket.fragment.ticketlist.TicketMetaPeerWrapperImpl_Factory;
import de.rendavia.mticket.fragment.ticketlist.TicketModule_Companion_ProvideTicketPeerFactory;
import de.rendavia.mticket.fragment.ticketlist.TicketRepositoryImpl;
import de.rendavia.mticket.fragment.ticketlist.TicketRepositoryImpl_Factory;
import de.rendavia.mticket.fragment.ticketlist.TicketViewModelModule;
import de.rendavia.mticket.fragment.ticketlist.TicketViewModelModule_TicketListViewModelFactory_Impl;
import de.rendavia.mticket.fragment.trip.ConnectTripWithTicketMetaUseCaseImpl;
import de.rendavia.mticket.fragment.trip.ConnectTripWithTicketMetaUseCaseImpl_Factory;
import de.rendavia.mticket.fragment.trip.TripFragment;
import de.rendavia.mticket.fragment.trip.TripFragmentViewModel_Factory;
import de.rendavia.mticket.fragment.trip.TripFragment_MembersInjector;
import de.rendavia.mticket.fragment.trip.TripViewModelModule;
import de.rendavia.mticket.fragment.trip.TripViewModelModule_TripFragmentViewModelFactory_Impl;
import de.rendavia.mticket.peer.LogMessagePeer;
import de.rendavia.mticket.peer.credit.CreditPeer;
import de.rendavia.mticket.peer.credit.CreditPeerWrapperImpl;
import de.rendavia.mticket.peer.credit.CreditPeerWrapperImpl_Factory;
import de.rendavia.mticket.peer.invocation.InvocationPeer;
import de.rendavia.mticket.peer.location.LocationPeer;
import de.rendavia.mticket.peer.product.FavoritePeer;
import de.rendavia.mticket.peer.product.PersonalTopSellerPeer;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.peer.storage.StorageRepository;
import app.core.AppComponentImpl;
import app.core.CustomerStorageRepository;
import app.core.ServiceLocator;
import app.core.StorageRepositoryWrapperImpl;
import de.rendavia.mticket.peer.storage.StorageRepositoryImpl;
import de.rendavia.mticket.peer.storage.StorageRepositoryImpl_Factory;
import de.rendavia.mticket.peer.tconnect.TConnectServerPeer;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.peer.trip.TripModule_Companion_ProvideTripPeerFactory;
import de.rendavia.mticket.peer.trip.TripPeer;
import de.rendavia.mticket.peer.trip.TripPeerWrapperImpl;
import de.rendavia.mticket.peer.trip.TripPeerWrapperImpl_Factory;
import de.rendavia.mticket.peer.trip.TripRepositoryImpl;
import de.rendavia.mticket.peer.trip.TripRepositoryImpl_Factory;
import de.rendavia.mticket.session.LogoutCleanUpUseCase;
import de.rendavia.mticket.session.LogoutCleanUpUseCaseImpl;
import de.rendavia.mticket.sharedprefs.SharedPrefsModule;
import de.rendavia.mticket.sharedprefs.SharedPrefsModule_ProvideSharedPreferencesFactory;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper_Factory;
import de.rendavia.mticket.utils.CoDispatchersImpl;
import de.rendavia.mticket.utils.CoDispatchersImpl_Factory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory_Factory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory_Factory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory_Factory_Impl;
import de.rendavia.mticket.viewmodels.SavedStateViewModelFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import java.util.Map;

public final class DaggerMainComponent implements MainComponent {
  private final DaggerMainComponent mainComponent = this;

  /**
   * Not wrapped in a cache, so each get asks the module method for a new credit peer. The product,
   * personal top seller and trip peers are also unwrapped, while the ticket, favorite, invocation,
   * location and TConnect peers are cached.
   */
  private Provider<CreditPeer> provideCreditPeerProvider;

  /**
   * Every peer factory reads this provider. Because it is wrapped in DoubleCheck, all of them
   * share the one DatabaseProvider that the module produces on the first get.
   */
  private Provider<DatabaseProvider> provideDatabaseProvider;

  private Provider<PersonalTopSellerPeer> providePersonalTopSellerPeerProvider;

  private Provider<FavoritePeer> provideFavoritePeerProvider;

  private Provider<TicketMetaPeer> provideTicketPeerProvider;

  private Provider<TripPeer> provideTripPeerProvider;

  private Provider<ProductPeer> provideProductPeerProvider;

  /**
   * Returns the exact context handed to the component factory. It feeds the storage, database,
   * shared preferences and several peer factories.
   */
  private Provider<Context> appContextProvider;

  private Provider<LocationPeer> provideLocationPeerProvider;

  private Provider<InvocationPeer> provideInvocationPeerProvider;

  /**
   * Cached with DoubleCheck, so the module opens the preferences once and every SharedPrefsWrapper
   * built later sees the same instance.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<TConnectServerPeer> provideTConnectServerPeerProvider;

  private Provider<StorageRepositoryImpl> storageRepositoryImplProvider;

  private Provider<CreditPeerWrapperImpl> creditPeerWrapperImplProvider;

  private Provider<ProductPeerWrapperImpl> productPeerWrapperImplProvider;

  private Provider<PersonalTopSellerWrapperImpl> personalTopSellerWrapperImplProvider;

  private Provider<TicketMetaPeerWrapperImpl> ticketMetaPeerWrapperImplProvider;

  private Provider<TripPeerWrapperImpl> tripPeerWrapperImplProvider;

  private Provider<FavoritePeerWrapperImpl> favoritePeerWrapperImplProvider;

  private Provider<InvocationPeerWrapperImpl> invocationPeerWrapperImplProvider;

  private Provider<LocationPeerWrapperImpl> locationPeerWrapperImplProvider;

  private Provider<TConnectPeerWrapperImpl> tConnectPeerWrapperImplProvider;

  private Provider<DashboardViewModel> dashboardViewModelProvider;

  private Provider<FillCategoryTreeWithProductsUseCaseImpl> fillCategoryTreeWithProductsUseCaseImplProvider;

  private Provider<ProductListViewModel.Factory> productListViewModelFactoryProvider;

  /**
   * Held as the concrete factory type rather than a Provider, because the assisted
   * ProductListViewModel factory is created from it.
   */
  private ProductListViewModel_Factory productListViewModelProvider;

  private Provider<InvocationRepositoryImpl> invocationRepositoryImplProvider;

  private Provider<InvocationListViewModel> invocationListViewModelProvider;

  private Provider<CreditRepositoryImpl> creditRepositoryImplProvider;

  private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

  private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

  private Provider<CreditListViewModel> creditListViewModelProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<FavoriteListViewModel> favoriteListViewModelProvider;

  private Provider<TConnectRepositoryImpl> tConnectRepositoryImplProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Maps a view model class to the factory that builds it together with a saved state handle.
   * ProductListViewModel is its only key.
   */
  private Provider<Map<Class<? extends ViewModel>, SavedStateViewModelFactory<?>>> mapOfClassOfAndSavedStateViewModelFactoryOfProvider;

  private MobileShopViewModelSavedStateHandleFactory_Factory mobileShopViewModelSavedStateHandleFactoryProvider;

  /**
   * The object ProductListFragment receives. It combines the plain view model map with the
   * saved-state map above.
   */
  private Provider<MobileShopViewModelSavedStateHandleFactory.Factory> savedStateHandleFactoryProvider;

  private Provider<TopSellerRepositoryImpl> topSellerRepositoryImplProvider;

  private TicketListViewModel_Factory ticketListViewModelProvider;

  /**
   * Assisted factory for the ticket list view model, shared by both the ticket list and the ticket
   * list pager fragments.
   */
  private Provider<TicketViewModelModule.TicketListViewModelFactory> ticketListViewModelFactoryProvider;

  private Provider<ConnectTripWithTicketMetaUseCaseImpl> connectTripWithTicketMetaUseCaseImplProvider;

  private TripFragmentViewModel_Factory tripFragmentViewModelProvider;

  private Provider<TripViewModelModule.TripFragmentViewModelFactory> tripFragmentViewModelFactoryProvider;

  private BackendListViewModel_Factory backendListViewModelProvider;

  private Provider<BackendListViewModelModule.BackendListViewModelFactory> backendListViewModelFactoryProvider;

  /**
   * Wrapped in DoubleCheck, so every fragment injected through the view model map receives the
   * same MobileShopViewModelFactory instance.
   */
  private Provider<MobileShopViewModelFactory> mobileShopViewModelFactoryProvider;

  private Provider<LocationViewModel> locationViewModelProvider;

  private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

  private Provider<ProductViewModel> productViewModelProvider;

  /**
   * Values are providers, so a view model is only constructed when the factory looks up its class,
   * not when the map is built.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<TicketRepositoryImpl> ticketRepositoryImplProvider;

  private Provider<TripRepositoryImpl> tripRepositoryImplProvider;

  private Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider;

  /**
   * Kept apart from the provider graph. customerStorage and logoutCleanUpUseCaseImpl read it
   * directly on every call.
   */
  private final Context appContext;

  private DaggerMainComponent(DatabaseModule databaseModuleParam,
      SharedPrefsModule sharedPrefsModuleParam, Context appContextParam) {
    this.appContext = appContextParam;
    // initialize runs after the context field is set. Nothing in initialize reads that field: it
    // uses the parameter instead.
    initialize(databaseModuleParam, sharedPrefsModuleParam, appContextParam);
  }

  /**
   * The constructor is private, so this is the only way to get a component. A new Factory object
   * is returned on each call.
   */
  public static MainComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Every provider field is assigned here, once, from the constructor. Each create call receives
   * the current value of the fields passed to it, so a provider must be assigned before any line
   * that reads it. Moving a line above one of its inputs would hand null to that factory. The raw
   * (Provider) casts only adapt the declared provider types to the parameter types of create, which is
   * why unchecked and rawtypes warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final DatabaseModule databaseModuleParam,
      final SharedPrefsModule sharedPrefsModuleParam, final Context appContextParam) {
    this.appContextProvider = InstanceFactory.create(appContextParam);
    // SingleCheck caches the first StorageRepositoryImpl without taking a lock.
    this.storageRepositoryImplProvider = SingleCheck.provider(StorageRepositoryImpl_Factory.create(appContextProvider));
    // DoubleCheck makes the module method run at most once, under a lock. Every later get returns
    // the same DatabaseProvider, which is why all peers below share one database.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseProviderFactory.create(databaseModuleParam, appContextProvider));
    // The credit peer needs both the context and the cached database provider, so both must be
    // assigned above this line.
    this.provideCreditPeerProvider = CreditModule_Companion_ProvideCreditPeerFactory.create(appContextProvider, provideDatabaseProvider);
    this.creditPeerWrapperImplProvider = CreditPeerWrapperImpl_Factory.create(provideCreditPeerProvider);
    // Each repository receives its own CoDispatchersImpl factory, and none of these dispatcher
    // factories is cached in this component.
    this.creditRepositoryImplProvider = CreditRepositoryImpl_Factory.create((Provider) creditPeerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    this.provideProductPeerProvider = ProductModule_Companion_ProvideProductPeerFactory.create(provideDatabaseProvider);
    this.productPeerWrapperImplProvider = ProductPeerWrapperImpl_Factory.create(provideProductPeerProvider);
    this.productRepositoryImplProvider = ProductRepositoryImpl_Factory.create((Provider) productPeerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    // Cached so that repeated gets by SharedPrefsWrapper do not reopen the preferences through the
    // module.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPrefsModule_ProvideSharedPreferencesFactory.create(sharedPrefsModuleParam, appContextProvider));
    this.sharedPrefsWrapperProvider = SharedPrefsWrapper_Factory.create(provideSharedPreferencesProvider, appContextProvider, (Provider) CoDispatchersImpl_Factory.create());
    this.categoryRepositoryImplProvider = CategoryRepositoryImpl_Factory.create(sharedPrefsWrapperProvider, (Provider) CoDispatchersImpl_Factory.create());
    this.creditListViewModelProvider = CreditListViewModel_Factory.create((Provider) creditRepositoryImplProvider, (Provider) productRepositoryImplProvider, (Provider) categoryRepositoryImplProvider);
    this.providePersonalTopSellerPeerProvider = TopSellerModule_Companion_ProvidePersonalTopSellerPeerFactory.create(provideDatabaseProvider);
    this.personalTopSellerWrapperImplProvider = PersonalTopSellerWrapperImpl_Factory.create(providePersonalTopSellerPeerProvider);
    this.topSellerRepositoryImplProvider = TopSellerRepositoryImpl_Factory.create((Provider) personalTopSellerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    // The ticket peer is cached. The wrapper and repository built on it in the next two lines are
    // not, so each new ticket repository wraps the same peer.
    this.provideTicketPeerProvider = DoubleCheck.provider(TicketModule_Companion_ProvideTicketPeerFactory.create(provideDatabaseProvider));
    this.ticketMetaPeerWrapperImplProvider = TicketMetaPeerWrapperImpl_Factory.create(provideTicketPeerProvider);
    this.ticketRepositoryImplProvider = TicketRepositoryImpl_Factory.create((Provider) ticketMetaPeerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    // The trip peer takes the context and the database provider but is not cached. Each trip
    // wrapper gets a freshly provided peer.
    this.provideTripPeerProvider = TripModule_Companion_ProvideTripPeerFactory.create(appContextProvider, provideDatabaseProvider);
    this.tripPeerWrapperImplProvider = TripPeerWrapperImpl_Factory.create(provideTripPeerProvider);
    this.tripRepositoryImplProvider = TripRepositoryImpl_Factory.create((Provider) tripPeerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    // Cached like the ticket peer. Each favorite repository built below therefore talks to the
    // same favorite peer.
    this.provideFavoritePeerProvider = DoubleCheck.provider(FavoriteModule_Companion_ProvideFavoritePeerFactory.create(provideDatabaseProvider));
    this.favoritePeerWrapperImplProvider = FavoritePeerWrapperImpl_Factory.create(provideFavoritePeerProvider);
    this.favoriteRepositoryImplProvider = FavoriteRepositoryImpl_Factory.create((Provider) favoritePeerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    // This use case joins the category and product repositories. It is read by both the dashboard
    // view model and the product list view model, so it must be assigned before both.
    this.fillCategoryTreeWithProductsUseCaseImplProvider = FillCategoryTreeWithProductsUseCaseImpl_Factory.create((Provider) categoryRepositoryImplProvider, (Provider) productRepositoryImplProvider);
    // The dashboard view model draws on all eight providers listed here. Each one is assigned
    // earlier in this method, and moving this line up past any of them would pass null to create.
    this.dashboardViewModelProvider = DashboardViewModel_Factory.create((Provider) categoryRepositoryImplProvider, (Provider) productRepositoryImplProvider, (Provider) topSellerRepositoryImplProvider, (Provider) ticketRepositoryImplProvider, (Provider) tripRepositoryImplProvider, (Provider) favoriteRepositoryImplProvider, (Provider) fillCategoryTreeWithProductsUseCaseImplProvider, (Provider) creditRepositoryImplProvider);
    this.favoriteListViewModelProvider = FavoriteListViewModel_Factory.create((Provider) favoriteRepositoryImplProvider);
    // The invocation peer, used by the debug invocation list, is cached per component. Its wrapper
    // and repository are built fresh from it.
    this.provideInvocationPeerProvider = DoubleCheck.provider(InvocationModule_Companion_ProvideInvocationPeerFactory.create(appContextProvider, provideDatabaseProvider));
    this.invocationPeerWrapperImplProvider = InvocationPeerWrapperImpl_Factory.create(provideInvocationPeerProvider);
    this.invocationRepositoryImplProvider = InvocationRepositoryImpl_Factory.create((Provider) invocationPeerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    this.invocationListViewModelProvider = InvocationListViewModel_Factory.create((Provider) invocationRepositoryImplProvider);
    // The location peer needs the context and the database, and is cached. The location view model
    // reaches it through the wrapper and repository on the next lines.
    this.provideLocationPeerProvider = DoubleCheck.provider(LocationModule_Companion_ProvideLocationPeerFactory.create(appContextProvider, provideDatabaseProvider));
    this.locationPeerWrapperImplProvider = LocationPeerWrapperImpl_Factory.create(provideLocationPeerProvider);
    this.locationRepositoryImplProvider = LocationRepositoryImpl_Factory.create((Provider) locationPeerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    this.locationViewModelProvider = LocationViewModel_Factory.create((Provider) locationRepositoryImplProvider);
    // The TConnect server peer needs only the context, not the database. It is cached, and the
    // login view model depends on it.
    this.provideTConnectServerPeerProvider = DoubleCheck.provider(TConnectModule_Companion_ProvideTConnectServerPeerFactory.create(appContextProvider));
    this.tConnectPeerWrapperImplProvider = TConnectPeerWrapperImpl_Factory.create(provideTConnectServerPeerProvider);
    this.tConnectRepositoryImplProvider = TConnectRepositoryImpl_Factory.create((Provider) tConnectPeerWrapperImplProvider, (Provider) CoDispatchersImpl_Factory.create());
    this.loginViewModelProvider = LoginViewModel_Factory.create((Provider) tConnectRepositoryImplProvider);
    // The product view model reuses the credit, product, top seller and favorite repositories
    // already assigned above.
    this.productViewModelProvider = ProductViewModel_Factory.create((Provider) creditRepositoryImplProvider, (Provider) productRepositoryImplProvider, (Provider) topSellerRepositoryImplProvider, (Provider) favoriteRepositoryImplProvider);
    // Collects the view model providers keyed by class. MobileShopViewModelFactory later picks a
    // provider by the requested class and only then builds the view model.
    MapProviderFactory.Builder mapProviderFactoryBuilder2 = MapProviderFactory.builder(7);
    mapProviderFactoryBuilder2.put(CreditListViewModel.class, creditListViewModelProvider);
    mapProviderFactoryBuilder2.put(DashboardViewModel.class, dashboardViewModelProvider);
    // The external product view model provider is created inline from the favorite repository and
    // is not kept in a field.
    mapProviderFactoryBuilder2.put(ExternalProductViewModel.class, (Provider) ExternalProductViewModel_Factory.create((Provider) favoriteRepositoryImplProvider));
    mapProviderFactoryBuilder2.put(FavoriteListViewModel.class, favoriteListViewModelProvider);
    mapProviderFactoryBuilder2.put(InvocationListViewModel.class, invocationListViewModelProvider);
    mapProviderFactoryBuilder2.put(LocationViewModel.class, locationViewModelProvider);
    mapProviderFactoryBuilder2.put(LoginViewModel.class, loginViewModelProvider);
    mapProviderFactoryBuilder2.put(ProductViewModel.class, productViewModelProvider);
    // Once built, the map is handed as a whole to the view model factory. A view model provider
    // assigned after this line would not be reachable through it.
    this.mapOfClassOfAndProviderOfViewModelProvider = mapProviderFactoryBuilder2.build();
    this.mobileShopViewModelFactoryProvider = DoubleCheck.provider(MobileShopViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The ticket list view model uses the ticket and trip repositories. It is reached through the
    // assisted factory on the next line, not through the class-keyed map.
    this.ticketListViewModelProvider = TicketListViewModel_Factory.create((Provider) ticketRepositoryImplProvider, (Provider) tripRepositoryImplProvider);
    this.ticketListViewModelFactoryProvider = TicketViewModelModule_TicketListViewModelFactory_Impl.create(ticketListViewModelProvider);
    // Joins the trip and ticket repositories for the trip screen. The trip view model factory on
    // the next two lines is built from it.
    this.connectTripWithTicketMetaUseCaseImplProvider = ConnectTripWithTicketMetaUseCaseImpl_Factory.create((Provider) tripRepositoryImplProvider, (Provider) ticketRepositoryImplProvider);
    this.tripFragmentViewModelProvider = TripFragmentViewModel_Factory.create((Provider) connectTripWithTicketMetaUseCaseImplProvider);
    this.tripFragmentViewModelFactoryProvider = TripViewModelModule_TripFragmentViewModelFactory_Impl.create(tripFragmentViewModelProvider);
    // The product list view model is built from the category-filling use case. It stays outside
    // the plain map because it needs a saved state handle.
    this.productListViewModelProvider = ProductListViewModel_Factory.create((Provider) fillCategoryTreeWithProductsUseCaseImplProvider);
    this.productListViewModelFactoryProvider = ProductListViewModel_Factory_Impl.create(productListViewModelProvider);
    // MapFactory, unlike MapProviderFactory, hands out its values by calling get on each provider
    // when the map itself is requested. The product list factory is therefore resolved at lookup
    // time.
    MapFactory.Builder mapFactoryBuilder2 = MapFactory.builder(1);
    mapFactoryBuilder2.put(ProductListViewModel.class, productListViewModelFactoryProvider);
    this.mapOfClassOfAndSavedStateViewModelFactoryOfProvider = mapFactoryBuilder2.build();
    // Receives both maps. A view model can then be found either by plain class or by class with a
    // saved state handle. The cast matches the map to the parameter type that create expects.
    this.mobileShopViewModelSavedStateHandleFactoryProvider = MobileShopViewModelSavedStateHandleFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider, (MapFactory) mapOfClassOfAndSavedStateViewModelFactoryOfProvider);
    this.savedStateHandleFactoryProvider = MobileShopViewModelSavedStateHandleFactory_Factory_Impl.create(mobileShopViewModelSavedStateHandleFactoryProvider);
    // The backend list view model factory takes no dependencies, so it is created last, with
    // nothing to wait for.
    this.backendListViewModelProvider = BackendListViewModel_Factory.create();
    this.backendListViewModelFactoryProvider = BackendListViewModelModule_BackendListViewModelFactory_Impl.create(backendListViewModelProvider);
  }

  @Override
  public LogMessageRepository getLogMessage() {
    // Each call builds a new repository, wrapper and peer chain. Only the DatabaseProvider
    // underneath is shared.
    return logMessageRepositoryImpl();
  }

  @Override
  public LogoutCleanUpUseCase getLogoutCleanUpUseCase() {
    return logoutCleanUpUseCaseImpl();
  }

  @Override
  public StorageRepository getStorage() {
    // Returns a new wrapper object on every call. Two calls give different objects around whatever
    // customerStorageRepository returns.
    return customerStorage();
  }

  /** The storage API over the program's customer storage, the one storage that the sync and the season tickets read. */
  private StorageRepository customerStorage() {
    // ServiceLocator must return an AppComponentImpl for this context, and
    // customerStorageRepository must return a CustomerStorageRepository. Otherwise a
    // ClassCastException is thrown here.
    return new StorageRepositoryWrapperImpl((CustomerStorageRepository) ((AppComponentImpl) ServiceLocator.get(appContext)).customerStorageRepository());
  }

  @Override
  public void inject(CreditListFragment creditListFragment) {
    // Each public inject overload delegates to a private helper that fills the fragment's fields.
    // The helper's returned instance is ignored.
    injectCreditListFragment(creditListFragment);
  }

  @Override
  public void inject(FavoriteListFragment favoriteListFragment) {
    injectFavoriteListFragment(favoriteListFragment);
  }

  @Override
  public void inject(InvocationListFragment invocationListFragment) {
    injectInvocationListFragment(invocationListFragment);
  }

  @Override
  public void inject(LocationFragment locationFragment) {
    injectLocationFragment(locationFragment);
  }

  @Override
  public void inject(TripFragment tripFragment) {
    injectTripFragment(tripFragment);
  }

  @Override
  public void inject(ProductListFragment productListFragment) {
    injectProductListFragment(productListFragment);
  }

  @Override
  public void inject(BackendListFragment backendListFragment) {
    injectBackendListFragment(backendListFragment);
  }

  @Override
  public void inject(MobileShopActivity activity) {
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    injectDashboardFragment(dashboardFragment);
  }

  @Override
  public void inject(TicketListFragment ticketListFragment) {
    injectTicketListFragment(ticketListFragment);
  }

  @Override
  public void inject(TicketListPagerFragment ticketListPagerFragment) {
    injectTicketListPagerFragment(ticketListPagerFragment);
  }

  @Override
  public void inject(ProductFragment productFragment) {
    injectProductFragment(productFragment);
  }

  @Override
  public void inject(ExternalProductFragment externalProductFragment) {
    // Sets the field directly instead of going through a members injector. The value is the same
    // cached factory that the other map-based fragments get.
    externalProductFragment.viewModelFactoryProvider = mobileShopViewModelFactoryProvider.get();
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  private LogMessageRepositoryImpl logMessageRepositoryImpl() {
    // Builds its own CoDispatchersImpl with new rather than through the dispatcher factory that
    // the other repositories use.
    return new LogMessageRepositoryImpl(logMessagePeerWrapperImpl(), new CoDispatchersImpl());
  }

  private LogMessagePeerWrapperImpl logMessagePeerWrapperImpl() {
    return new LogMessagePeerWrapperImpl(logMessagePeer());
  }

  private LogMessagePeer logMessagePeer() {
    // Reads the cached DatabaseProvider at call time. The module method then makes a new log
    // message peer on every call.
    return LogMessageModule_Companion_ProvideLogMessagePeerFactory.provideLogMessagePeer(provideDatabaseProvider.get());
  }

  /**
   * A new use case is built per call. It takes the context field directly and the storage
   * repository that getStorage hands out.
   */
  private LogoutCleanUpUseCaseImpl logoutCleanUpUseCaseImpl() {
    // Because customerStorage is called here, the use case gets a new storage wrapper each time,
    // never the one a fragment or getStorage caller received.
    return new LogoutCleanUpUseCaseImpl(appContext, customerStorage());
  }

  private CreditListFragment injectCreditListFragment(CreditListFragment instance) {
    // The cached view model factory is read at injection time. Every call of this helper stores
    // the same instance in the fragment.
    CreditListFragment_MembersInjector.injectViewModelFactoryProvider(instance, mobileShopViewModelFactoryProvider.get());
    return instance;
  }

  private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
    // The dashboard fragment gets the same cached factory. Its view model is looked up in the
    // class-keyed map when the fragment asks for it.
    DashboardFragment_MembersInjector.injectViewModelFactoryProvider(instance, mobileShopViewModelFactoryProvider.get());
    return instance;
  }

  private FavoriteListFragment injectFavoriteListFragment(FavoriteListFragment instance) {
    // Same pattern as the credit list: the cached factory is written into the fragment through its
    // members injector.
    FavoriteListFragment_MembersInjector.injectViewModelFactoryProvider(instance, mobileShopViewModelFactoryProvider.get());
    return instance;
  }

  private InvocationListFragment injectInvocationListFragment(InvocationListFragment instance) {
    // The debug invocation list is injected with the shared factory. It then resolves
    // InvocationListViewModel from the map.
    InvocationListFragment_MembersInjector.injectViewModelFactoryProvider(instance, mobileShopViewModelFactoryProvider.get());
    return instance;
  }

  private LocationFragment injectLocationFragment(LocationFragment instance) {
    // The location fragment gets the shared factory, which builds LocationViewModel through the
    // location repository chain.
    LocationFragment_MembersInjector.injectViewModelFactoryProvider(instance, mobileShopViewModelFactoryProvider.get());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // The login fragment is the only target that receives two values: the shared factory here and
    // a storage wrapper on the next line.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, mobileShopViewModelFactoryProvider.get());
    // A new storage wrapper is created for each login fragment injected.
    LoginFragment_MembersInjector.injectSetStorageRepository(instance, customerStorage());
    return instance;
  }

  private ProductFragment injectProductFragment(ProductFragment instance) {
    // The product fragment is injected with the shared factory. ProductViewModel is then found by
    // its class key.
    ProductFragment_MembersInjector.injectViewModelFactoryProvider(instance, mobileShopViewModelFactoryProvider.get());
    return instance;
  }

  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    // Receives the saved-state factory rather than the plain view model factory, because the
    // product list view model needs a saved state handle.
    ProductListFragment_MembersInjector.injectVmFactoryFactory(instance, savedStateHandleFactoryProvider.get());
    return instance;
  }

  private TicketListFragment injectTicketListFragment(TicketListFragment instance) {
    // The ticket list and the ticket list pager fragments both take their factory from the same
    // provider.
    TicketListFragment_MembersInjector.injectViewModelFactoryProvider(instance, ticketListViewModelFactoryProvider.get());
    return instance;
  }

  private TicketListPagerFragment injectTicketListPagerFragment(TicketListPagerFragment instance) {
    TicketListPagerFragment_MembersInjector.injectViewModelFactoryProvider(instance, ticketListViewModelFactoryProvider.get());
    return instance;
  }

  private TripFragment injectTripFragment(TripFragment instance) {
    // The trip fragment receives the assisted trip view model factory that is built from the
    // trip-ticket use case.
    TripFragment_MembersInjector.injectViewModelFactoryProvider(instance, tripFragmentViewModelFactoryProvider.get());
    return instance;
  }

  private BackendListFragment injectBackendListFragment(BackendListFragment instance) {
    // The backend list fragment receives its assisted factory, whose view model has no injected
    // dependencies.
    BackendListFragment_MembersInjector.injectViewModelFactoryProvider(instance, backendListViewModelFactoryProvider.get());
    return instance;
  }

  private static final class Factory implements MainComponent.Factory {
    @Override
    public MainComponent create(Context appContext) {
      // A null context is rejected here, before any module or provider is created.
      if (appContext == null) {
        // Throwing null raises a NullPointerException at this point.
        throw null;
      }
      // New modules are made on every create. Two components built this way do not share a
      // database provider, preferences or cached view model factory.
      return new DaggerMainComponent(new DatabaseModule(), new SharedPrefsModule(), appContext);
    }
  }
}
