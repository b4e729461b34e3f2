package app.core;

import android.content.Context;

import de.rendavia.mobility.ticket.api.TicketService;
import de.rendavia.mobility.ticket.ui.common.TicketActivity;

import androidx.lifecycle.SavedStateHandle;

import java.time.ZoneId;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;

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
    public final Provider<BarcodeLoader> securedTicketProvider;

    // Root
    public final Provider<TicketActionUseCase> sessionProvider;
    public final Provider<TicketService> apiProvider;

    // View Model
    public final Provider<TicketViewModelProvider> viewModelProvider;
    public final Provider<SavedStateViewModelFactory2> viewModelFactory;

    /**
     * Builds the graph in dependency order: the presenters before the view-model provider that
     * takes them.
     */
    public TicketComponentImpl(TicketHost host, Context context,
                        TimeProvider settings,
                        ZoneId localizationTimeZone,
                        BarcodeLoader securedTicketProvider) {
      this.context = context;
      this.settings = settings;

      // Root
      this.sessionProvider = new SessionProvider(host);
      // Both providers hold only the host, so the host's session and API are not needed until
      // get() is called.
      this.apiProvider = new ApiProvider(host);
      this.securedTicketProvider = InstanceFactory.create(securedTicketProvider);

      // View Model
      CoroutineContext computeContext = (CoroutineContext) ClientProvider2.Holder.INSTANCE.get();
      EntitlementCodeBitmapGenerator bitmapGenerator = new EntitlementCodeBitmapGenerator(computeContext);
      NativeTicketPresenter nativeTicketPresenter = new NativeTicketPresenter(
          bitmapGenerator, new BitmapDecoder(computeContext),
          settings, this.securedTicketProvider.get(), computeContext);
      TicketMapper2 webTicketPresenter = new TicketMapper2(settings, localizationTimeZone,
          this.securedTicketProvider.get(), bitmapGenerator);
      this.viewModelProvider = InstanceFactory.create(new TicketViewModelProvider(sessionProvider,
          apiProvider, nativeTicketPresenter, webTicketPresenter, computeContext));
      // Capacity 1 because the map holds exactly one entry, the creator for TicketViewModel.
      MapFactory.Builder map = MapFactory.builder(1);
      Provider<TicketViewModelProvider> viewModelProvider = this.viewModelProvider;
      // A null provider fails here with the message "provider" rather than when a view model is
      // later requested.
      if (viewModelProvider == null) {
        throw new NullPointerException("provider");
      }
      map.put(TicketViewModel.class, viewModelProvider);
      // The factory combines an empty map with the map that resolves TicketViewModel.
      this.viewModelFactory =
          SavedStateViewModelFactory2.create(new ViewModelProviderMaps(
              MapFactory.emptyMapProvider(),
              map.build()
          ));
    }

    public final TicketIntentBuilderImpl getConfig() {
      // A new builder is made on every call, and getStatus goes through this.
      return new TicketIntentBuilderImpl(context);
    }

    @Override
    public final void handle(TicketActivity ticketActivity) {
      ticketActivity.timeProvider = (settings);
      // Injects the activity's time provider and view-model factory.
      ticketActivity.viewModelFactory = viewModelFactory.get();
    }

    @Override
    public final TicketIntentFactory getStatus() {
      TicketIntentBuilderImpl config = getConfig();
      return new TicketIntentFactory(config);
    }

    public static final class TicketViewModelProvider implements ViewModelCreator<TicketViewModel> {
      public final Provider<TicketActionUseCase> sessionProvider;
      public final Provider<TicketService> apiProvider;
      public final NativeTicketPresenter nativeTicketPresenter;
      public final TicketMapper2 webTicketPresenter;
      public final CoroutineContext computeContext;

      public TicketViewModelProvider(Provider<TicketActionUseCase> sessionProvider, Provider<TicketService> apiProvider,
          NativeTicketPresenter nativeTicketPresenter, TicketMapper2 webTicketPresenter, CoroutineContext computeContext) {
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.nativeTicketPresenter = nativeTicketPresenter;
        this.webTicketPresenter = webTicketPresenter;
        this.computeContext = computeContext;
      }

      @Override
      public final TicketViewModel create(SavedStateHandle handle) {
        return new TicketViewModel(sessionProvider.get(), apiProvider.get(), nativeTicketPresenter,
            webTicketPresenter, handle, computeContext);
      }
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
