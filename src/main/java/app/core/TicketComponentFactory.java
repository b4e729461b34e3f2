package app.core;

import android.content.Context;

import de.rendavia.mobility.ticket.api.TicketService;
import de.rendavia.mobility.ticket.ui.common.TicketActivity;

import java.time.ZoneId;
import java.util.LinkedHashMap;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Manual implementation of a Dagger-like component for ticket functionality.
 *
 * <p>The component provides a single handler to ticket activities. The handler is responsible for
 * injecting any necessary view models and other dependencies.
 */
public final class TicketComponentFactory {

  /**
   * Root implementation of the ticket component hierarchy.
   */
  public static final class TicketComponentImpl extends TicketActivityHandler {
    // General
    public final Context context;
    public final TimeProvider settings;
    public final Supplier2 securedTicketProvider;

    // Root
    public final Provider<TicketActionUseCase> sessionProvider;
    public final Provider<TicketService> apiProvider;

    // Settings
    public final PreferencesStore preferences;
    public final Supplier2 configProvider;

    // Storage
    public final TicketStorage storage;

    // Repositories
    public final TicketRepository ticketRepository;

    // View Model
    public final Supplier2 viewModelProvider;
    public final Supplier2 viewModelFactory;

    /**
     * Builds the graph in dependency order: storage and preferences before the repository, and the
     * repository and QR factory before the view-model dependencies that take them.
     */
    public TicketComponentImpl(TicketHost host, Context context,
                        TimeProvider settings,
                        ZoneId localizationTimeZone,
                        SecuredTicketProvider securedTicketProvider) {
      this.context = context;
      this.settings = settings;

      // Root
      this.sessionProvider = new SessionProvider(host);
      // Both providers hold only the host, so the host's session and API are not needed until
      // get() is called.
      this.apiProvider = new ApiProvider(host);

      // Settings
      storage = new TicketStorage(ApplicationInfoProvider.getInstance());
      preferences = new PreferencesStore(ApplicationInfoProvider.getInstance());
      configProvider = Supplier2.of(settings);
      this.securedTicketProvider = Supplier2.of(securedTicketProvider);
      // Storage, preferences and both suppliers must already be assigned here, since the
      // repository receives them at construction.
      ticketRepository = new TicketRepository(storage, preferences, configProvider,
        this.securedTicketProvider, ApplicationInfoProvider.getInstance());

      // Import
      Supplier2 timeZoneProvider = Supplier2.of(localizationTimeZone);
      NotQuiteAQRcodeFactory factory = new NotQuiteAQRcodeFactory(configProvider, timeZoneProvider,
        this.securedTicketProvider,
        storage
      );

      // View Model
      ViewModelDependencies agent =
          new ViewModelDependencies(sessionProvider, apiProvider, ticketRepository,
              factory, ApplicationInfoProvider.getInstance());
      this.viewModelProvider = Supplier2.of(new TicketViewModelProvider(agent));
      Supplier2 emptyMap = ViewModelMapBuilder.EMPTY;
      // Capacity 1 because the map holds exactly one entry, the provider for TicketViewModel.
      LinkedHashMap map = SetsKt.mapOfCapacity(1);
      Supplier2 viewModelProvider = this.viewModelProvider;
      // A null provider fails here with the message "provider" rather than when a view model is
      // later requested.
      if (viewModelProvider == null) {
        throw new NullPointerException("provider");
      }
      map.put(TicketViewModel.class, viewModelProvider);
      ViewModelMapBuilder viewModelMap = new ViewModelMapBuilder<>(map);
      // The factory combines an empty map with the map that resolves TicketViewModel.
      this.viewModelFactory =
          SavedStateViewModelFactory2.create(new ViewModelProviderMaps(
              ViewModelMapBuilder.EMPTY,
              viewModelMap
          ));
    }

    @Override
    public final TicketConfig getConfig() {
      // A new TicketConfig is built on every call, and getStatus goes through this.
      return new TicketConfig(context);
    }

    @Override
    public final void handle(TicketActivity ticketActivity) {
      ticketActivity.timeProvider = (settings);
      // Injects the activity's time provider and view-model factory; the supplier's value must be
      // a ViewModelInjection.ViewModelFactory or the cast throws.
      ticketActivity.viewModelFactory = (ViewModelInjection.ViewModelFactory) viewModelFactory.value;
    }

    @Override
    public final TicketIntentFactory getStatus() {
      TicketConfig config = getConfig();
      return new TicketIntentFactory(config);
    }

    /**
     * Provides a session instance from the parent.
     */
    public static final class SessionProvider implements Provider<TicketActionUseCase> {
      public final TicketHost host;

      public SessionProvider(TicketHost host) {
        this.host = host;
      }

      @Override
      public final TicketActionUseCase get() {
        // Read from the host on every call, so nothing is cached between calls.
        TicketActionUseCase session = host.getTicketSession();
        Preconditions.checkNotNullFromComponent(session);
        return session;
      }
    }

    /**
     * Provides an API instance from the parent.
     */
    public static final class ApiProvider implements Provider<TicketService> {
      public final TicketHost host;

      public ApiProvider(TicketHost host) {
        this.host = host;
      }

      @Override
      public final TicketService get() {
        // Read from the host on every call, so nothing is cached between calls.
        TicketService api = host.getTicketApi();
        Preconditions.checkNotNullFromComponent(api);
        return api;
      }
    }
  }

  /**
   * Default implementation of the component builder.
   */
  public static final class ComponentBuilder
      implements TicketActivityHandler.Listener {
  }
}
