package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.mticket.ShopServer;
import eos.uptrade.ui_components.EosUiListItem;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The account and check-in tests' start: the loopback mobile API, the library behind the licence check, a screen of the profile's graph, the wait for a screen. */
public final class AccountStart {

    private AccountStart() {
    }

    /** A loopback server answering every path with the handler, set as the library's mobile API base URL. */
    public static HttpServer startMobileApi(HttpHandler handler) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", handler);
        server.start();
        System.setProperty("cibo.apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Answers the exchange 200 with the JSON body. */
    public static void answerJson(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    /** Clears the mobile API base URL, ends the test's process (endProcess) and stops the server. */
    public static void stopMobileApi(HttpServer server) {
        System.clearProperty("cibo.apiBaseUrl");
        endProcess();
        server.stop(0);
    }

    /** The test's process ended: the shop's backend taken back (the licence check in force again), XiXoAccessor as a new process holds it. */
    public static void endProcess() {
        ShopServer.closeBackend();
        newProcess();
    }

    /** A loopback NTP server (stratum 2, port 123 of ntp.servers) answering with this machine's time; closing the socket stops it. */
    public static DatagramSocket startNtp() throws Exception {
        DatagramSocket socket = new DatagramSocket(123, InetAddress.getLoopbackAddress());
        Thread answer = new Thread(() -> {
            try {
                while (true) {
                    byte[] buffer = new byte[48];
                    DatagramPacket request = new DatagramPacket(buffer, 48);
                    socket.receive(request);
                    byte[] reply = new byte[48];
                    reply[0] = 0x1c;
                    reply[1] = 2;
                    System.arraycopy(buffer, 40, reply, 24, 8);
                    long now = System.currentTimeMillis();
                    for (int at : new int[] {16, 32, 40}) {
                        long seconds = now / 1000 + 2208988800L;
                        long fraction = (now % 1000) * 0x100000000L / 1000;
                        for (int i = 0; i < 4; i++) {
                            reply[at + i] = (byte) (seconds >> (24 - 8 * i));
                            reply[at + 4 + i] = (byte) (fraction >> (24 - 8 * i));
                        }
                    }
                    socket.send(new DatagramPacket(reply, 48, request.getSocketAddress()));
                }
            } catch (Exception closed) {
                // the test ended
            }
        });
        answer.setDaemon(true);
        answer.start();
        return socket;
    }

    /** The check-in backend's licences: the shop's own login, the XiXo base, check-in and best price. */
    public static final String CHECK_IN_LICENCES = "\"mobileShop.NativeLogin\",\"mobileShop.XiXoBase\",\"mobileShop.XiXo\",\"mobileShop.XiXoBestprice\"";

    /**
     * The library as the program starts it in a new process: the Application's start up to the licence check (unless this
     * test ran it), behind it the shop's backend configured for check-in (staging, tenant ssb) selected, XiXoAccessor as a
     * new process holds it, then its initialize, the last step of LibraryInternal.initialize; stopMobileApi (or
     * ShopServer.closeBackend) takes the backend back.
     */
    public static CiboInitializer startLibrary() {
        return startLibrary("");
    }

    /**
     * As startLibrary, the shop's backend served on that loopback server's port (behind ShopServer.useShopServer), after
     * the shop's set-up that the program runs once per process (LibraryInternal.initialize) as a shop host would run it.
     */
    public static CiboInitializer startLibrary(HttpsServer shop) {
        LibraryInternal.initialize(RuntimeEnvironment.getApplication());
        return startLibrary(",\"mPort\":{\"portNumber\":" + shop.getAddress().getPort() + "}");
    }

    private static CiboInitializer startLibrary(String port) {
        Application app = RuntimeEnvironment.getApplication();
        if (EosApplication.instance == null || EosApplication.instance.getBaseContext() != app.getBaseContext()) {
            try {
                PlannerStart.startBehindTheLicenceCheck("{}");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        BackendConfig backend = new Gson().fromJson("{\"identifier\":\"shop\",\"backendHost\":\"127.0.0.1\",\"applicationKey\":\""
                + ShopServer.API_KEY + "\",\"appTheme\":\"eos_ms_ThemeDefault\",\"mobileServiceAPIVersion\":\"3.7\",\"xixoEnvironment\":\"staging\","
                + "\"xixoTenant\":\"ssb\",\"eosConnectClientId\":\"ssb-cibo\",\"licenses\":[" + CHECK_IN_LICENCES + "]" + port + "}", BackendConfig.class);
        BackendRegistry.backends.put("shop", backend);
        BackendRegistry.licensesLoaded = true;
        BackendRegistry.currentBackend = backend;
        newProcess();
        XiXoAccessor.initialize(app);
        awaitFirstSync();
        return XiXoAccessor.xiXoLibrary;
    }

    /**
     * Waits until the library's first sync with its controller (initialize's onFinished, on an IO thread, at times late) is
     * done, so that no login of the test meets it: with the controller (the shop) having no user, a sync clears a user's
     * tokens, so tokens set and one more change made are cleared by that sync or the next, which follows it at once.
     */
    private static void awaitFirstSync() {
        TokenRepository tokens = ((AppComponents.SessionComponent) XiXoAccessor.xiXoLibrary.getState().getAppComponent()).tokenStoreProvider.get();
        long end = System.currentTimeMillis() + 20_000;
        while (XiXoAccessor.ciboAuthProvider.getListener() == null && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        if (XiXoAccessor.ciboAuthProvider.isActive() || XiXoAccessor.ciboAuthProvider.getListener() == null) {
            return;
        }
        tokens.setTokens(new AuthTokens("sync", "at-0", "rt-0", null, null));
        XiXoAccessor.ciboAuthProvider.getListener().onFinished();
        while (tokens.getTokens() != null && System.currentTimeMillis() < end) {
            Thread.yield();
        }
    }

    /**
     * XiXoAccessor as a new process holds it (the tests share one; Robolectric gives each a new Application): its library's
     * fields as its constructor makes them (not started, no settings), no scope running, not enabled. The library's own
     * reference, a static final, stays: a static final is a constant to the JIT, which a write would not reach.
     */
    private static void newProcess() {
        CiboInitializer made = new CiboInitializer();
        for (Field field : CiboInitializer.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                ReflectionHelpers.setField(XiXoAccessor.xiXoLibrary, field.getName(), ReflectionHelpers.getField(made, field.getName()));
            }
        }
        CoroutineScope scope = ReflectionHelpers.getStaticField(XiXoAccessor.class, "scope");
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        ReflectionHelpers.setStaticField(XiXoAccessor.class, "scope", null);
        ReflectionHelpers.setStaticField(XiXoAccessor.class, "xixoEnabled", false);
    }

    /**
     * The started library's session with the tokens a login of customer c-4711 leaves behind: the shop's login (the
     * library's controller, whose user it holds) stored with a bearer token, the library's tokens handed over.
     */
    public static AppComponents.SessionComponent startLibrarySignedIn() {
        AppComponents.SessionComponent session = (AppComponents.SessionComponent) startLibrary().getState().getAppComponent();
        // whole under the auth session's lock: its sync with the controller (XiXoAccessor.initialize's onFinished, on another thread) reads both
        synchronized (session.authSessionProvider.get()) {
            ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"token\",\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]");
            session.tokenStoreProvider.get().setTokens(new AuthTokens("c-4711", "at-1", "rt-1", null, "anna@example.org"));
        }
        return session;
    }

    /** As startLibrarySignedIn, for a user who activated check-in in an earlier run: the library resumes in standby. */
    public static AppComponents.SessionComponent startLibraryActivated() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.siemens.justgo.sdk", 0).edit()
                .putInt("CIBO_LIFE_CYCLE_STATE", StateType.STOPPED.ordinal()).commit();
        return startLibrarySignedIn();
    }

    /** A view model factory answering every type with what the supplier builds. */
    public static ViewModelProvider.Factory viewModelFactory(Supplier<?> viewModel) {
        return new ViewModelProvider.Factory() {
            @NonNull @Override @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> type) {
                return (T) viewModel.get();
            }
        };
    }

    /** The account host set up on the destination, its main looper idled. */
    public static AccountHostActivity openAccountHost(HostActivity.Destination destination) {
        return buildAccountHost(destination).get();
    }

    /** The controller of the account host set up on the destination, its main looper idled. */
    public static ActivityController<AccountHostActivity> buildAccountHost(HostActivity.Destination destination) {
        ActivityController<AccountHostActivity> host = Robolectric.buildActivity(AccountHostActivity.class,
                destination.createIntent(RuntimeEnvironment.getApplication())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * The account host opened on its profile entry as the account menu opens it, and the screen of the graph
     * that the profile's item of the headline opens when clicked; null if none came.
     */
    public static <T extends Fragment> T openFromProfile(String headline, Class<T> screen) {
        return openFromProfile(headline, screen, () -> true);
    }

    /** As {@link #openFromProfile(String, Class)}, the item clicked once the profile shows it and the condition holds. */
    public static <T extends Fragment> T openFromProfile(String headline, Class<T> screen, BooleanSupplier ready) {
        AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE);
        FragmentManager graph = host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager();
        RecyclerView items = awaitShown(graph, ProfileFragment.class).requireView().findViewById(R.id.profileRecyclerView);
        AtomicReference<View> item = new AtomicReference<>();
        awaitMain(() -> {
            for (int i = 0; i < items.getChildCount(); i++) {
                if (headline.contentEquals(((EosUiListItem) items.getChildAt(i)).getHeadlineText())) {
                    item.set(items.getChildAt(i));
                }
            }
            return item.get() != null && ready.getAsBoolean();
        });
        item.get().performClick();
        return awaitShown(graph, screen);
    }

    /** Idles the main looper in 50 ms steps until the fragments hold a shown one of the type, at most 20 s; null if none came. */
    public static <T extends Fragment> T awaitShown(FragmentManager fragments, Class<T> type) {
        T shown = null;
        long end = System.currentTimeMillis() + 20_000;
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Fragment f : fragments.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    shown = type.cast(f);
                }
            }
        }
        return shown;
    }

    /** Runs the main looper (in 50 ms steps of its clock) until done, for at most 20 s. */
    public static void awaitMain(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
