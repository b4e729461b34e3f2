/*
 * Robolectric tests that open the shop's host activity with intents built the way the planner's
 * tab, the widget, the check-in library and the host's own screens build them, then check which
 * fragment ends up resumed. Every test goes through openHost. It starts a loopback TLS shop server
 * that answers the login and connect-token paths with signed JSON and any other path with 404. It
 * puts that server behind the licence check with the test's licences, builds the activity, waits
 * for the tagged fragment, runs the test's check and then always calls closeHost. The licences
 * decide which of the shop's features the host offers, so each test names only the features its
 * screen needs.
 */
package de.rendavia.mticket;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.startNtp;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.await;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.runUntil;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import app.core.ActionResult;
import app.core.BackendRegistry;
import app.core.CiboInitializer;
import app.core.CiboInitializerFactory;
import app.core.DashboardFragment2;
import app.core.InfoOptionFragment;
import app.core.LibraryInternal;
import app.core.ProductFragment;
import app.core.ProductListFragment2;
import app.core.ProductState;
import app.core.FeatureRegistry;
import app.core.ServiceLocator;
import app.core.Tab;
import app.core.TicketListFragment3;
import app.core.XiXoAccessor;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.mticket.fragment.login.LoginFragment;
import eos.ProductViewModel;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItem;
import java.net.DatagramSocket;
import java.util.function.Function;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The shop's host, opened behind the licence check from the planner's shop tab, on its dashboard, with the program's own component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TickeosActivityTest {

    /**
     * With only the dashboard licensed, the shop tab's own intent lands on the dashboard, and the
     * dashboard's ticket host is the very session object the ServiceLocator hands out.
     */
    @Test
    public void opensOnItsDashboardFromThePlannersShopTab() throws Exception {
        // Licences are the inner part of a JSON array, quoted names separated by commas, which
        // useShopBackend pastes between the brackets of "licenses".
        openHost("\"mobileShop.Dashboard\"", context -> ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(null),
                "DashboardFragment", dashboard -> {
                    // The fragment itself is the failure message, so a wrong class found under the
                    // tag shows up in the report.
                    assertTrue(String.valueOf(dashboard), dashboard instanceof DashboardFragment2);
                    // assertSame checks identity: a second session built with equal contents would
                    // fail here.
                    assertSame(ServiceLocator.get(dashboard.requireActivity()).getMobileShopSession(), ((DashboardFragment2) dashboard).ticketsHost);
                });
    }

    /**
     * Only the product list is licensed, so no dashboard can be the start screen.
     */
    @Test
    public void opensTheProductListAsTheShopsProductListButtonDoes() throws Exception {
        // without a dashboard TickeosActivity's "PRODUCT_LIST" intent builds this one
        openHost("\"mobileShop.ShowProductList\"", context -> {
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            // The action and the tab-enter action are set to the same value, as the shop's product
            // list button sets them.
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
            builder.setTabEnterAction(TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
            return builder.buildIntent(context);
        }, "ProductListFragment", shown -> assertTrue(String.valueOf(shown), shown instanceof ProductListFragment2));
    }

    /**
     * The widget's route: a product origin carrying a product id and the source name, with no
     * action set.
     */
    @Test
    public void opensATopSellersProductScreenAsTheWidgetDoes() throws Exception {
        openHost("\"mobileShop.Dashboard\"", context -> {
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            // "p-1" is the product the screen's view model looks up, and "widget" is the source
            // that the last assertion expects back.
            builder.setProductOrigin(new ActionResult("p-1"), "widget");
            return builder.buildIntent(context);
        }, "ProductFragment", shown -> {
            // the screen's view model, from the component, looked the widget's product up
            ProductViewModel viewModel = ((ProductFragment) shown).getViewModel();
            // The lookup finishes asynchronously, so await polls until the load state is the
            // Loaded singleton before the source is read.
            await(() -> viewModel.getLoadState().getValue() == ProductState.Loaded.INSTANCE);
            assertEquals("widget", viewModel.getSourceState().getValue());
        });
    }

    /**
     * Dashboard and native login licensed, with the login asked for as both the action and the
     * tab-enter action.
     */
    @Test
    public void opensTheShopLoginAsTheCheckInLibraryAsksForIt() throws Exception {
        openHost("\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\"", context -> {
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_LOGIN);
            builder.setTabEnterAction(TickeosLibrary.LibraryAction.SHOW_LOGIN);
            return builder.buildIntent(context);
        }, "LoginFragment", shown -> assertTrue(String.valueOf(shown), shown instanceof LoginFragment));
    }

    /**
     * The dashboard has no logged-in customer, so it shows its not-logged-in box, and the box's
     * button starts a second host on the login.
     */
    @Test
    public void theLoggedOutDashboardOffersTheLoginThatItsButtonOpens() throws Exception {
        openHost("\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\"", context -> ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(null),
                "DashboardFragment", dashboard -> {
                    TickeosActivity host = (TickeosActivity) dashboard.requireActivity();
                    View box = host.findViewById(R.id.dashboard_not_logged_in_state);
                    Button login = box.findViewById(R.id.eos_ui_messagebox_button_left);
                    // isShown needs the box and every parent visible after layout, and runUntil
                    // keeps the main looper's clock running until that holds.
                    runUntil(() -> box.isShown() && login.isShown());
                    assertEquals("Log in to see your tickets", ((TextView) box.findViewById(R.id.eos_ui_messagebox_text)).getText().toString());
                    assertEquals("Log in", login.getText().toString());
                    login.performClick();
                    // Robolectric records started activities instead of launching them, and this
                    // call takes the latest one off that record.
                    Intent opened = shadowOf(host).getNextStartedActivity();
                    assertEquals(TickeosActivity.class.getName(), opened.getComponent().getClassName());
                    // The second host is built by hand from the recorded intent, because closeHost
                    // only knows the first controller.
                    ActivityController<TickeosActivity> loginHost = Robolectric.buildActivity(TickeosActivity.class, opened).setup();
                    try {
                        FragmentManager fragments = loginHost.get().getSupportFragmentManager();
                        // The login fragment is added asynchronously, so the tag may resolve to
                        // nothing or to a fragment that is not yet resumed.
                        await(() -> fragments.findFragmentByTag("LoginFragment") instanceof LoginFragment && fragments.findFragmentByTag("LoginFragment").isResumed());
                        assertTrue(fragments.findFragmentByTag("LoginFragment").isResumed());
                    } finally {
                        // Destroyed in finally so that a failed assertion still leaves no second
                        // host alive for the next test in the same process.
                        loginHost.pause().stop().destroy();
                    }
                });
    }

    /**
     * Through the tab the info-screen action travels only in the bundle, not as the host's own
     * intent.
     */
    @Test
    public void opensTheInfoScreenFromThePlannersSettingsThroughTheShopTab() throws Exception {
        openHost("\"mobileShop.Dashboard\"", context -> {
            // the planner's settings row hands the shop tab this bundle (SettingsRowItem)
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
            // createIntent gets the builder's extras rather than the builder's intent, so the tab
            // wraps those extras into its own intent.
            return ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(builder.extras);
        }, "BaseOptionFragment", shown -> assertTrue(String.valueOf(shown), shown instanceof InfoOptionFragment));
    }

    /**
     * Native login licensed without a dashboard, and the host started on the info screen.
     */
    @Test
    public void opensTheLoginFromTheInfoScreensLogInItem() throws Exception {
        // the old shop's screens read the backend the host's start selected from those the licence check handed over
        openHost("\"mobileShop.NativeLogin\"", context -> {
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
            return builder.buildIntent(context);
        }, "BaseOptionFragment", info -> {
            TickeosActivity host = (TickeosActivity) info.requireActivity();
            // clickItem waits for exactly one list item whose headline equals the localized login
            // text, then taps it.
            ShopServer.clickItem(host, host.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_login));
            await(() -> host.getSupportFragmentManager().findFragmentByTag("LoginFragment") instanceof LoginFragment
                    && host.getSupportFragmentManager().findFragmentByTag("LoginFragment").isResumed());
            assertTrue(host.getSupportFragmentManager().findFragmentByTag("LoginFragment").isResumed());
        });
    }

    /**
     * Empty licences give an empty array, so entering the tab falls back to the ticket list,
     * tagged as its pager.
     */
    @Test
    public void entersTheTabOnTheTicketListWithoutADashboard() throws Exception {
        openHost("", TickeosActivityTest::enterTab, "TicketListPagerFragment", shown -> assertTrue(String.valueOf(shown), shown instanceof TicketListFragment3));
    }

    /**
     * With favourites licensed, the pager has a products page and a favourites page, and the
     * toolbar title follows the current page.
     */
    @Test
    public void theToolbarsBuyOpensTheProductPagerWhoseSwipesTitleTheToolbar() throws Exception {
        // a shop with favourites, no dashboard and no web product list: the toolbar's Buy opens the products and favourites pager
        openHost("\"mobileShop.ProductFavourites\"", TickeosActivityTest::enterTab, "TicketListPagerFragment", tickets -> {
            TickeosActivity host = (TickeosActivity) tickets.requireActivity();
            Toolbar toolbar = host.findViewById(R.id.tickeos_toolbar);
            // performIdentifierAction returns true only when some handler took the Buy item.
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.tickeos_main_menu_buy, 0));
            FragmentManager fragments = host.getSupportFragmentManager();
            await(() -> fragments.findFragmentByTag("ProductListPagerFragment") != null && fragments.findFragmentByTag("ProductListPagerFragment").isResumed());
            ViewPager pager = host.findViewById(R.id.tickeos_productlist_pager);
            // Before layout the pager's width is 0, and swipe derives every x from the width, so
            // it would draw no distance at all.
            runUntil(() -> pager.getWidth() > 0);
            // From 90% to 10% of the width is a leftward fling, which moves the pager from page 0
            // to page 1.
            swipe(pager, 0.9f, 0.1f);
            assertEquals(1, pager.getCurrentItem());
            assertEquals("Favourites", String.valueOf(toolbar.getTitle()));
            // The opposite fling returns to page 0, and the title must switch back with it.
            swipe(pager, 0.1f, 0.9f);
            assertEquals(0, pager.getCurrentItem());
            assertEquals("Product", String.valueOf(toolbar.getTitle()));
        });
    }

    /**
     * The check-in library needs its own mobile API and a network time source besides the shop
     * server. The test then opens the check-in dashboard before and after a login on the shop's
     * info screen.
     */
    @Test
    public void opensTheCheckInDashboardFromTheShopDashboardsCheckInEntry() throws Exception {
        // the check-in library's servers: its mobile API (its token for a connect client's login, no other path) and the network time
        HttpServer mobileApi = startMobileApi(exchange -> {
            // Matching by suffix lets the path carry whatever prefix the library's base URL adds.
            if (exchange.getRequestURI().getPath().endsWith("/account/token/request")) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}".getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            // Both branches end here, so every exchange is closed whether it got the token or the
            // 404.
            exchange.close();
        });
        DatagramSocket ntp = startNtp();
        // Kept so that the finally block puts this static back, whatever the run leaves in it.
        CiboInitializerFactory factory = CiboInitializer.factory;
        try {
            // Both check-in licences join the dashboard and the native login, and the dashboard
            // needs them to show its check-in panel.
            openHost("\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.XiXoBase\",\"mobileShop.XiXo\"", context -> {
                // a backend configured for check-in, and the program's set-up behind the licence check
                ReflectionHelpers.setField(BackendRegistry.getCurrentBackend(), "xixoEnvironment", "staging");
                // openHost calls this function only after useShopServer has run, so the current
                // backend here is the loopback backend and these reflective writes land on it.
                ReflectionHelpers.setField(BackendRegistry.getCurrentBackend(), "xixoTenant", "ssb");
                ReflectionHelpers.setField(BackendRegistry.getCurrentBackend(), "eosConnectClientId", "ssb-cibo");
                LibraryInternal.initialize(context);
                // an earlier test's host ran that set-up once per process already: its last step, on this backend
                if (!XiXoAccessor.xiXoLibrary.getInitialized().get()) {
                    // Initialization is guarded because the library's initialized flag lives for
                    // the whole process, and a second initialize would run on an already set-up
                    // library.
                    XiXoAccessor.initialize(context);
                }
                return ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(null);
            }, "DashboardFragment", dashboard -> {
                EosUiListItem checkIn = ((DashboardFragment2) dashboard).xixoPanel;
                // The panel must be visible before the click, or the assertion that the click
                // started something would say nothing about the panel.
                assertEquals(View.VISIBLE, checkIn.getVisibility());
                checkIn.performClick();
                Intent started = shadowOf(dashboard.requireActivity()).getNextStartedActivity();
                assertNotNull("the check-in entry opens nothing", started);
                assertEquals(DashboardHostActivity.class.getName(),
                        dashboard.requireContext().getPackageManager().resolveActivity(started, 0).activityInfo.name);
                // The destination travels as its ordinal under "fragmentId", and -1 stands in for
                // a missing extra, so an absent extra fails the comparison.
                assertEquals(HostActivity.Destination.DASHBOARD.ordinal(), started.getIntExtra("fragmentId", -1));
                // the check-in dashboard, the customer not logged in: it offers the login
                ActivityController<DashboardHostActivity> checkInHost = Robolectric.buildActivity(DashboardHostActivity.class, started).setup();
                try {
                    // awaitShown waits until the check-in library's dashboard fragment is shown
                    // and returns it, and the button comes from its view binding.
                    EosUiButton button = awaitShown(checkInHost.get().getSupportFragmentManager(), eos.DashboardFragment.class)
                            .getBinding().dashboardButton;
                    String logIn = dashboard.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_cibo__dashboard_button_log_in);
                    // The button's label is set asynchronously, so awaitMain polls with
                    // contentEquals because getText returns a CharSequence.
                    awaitMain(() -> logIn.contentEquals(button.getText()));
                    assertEquals(logIn, button.getText().toString());
                } finally {
                    // This host is destroyed before the login, so the later dashboard is a fresh
                    // one that must read the new login state.
                    checkInHost.pause().stop().destroy();
                }
                // the customer logs in on the shop's info screen, which then offers check-in's settings and billing
                TickeosActivity host = (TickeosActivity) dashboard.requireActivity();
                // The login goes to the loopback login path, which answers with LOGIN_ANSWER, a
                // Bearer token for the customer.
                ShopServer.logInOnInfoScreen(host);
                // Items and screens are parallel arrays, so index i pairs a menu item's text with
                // the destination its tap must start.
                String[] items = {host.getString(R.string.eos_cibo__accountmenu_settings), host.getString(R.string.eos_ms_tickeos_option_xixo_billing)};
                HostActivity.Destination[] screens = {HostActivity.Destination.SETTINGS, HostActivity.Destination.BILLING_OVERVIEW};
                for (int i = 0; i < items.length; i++) {
                    ShopServer.clickItem(host, items[i]);
                    // The item's text is the failure message, and each tap's started intent is
                    // taken off the record before the next item is tapped.
                    assertEquals(items[i], screens[i].ordinal(), shadowOf(host).getNextStartedActivity().getIntExtra("fragmentId", -1));
                }
                // and the check-in dashboard shows the customer logged in (the library took the shop's login over): it asks for the permissions
                checkInHost = Robolectric.buildActivity(DashboardHostActivity.class, started).setup();
                try {
                    EosUiButton button = awaitShown(checkInHost.get().getSupportFragmentManager(), eos.DashboardFragment.class)
                            .getBinding().dashboardButton;
                    // A logged-in customer without granted permissions gets the permission
                    // onboarding title on the button instead of the login.
                    String permissions = host.getString(R.string.eos_cibo__permission_onboarding_title);
                    awaitMain(() -> permissions.contentEquals(button.getText()));
                    assertEquals(permissions, button.getText().toString());
                } finally {
                    checkInHost.pause().stop().destroy();
                }
            });
        } finally {
            // Restored in finally so later tests see the factory as it was before this test.
            CiboInitializer.factory = factory;
            ntp.close();
            // ends the test's process too: the later tests' backends have no check-in
            stopMobileApi(mobileApi);
        }
    }

    /** A finger drawn across the view, from that share of its width to the other, at half its height. */
    private static void swipe(View view, float from, float to) {
        // Every event is at half the height, so the gesture is purely horizontal.
        float y = view.getHeight() / 2f;
        // All events share one down time, which makes them a single gesture.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() * from, y, 0));
        // Ten moves, each 20 ms after the last. With width 1000 and a swipe from 0.9 to 0.1, step
        // 1 is at x 820 and step 10 at x 100.
        for (int step = 1; step <= 10; step++) {
            float x = view.getWidth() * (from + (to - from) * step / 10);
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event comes 20 ms after the last move, at the end point, and the pager judges the
        // fling from this speed.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, view.getWidth() * to, y, 0));
    }

    /**
     * Unlike java.util.function.Consumer this may throw checked exceptions, which runUntil, await
     * and the login steps in the checks need.
     */
    private interface ShownCheck {
        void check(Fragment shown) throws Exception;
    }

    /** The intent the shop tab is entered with. */
    private static Intent enterTab(Context context) {
        // Only the tab-enter action is set, with no screen action, as the tab is entered with
        // nothing else asked.
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setTabEnterAction(TickeosLibrary.LibraryAction.ENTER_TAB);
        return builder.buildIntent(context);
    }

    /**
     * Behind the licence check, with a loopback shop backend of these licences that knows no path: opens the shop's host
     * with the intent the program builds, waits until the fragment with that tag is resumed, checks it and closes all.
     */
    private static void openHost(String licences, Function<Context, Intent> intent, String tag, ShownCheck check) throws Exception {
        // Each call makes a fresh certificate with keytool, so no key store is shared between
        // tests.
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // The server picks the context with the longest matching prefix, so "/" answers 404 only
        // for paths that no other context takes.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // a customer's login, and the token of the backend's connect client that the check-in library's login asks for
        server.createContext("/index.php/mobileService/login", exchange -> ShopServer.sendSigned(exchange, ShopServer.LOGIN_ANSWER));
        server.createContext("/index.php/mobileService/connect/create_access_token", exchange -> ShopServer.sendSigned(exchange, "{\"access_token\":\"client-1\"}"));
        // The server runs before useShopServer, so the backend is never handed over without a
        // listening port.
        server.start();
        // Left null when useShopServer or setup throws, so closeHost then skips destroying a host
        // that never opened.
        ActivityController<TickeosActivity> controller = null;
        try {
            useShopServer(server, tls, licences);
            // The intent function runs after useShopServer, so the tests' builders and tab intents
            // see the loopback backend and its licences.
            controller = Robolectric.buildActivity(TickeosActivity.class, intent.apply(RuntimeEnvironment.getApplication())).setup();
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            // Fragments are committed asynchronously after setup, so await polls until the tag
            // resolves and the fragment is resumed.
            await(() -> fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag).isResumed());
            check.check(fragments.findFragmentByTag(tag));
        } finally {
            // Always run, so the backend, the default socket factory and the server are taken back
            // even when the check fails.
            closeHost(controller, server);
        }
    }
}
