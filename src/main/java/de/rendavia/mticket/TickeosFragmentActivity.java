/*
 * Base activity that builds the shared screen frame: onCreate picks one of four layouts by whether
 * TickeosLibrary supplies a drawer handler, a tab bar handler, both or neither. It then installs
 * the toolbar, drawer, tab bar, wave header, fragment manager and navigation controller, and
 * routes the process-wide CookieHandler through MaintenanceCookieStore, whose cookies are stored
 * on every onPause. The drawer toggle from addDrawerLayout is shared by onConfigurationChanged,
 * onPostCreate and onOptionsItemSelected. attachBaseContext and applyOverrideConfiguration pin
 * resources to the base context configuration, keeping only uiMode.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.SharedPrefsUpgrade;
import de.rendavia.mticket.di.product.app.MobileShopActivity;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.ResourceUtils;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.network.MaintenanceCookieStore;
import de.rendavia.mticket.network.TickeosCookieManager;
import de.rendavia.mticket.view.NavigationViewController;

import eos.MsThemeResources;
import eos.IdResources;
import eos.LayoutIds;
import app.core.CrashReporter;
import app.core.ChainedExceptionHandler;
import eos.uptrade.ui_components.EosUiWaveView;

import java.net.CookieHandler;

public abstract class TickeosFragmentActivity extends MobileShopActivity {

	public static final String TAG = "TickeosFragmentActivity";

    /**
     * Null when no navigation drawer handler is configured; onDrawerBackPressed then reports the
     * drawer as closed.
     */
    private DrawerLayout mDrawer;

	/**
	 * Stays null without a drawer handler or when the handler returns no toggle, so every use
	 * checks for null first.
	 */
	private ActionBarDrawerToggle mToggle;

	/**
	 * Fragment Manager, gets initialized in onCreate() and never again, always the same.
	 */
	protected EosFragmentManager mFragmentManager;
	/**
	 * Wraps the same fragment container view that mFragmentManager places fragments in.
	 */
	protected NavigationViewController mNavigationController;

	private void addDrawerLayout(TickeosLibraryNavigationDrawerHandler navigationDrawerHandler) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		mDrawer = (DrawerLayout) findViewById(IdResources.tickeos_drawer_layout);
        mDrawer.setScrimColor(EosViewUtils.getThemeColor(this, MsThemeResources.eos_ms_tickeos_drawer_scrim_color));
		ViewGroup container = (ViewGroup) findViewById(IdResources.tickeos_navigation_container);
		View navLayout = navigationDrawerHandler
                .getNavigationDrawerLayout(this, container, mDrawer, 0);
		container.addView(navLayout);

		mToggle = navigationDrawerHandler.getActionBarDrawerToggle(this, mDrawer);
		// In back-button mode the drawer indicator is hidden and the toggle is not registered as a
		// drawer listener; onOptionsItemSelected then treats the home item as back.
		if (mToggle != null) {
			if (TickeosLibraryInternal.sActionBarDrawerToggleIsBackButton) {
				mToggle.setDrawerIndicatorEnabled(false);
			} else {
				mDrawer.addDrawerListener(mToggle);
			}
		}
	}

	private void addTabBarLayout(TickeosLibraryTabBarHandler tabBarHandler) {
		final ViewGroup tabView = (ViewGroup) findViewById(IdResources.tabViewStub);
		// A missing stub or handler is only logged, leaving the activity without a tab bar rather
		// than crashing.
		if (tabView == null || tabBarHandler == null) {
			LogCat.e(TAG,"ERROR tabViewStub == " + tabView + " or ERROR tabBarHandler == " + tabBarHandler);
			return;
		}
		View tabLayout = tabBarHandler.getTabBarLayout(this, tabView);
		if (tabLayout == null) {
			LogCat.e(TAG,"ERROR tabBarHandler.getTabBarLayout(this, tabView) == null");
			return;
		}
		tabView.addView(tabLayout);
	}

	private void setExceptionHandler() {
		// CrashReporter becomes the only handler in the chain, and the chain replaces the default
		// handler for all threads.
		ChainedExceptionHandler uh = new ChainedExceptionHandler();
		CrashReporter csender = CrashReporter.INSTANCE;
		uh.handlers.add(csender);
		Thread.setDefaultUncaughtExceptionHandler(uh);
	}

    /*
	* Make sure the theme always uses the configuration of the base context,
	* only the ui mode of the override configuration is kept.
	* */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Example: with a night-mode override, uiMode stays night while locale, density and font
        // scale are taken from the base context; a null override is passed through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration
                    .setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // Pass an empty configuration, it gets filled from the base context.
        applyOverrideConfiguration(new Configuration());
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Lets the toggle update its indicator after rotation and other changes, but only when a
		// drawer toggle exists.
		if (mToggle != null) {
			mToggle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The exception handler is installed before library init, so an uncaught failure during
		// init already reaches CrashReporter.
		SharedPrefsUpgrade.doPrefUpgrade(this);
		setExceptionHandler();

		TickeosLibraryInternal.init(getApplicationContext());

		TickeosLibraryNavigationDrawerHandler navigationDrawerHandler = TickeosLibrary.getNavigationDrawerHandler();
		TickeosLibraryTabBarHandler tabBarHandler = TickeosLibrary.getTabBarHandler();
		// Example: with only a tab bar handler the tabbar layout is chosen and addDrawerLayout is
		// skipped below, leaving mDrawer and mToggle null.
		if (tabBarHandler != null && navigationDrawerHandler != null) {
			setContentView(LayoutIds.eos_ms_tickeos_activity_drawer_and_tabbar);
		} else if (tabBarHandler != null) {
			setContentView(LayoutIds.eos_ms_tickeos_activity_tabbar);
		} else if (navigationDrawerHandler != null) {
			setContentView(LayoutIds.eos_ms_tickeos_activity_drawer);
		} else {
			setContentView(LayoutIds.eos_ms_tickeos_activity);
		}

		final Toolbar toolbar = (Toolbar) findViewById(IdResources.tickeos_toolbar);
		// Layouts without a toolbar leave the support action bar unset, which addDrawerLayout
		// checks before enabling home-as-up.
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}

		if (navigationDrawerHandler != null) {
			addDrawerLayout(navigationDrawerHandler);
		}

		if (tabBarHandler != null) {
			addTabBarLayout(tabBarHandler);
		}

		EosUiWaveView headerView = (EosUiWaveView) findViewById(IdResources.eosWaveHeader);
		if (headerView != null) {
			// Hides the wave at start when the active backend lacks the feature; setWaveVisible
			// applies the same check later.
			if ( !BackendManager.getActiveBackend().hasFeatureWaveHeader() ) {
				headerView.setVisibility(View.GONE);
			}
		}

		mFragmentManager = new EosFragmentManager(this, getSupportFragmentManager(),
                IdResources.tickeos_fragment_container);

		mNavigationController = new NavigationViewController(this, (FrameLayout) findViewById(IdResources.tickeos_fragment_container));

		// Cookie handling backed by the maintenance cookie store
		CookieSyncManager.createInstance(this.getApplicationContext());
		CookieManager.getInstance().setAcceptCookie(true);
		MaintenanceCookieStore cookieStore = MaintenanceCookieStore.getInstance();
		cookieStore.init(getApplicationContext());
		// Sets the java.net CookieHandler for the whole process, so URL connections share this
		// store, while WebView cookies go through the CookieManager enabled above.
		CookieHandler.setDefault(TickeosCookieManager.getInstance(cookieStore));

        // Reads the status bar drawable from the active backend, so a backend must already be
        // active here.
        setStatusBarGradiant();
	}

    /**
     * Asks attached drawer (if exists) to close.
     * @return true if the drawer was already closed.
     */
    public boolean onDrawerBackPressed() {
        // Returns false after closing the drawer so the caller can skip its own back handling for
        // this press.
        if (mDrawer != null && mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawers();
            return false;
        }
        return true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		// In back-button mode the home item calls onBackPressed and the toggle is not consulted;
		// otherwise the toggle may consume the item, and anything left unconsumed falls to the
		// superclass.
		if (TickeosLibraryInternal.sActionBarDrawerToggleIsBackButton) {
			if (item != null && item.getItemId() == android.R.id.home) {
				consumed = true;
				onBackPressed();
			}
		}
		if (!consumed) {
			consumed = mToggle != null && mToggle.onOptionsItemSelected(item);
		}
		return consumed ? true : super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		/* store the cookies */
		TickeosCookieManager
				.getInstance(MaintenanceCookieStore.getInstance())
				.storeCookies();
		// Cookies are persisted before the superclass pause each time the activity leaves the
		// foreground.
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (mToggle != null) {
			// Runs after onCreate has finished restoring state so the toggle indicator matches
			// whether the drawer is open.
			mToggle.syncState();
		}
	}

    /**
     * Sets the status bar drawable of the active backend as window background.
     * The window draws the system bar backgrounds itself.
     *
     * @see {@link WindowManager.LayoutParams#FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS}
     */
    public void setStatusBarGradiant()
    {
        Window window = this.getWindow();
        // The drawable is found by the resource name the active backend supplies, not by a fixed
        // id.
        Drawable background = getResources().getDrawable(ResourceUtils.getIdentifier(getResources(),
                BackendManager.getActiveBackend().getStatusBarFile(), "drawable"));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setBackgroundDrawable(background);
    }

	/**
	 * Interface method to change the visibility state of the wave.
	 *
	 * @param visible sets the wave header to visible
	 */
	public void setWaveVisible(boolean visible) {

		EosUiWaveView headerView = (EosUiWaveView) findViewById(IdResources.eosWaveHeader);
		if (headerView != null) {
			// The wave shows only when the backend supports it and the caller asks for it; any
			// other combination hides it, and layouts without the header are ignored.
			if ( BackendManager.getActiveBackend().hasFeatureWaveHeader() && visible) {
				headerView.setVisibility(View.VISIBLE);

			} else {
				headerView.setVisibility(View.GONE);
			}
		}
	}

}
