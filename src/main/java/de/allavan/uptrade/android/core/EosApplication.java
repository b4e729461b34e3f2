/*
 * Sets up the app's process-wide state when Android creates the application, keeping itself and
 * many collaborators in static fields that other code reads later. onCreate runs in a fixed order:
 * resource repository, config, a listener that reloads config and data on each resource update,
 * crash handling, environment runtime, shop libraries and their component, backend selection,
 * library initialization, start of the main tab screen, then a state reset. getInstance works only
 * after onCreate has stored the instance, and getConfig hands out the CIBO library held by
 * XiXoAccessor.
 */
package de.allavan.uptrade.android.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.core.AppConfig2;
import app.core.AppContextHolder;
import app.core.AppEnvironment;
import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.core.MobileShopInitializer;
import de.rendavia.mticket.di.core.ComponentLocator;
import androidx.appcompat.app.AppCompatDelegate;
import app.core.BackendConfig;
import app.core.BackendRegistry;
import app.core.CompositeExceptionHandler;
import app.core.CrashReporter;
import app.core.DefaultBackListener;
import app.core.DefaultSubscriptionState;
import app.core.DrawerMenuProvider;
import app.core.EnvironmentRuntime;
import app.core.ErrorLogger;
import app.core.IconLoader;
import app.core.LibraryInternal;
import app.core.MainThreadGuard;
import app.core.MapRepository;
import app.core.PointDatabase;
import app.core.PreferenceKey;
import app.core.PreferencesHelper;
import app.core.ProcessingException;
import app.core.ProcessingException2;
import app.core.ValueCacheHolder;
import app.core.SessionListener;
import app.core.SessionManagerFactory;
import app.core.XiXoAccessor;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.internal.MobileShopLibraryFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class EosApplication extends Application implements app.core.HasCiboLibrary {
	/**
	 * Assigned in onCreate; stays null until then, which getInstance checks.
	 */
	public static EosApplication instance;

	/**
	 * Built once in the static initializer with current set to null.
	 */
	public static final DefaultSubscriptionState sharedState;

	/**
	 * Not static, so it limits crash reports from the resource-update listener to one per
	 * application object.
	 */
	public boolean errorReported = false;

	/**
	 * Throws IllegalStateException instead of returning null when called before onCreate has run.
	 */
	public static EosApplication getInstance() {
		if (null == instance)
			throw new IllegalStateException();
		return instance;
	}

	static {
		DefaultSubscriptionState defaultSubscriptionState = new DefaultSubscriptionState();
		defaultSubscriptionState.current = null;
		sharedState = defaultSubscriptionState;
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		// Force initialization of android.os.AsyncTask
		try
		{
			// Loading the class runs its static initializer now, on the thread running onCreate; a
			// ClassNotFoundException is swallowed so startup goes on.
			Class.forName( "android.os.AsyncTask" );
		}
		catch( ClassNotFoundException e )
		{
			;
		}

		// -------- make static instance
		instance = this;
		// Only fills the shared context when nothing set it earlier, so an existing context is
		// kept.
		if (AppContextHolder.context == null) {
			AppContextHolder.context = this;
		}

		AppEnvironment.instance = new AppEnvironment();

		// -------- create MapRepository
		try {
			// A failure is logged and rethrown, which aborts startup, because the steps below
			// depend on MapRepository.
			MapRepository.instance = new MapRepository( this );
		}
		catch( final Exception e )
		{
			ErrorLogger.logException( "t5b", e );
			throw new RuntimeException( "could not create resource manager", e );
		}

		// -------- create AppConfig
		AppConfig2.instance = new AppConfig2();

		final MapRepository mapRepository = MapRepository.getInstance();
		// On each resource update this reloads config, starts the runtime and empties caches. A
		// failure to open the point database is only logged, so the point cache is still trimmed.
		// A ProcessingException2 stops the remaining steps and is sent to CrashReporter at most
		// once.
		final MapRepository.Listener listener = new MapRepository.Listener() {
			@Override
			public void onResourcesUpdated() {
				try {
					AppConfig2.getInstance().load();
					AppEnvironment.instance.runtime.start();
					ValueCacheHolder.instance.cache.trimToSize( -1 );
					final PointDatabase pointDatabase = PointDatabase.INSTANCE;
					try {
						pointDatabase.database = MapRepository.getInstance().openDatabase();
						// The flag is cleared after the newly opened database is swapped in.
						pointDatabase.initialized = false;
					}
					catch( final ProcessingException ex ) {
						ErrorLogger.logException( "v57", ex );
					}
					pointDatabase.cache.trimToSize( -1 );
				} catch (ProcessingException2 e) {
					e.printStackTrace();
					if( ! errorReported ) {
						errorReported = true;
						CrashReporter.reportCrash( EosApplication.this, e );
					}
				}
			}
		};
		// Registered only after AppConfig2.instance exists, since the listener calls
		// AppConfig2.getInstance().
		mapRepository.listeners.add( listener );

		// -------- create crash reporter
		final CompositeExceptionHandler compositeExceptionHandler = new CompositeExceptionHandler();
		compositeExceptionHandler.handlers = new ArrayList<>();
		// The previously installed default handler is kept next to CrashReporter before the
		// composite replaces it.
		compositeExceptionHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		compositeExceptionHandler.handlers.add( CrashReporter.INSTANCE );
		Thread.setDefaultUncaughtExceptionHandler( compositeExceptionHandler );

		// -------- start environment
		final AppEnvironment appEnvironment = AppEnvironment.instance;
		( appEnvironment.runtime = new EnvironmentRuntime() ).start();

		IconLoader.initialize( this );

		// -------- the old shop's library: registers its MainComponent, as TickeosLibraryInternal.init does first
		MobileShopLibraryFactory.INSTANCE.initialize( this );

		// -------- create the shop's component, which ServiceLocator hands out
		final MobileShopInitializer mobileShopInitializer = new MobileShopInitializer( () -> AppComponentImpl.FACTORY );
		mobileShopInitializer.initialize( this );
		// The lambda reads mobileShopComponent at lookup time, so callers get the component that
		// initialize created.
		ComponentLocator.INSTANCE.setComponentProvider( AppComponent.class, context -> mobileShopInitializer.mobileShopComponent );

		final CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;

		// -------- select the "ssb-live" backend
		BackendRegistry.loadBackends( this );
		final LinkedHashMap<String, BackendConfig> backends = BackendRegistry.backends;
		// Startup fails here when the backend list has no "ssb-live" entry.
		if( ! Collections.unmodifiableSet( backends.keySet() ).contains( "ssb-live" ) ) throw new RuntimeException( "Backend ssb-live does not exist" );

		// A session manager is created only when none exists yet.
		if( LibraryInternal.sessionManager == null ) {
			LibraryInternal.sessionManager = SessionManagerFactory.create( this );
		}

		BackendRegistry.loadBackends( this );
		if( ! backends.containsKey( "ssb-live" ) ) throw new IllegalArgumentException( "Invalid backendKey ssb-live" );
		final Context applicationContext = getApplicationContext();
		BackendRegistry.loadBackends( this );
		final BackendConfig backendConfig = backends.get( "ssb-live" );
		// The chosen backend's identifier is persisted before LibraryInternal.initialize runs.
		PreferencesHelper.putString( applicationContext, PreferenceKey.ACTIVE_BACKEND, backendConfig.getIdentifier() );

		LibraryInternal.initialize( this );

		final DrawerMenuProvider drawerMenuProvider = new DrawerMenuProvider();
		// Checked before the drawer provider is stored in the shared holder and added as a ticket
		// listener.
		MainThreadGuard.ensureMainThread();
		LibraryInternal.fragmentManagerHolder = drawerMenuProvider;
		XiXoAccessor.addTicketListener(drawerMenuProvider);

		TickeosActivity.defaultBackListener = new DefaultBackListener(this);

		//Start EOS MainTabActivity
		final Intent intent = MainTabActivity.createStartIntent(null, "timetable", false);
		MainThreadGuard.ensureMainThread();
		XiXoAccessor.navigator.getValue().start(intent);

		// Reset state managed by StateManager.
		final String preferenceFileName = "de.allavan-uptrade.fahrinfo.ssb.StateManager";
		// Clears the whole StateManager preference file on every process start, so none of its
		// state survives a restart.
		getSharedPreferences( preferenceFileName, Context.MODE_PRIVATE ).edit().clear().apply();

		// 1 is AppCompatDelegate.MODE_NIGHT_NO, which forces the light theme for the app.
		AppCompatDelegate.setDefaultNightMode( 1 );
	}

	/**
	 * The CIBO library that XiXoAccessor configures and initializes, so that CiboInitializer's
	 * factory and XiXoAccessor hand out one instance.
	 */
	@Override
	public final app.core.CiboInitializer getConfig() {
		// Returns the same instance XiXoAccessor holds, so both hand out one library.
		return XiXoAccessor.xiXoLibrary;
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
	}
}
